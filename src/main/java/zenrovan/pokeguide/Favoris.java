/*
 * Shows the user's favourite Pokémon as a list of pictures and names, and opens Fiche when one is
 * tapped. The Pokémon list, the attack list and the language come in through the fragment
 * arguments. LoadFavoris fills list_favoris from the internal file favoris.txt. onCreateView keeps
 * the Pokémon whose French name appears in that list, builds one row map per Pokémon for a
 * SimpleAdapter, and passes all three arguments on to Fiche along with the tapped title.
 */
package zenrovan.pokeguide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Favoris extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String BACKUP = "BACKUP";
    private static final String COMPETENCES = "COMPETENCES";
    private static final String NOM = "NOM";
    private static final String DATA = "DATA";
    private static final String LANGUE = "LANGUE";
    private static final String FILE = "favoris.txt";

    private String langue;
    private ListView listview;
    private ArrayList<String> list_favoris = new ArrayList<String>();
    private ArrayList<Pokemon> list_pokemon_favoris = new ArrayList<Pokemon>();
    private ArrayList<Pokemon> list_pokemon = new ArrayList<Pokemon>();
    private List<String> list_noms = new ArrayList<String>();
    private List<String> list_select = new ArrayList<String>();
    private List<String> list_image = new ArrayList<String>();
    private List<String> list_image_select = new ArrayList<String>();
    private ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
    private ArrayList<Competences> list_competence = new ArrayList<Competences>();

    public Favoris() {}

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View rootView = inflater.inflate(R.layout.fragment_favoris, container, false);

        // The keys "DATA", "COMPETENCES" and "LANGUE" must match the ones the caller used when it
        // built the argument Bundle; the click handler below reuses the same keys through the
        // constants.
        list_pokemon = getArguments().getParcelableArrayList("DATA");
        list_competence = getArguments().getParcelableArrayList("COMPETENCES");
        langue = getArguments().getString("LANGUE");


        // The lists are fields, so they are cleared here; otherwise the rows from an earlier
        // onCreateView, such as after returning from the back stack, would be added a second time.
        LoadFavoris(rootView.getContext());
        list_pokemon_favoris.clear();
        list_noms.clear();
        list_image.clear();
        listItem.clear();


        // Favourites are matched on the French name only, whatever the language. The result
        // follows the order of list_pokemon, not the order in the file, and a name written twice
        // in the file adds that Pokémon twice.
        for (int i = 0; i != list_pokemon.size(); i++){
            for (int j = 0; j != list_favoris.size(); j++){
                if (list_pokemon.get(i).getNamePokemonFr().equals(list_favoris.get(j))){
                    list_pokemon_favoris.add(list_pokemon.get(i));
                }}

        }


        // Any value other than "FR" falls through to the English names.
        if (langue.equals("FR")){
            for (int i = 0; i != list_pokemon_favoris.size(); i++){

                list_noms.add(list_pokemon_favoris.get(i).getNamePokemonFr());
                // Drawable names always come from the French name with hyphens and spaces removed
                // and lowercased, e.g. "Abc-De F" becomes "abcdef", so images stay the same in
                // both languages.
                list_image.add(list_pokemon_favoris.get(i).getNamePokemonFr().replace("-", "").replace(" ", "").toLowerCase());}
        } else {

            for (int i = 0; i != list_pokemon_favoris.size(); i++){
                list_noms.add(list_pokemon_favoris.get(i).getNamePokemonEn());
                list_image.add(list_pokemon_favoris.get(i).getNamePokemonFr().replace("-", "").replace(" ", "").toLowerCase());}

        }

        listview = (ListView) rootView.findViewById(R.id.list_favoris);

        for (int i = 0; i!= list_pokemon_favoris.size(); i++){
            HashMap<String,String> map = new HashMap<String, String>();
            map.put("titre",list_noms.get(i));
            // getIdentifier returns 0 when no drawable has that name; the id is stored as a string
            // because SimpleAdapter sets the image for the "img" key from that text.
            map.put("img", String.valueOf(getResources().getIdentifier("drawable/"+list_image.get(i), null, rootView.getContext().getPackageName())));
            listItem.add(map);
        }

        SimpleAdapter mSchedule = new SimpleAdapter(rootView.getContext(), listItem, R.layout.rowlayout,
                new String[] {"img", "titre"}, new int[] {R.id.img, R.id.titre});

        listview.setAdapter(mSchedule);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                Fragment mFragment = new Fiche();
                Bundle args = new Bundle();
                args.putParcelableArrayList(COMPETENCES, list_competence);
                args.putParcelableArrayList(DATA, list_pokemon);
                args.putString(LANGUE, langue);
                // Passes the displayed title, which is French or English depending on langue, so
                // Fiche receives the name in the same language as the "LANGUE" argument.
                args.putString(NOM, listItem.get(position).get("titre"));
                mFragment.setArguments(args);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_body, mFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }



        });

        return rootView;   }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);}

    /**
     * Reads favoris.txt in one read call into a 6000-character buffer and splits it on ";". If the
     * file does not exist, openFileInput throws an IOException, which is caught, so list_favoris
     * stays empty and the screen shows no rows.
     */
    private void LoadFavoris(Context ctx){
        list_favoris.clear();
        try{
            FileInputStream fIn = ctx.openFileInput(FILE);
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[6000];
            isr.read(inputBuffer);
            isr.close();
            String[] info = new String(inputBuffer).split(";");
            for(int i=0; i!= info.length; i++){
                list_favoris.add(info[i]);

            }
        } catch (IOException e) { }
    }
}
