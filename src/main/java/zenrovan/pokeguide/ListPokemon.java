/*
 * Shows the Pokémon list from the fragment arguments as rows with a name and an image. The user
 * can narrow it with a name search or with six checkboxes, each of which adds a fixed index range,
 * and tapping a row opens a Fiche fragment. Display names and drawable names are built once into
 * lists parallel to list_pokemon. Each filter fills list_select and list_image_select together,
 * and actualiserListView rebuilds listItem and a new adapter from them. listItem is shared with
 * the click listener, which reads the tapped title by position.
 */
package zenrovan.pokeguide;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListPokemon extends Fragment {

    /**
     * Argument keys used both to read this fragment's arguments and to build the arguments handed
     * to Fiche, so both fragments must use the same keys.
     */
    private static final String DATA = "DATA";
    private static final String NOM = "NOM";
    private static final String COMPETENCES = "COMPETENCES";
    private static final String LANGUE = "LANGUE";
    /**
     * Filled from the arguments in onCreateView; index i here matches index i of list_noms and
     * list_image.
     */
    private ArrayList<Pokemon> list_pokemon = new ArrayList<>();
    private ArrayList<Competences> list_competence = new ArrayList<>();
    private List<String> list_noms = new ArrayList<>();
    /**
     * Current filtered names and their drawable names, kept the same length and order because
     * actualiserListView pairs them by index.
     */
    private List<String> list_select = new ArrayList<>();
    private List<String> list_image = new ArrayList<>();
    private List<String> list_image_select = new ArrayList<>();
    /**
     * Rows behind the adapter now on screen, each mapping "titre" to a name and "img" to a
     * drawable id written as text.
     */
    private ArrayList<HashMap<String, String>> listItem = new ArrayList<>();
    private ListView listview;
    private EditText rentreePokemons;
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private CheckBox checkBox6;
    private String langue;
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String BACKUP = "BACKUP";

    public ListPokemon() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_list_pokemon, container, false);
        this.list_pokemon = getArguments().getParcelableArrayList(DATA);
        this.list_competence = getArguments().getParcelableArrayList(COMPETENCES);
        // LANGUE must be present because it is compared with "FR" just below; any other value
        // selects the English names.
        this.langue = getArguments().getString(LANGUE);

        // Cleared so that a recreated view does not append a second copy of the names to the lists
        // kept on the fragment.
        list_noms.clear();
        list_image.clear();

        if(this.langue.equals("FR")){
            for(int i=0;i!=this.list_pokemon.size() ; i++){
                list_noms.add(this.list_pokemon.get(i).getNamePokemonFr());
                // Drawable names drop hyphens and spaces and are lower-cased, so "Ab-Cd Ef"
                // becomes "abcdef".
                list_image.add(this.list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        } else{
            for(int i=0;i!=this.list_pokemon.size() ; i++){
                list_noms.add(this.list_pokemon.get(i).getNamePokemonEn());
                // The drawable name still comes from the French name, so images resolve the same
                // way in both languages.
                list_image.add(this.list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }

        listview = (ListView) rootView.findViewById(R.id.listView);
        rentreePokemons = (EditText) rootView.findViewById(R.id.rentreePokemons);
        checkBox1 = (CheckBox) rootView.findViewById(R.id.checkBox1);
        checkBox2 = (CheckBox) rootView.findViewById(R.id.checkBox2);
        checkBox3 = (CheckBox) rootView.findViewById(R.id.checkBox3);
        checkBox4 = (CheckBox) rootView.findViewById(R.id.checkBox4);
        checkBox5 = (CheckBox) rootView.findViewById(R.id.checkBox5);
        checkBox6 = (CheckBox) rootView.findViewById(R.id.checkBox6);

        // Every toggle recomputes the whole selection from all six boxes, replacing any text
        // search result.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rechercheAvancee(rootView);
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rechercheAvancee(rootView);
            }
        });
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rechercheAvancee(rootView);
            }
        });
        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rechercheAvancee(rootView);
            }
        });
        checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rechercheAvancee(rootView);
            }
        });
        checkBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rechercheAvancee(rootView);
            }
        });

        rentreePokemons.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence texte, int start, int before, int count) {
                // Clearing the search falls back to the checkbox selection; with no box checked,
                // the list shows no rows.
                if(texte.toString().equals("")){
                    rechercheAvancee(rootView);
                }else{
                    // NouvelleListe also refills list_image_select, so it has to run before
                    // actualiserListView reads both lists.
                    list_select = NouvelleListe(texte.toString());
                    actualiserListView(rootView);
                }
            }
            public void afterTextChanged(Editable s) {
            }
        });

        // The first display shows indices 0 to 150 only, the same range that checkBox1 selects.
        this.listItem.clear();
        for(int i=0;i!=151;i++)
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("titre", list_noms.get(i));
            // getIdentifier returns 0 when no drawable has that name; the id is stored as text
            // because SimpleAdapter binds a string to an ImageView as a resource id.
            int id = getResources().getIdentifier("drawable/" + list_image.get(i), null, rootView.getContext().getPackageName());
            map.put("img", String.valueOf(id));
            this.listItem.add(map);
        }
        SimpleAdapter mSchedule = new SimpleAdapter (rootView.getContext(), this.listItem, R.layout.rowlayout,
                new String[] {"img", "titre"}, new int[] {R.id.img, R.id.titre});
        listview.setAdapter(mSchedule);

        // position indexes listItem, so the name passed under NOM is the title shown, in the
        // current language; the full lists and the language go along with it.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment mFragment = new Fiche();
                Bundle args = new Bundle();
                args.putParcelableArrayList(COMPETENCES, list_competence);
                args.putParcelableArrayList(DATA, list_pokemon);
                args.putString(LANGUE, langue);
                args.putString(NOM, listItem.get(position).get("titre"));
                mFragment.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_body, mFragment);
                // Adding the transaction to the back stack lets Back return to this list.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Keeps the names containing the search text, ignoring case, in list order, and refills
     * list_image_select for the same indices. For example, searching "chu" keeps any name with
     * "Chu" or "chu" anywhere in it.
     */
    private List<String> NouvelleListe(String nom)
    {
        List<String> list = new ArrayList<>();
        this.list_image_select.clear();
        for(int i=0;i!=this.list_noms.size();i++)
        {
            if(this.list_noms.get(i).toLowerCase().contains(nom.toLowerCase())) {
                list.add(this.list_noms.get(i));
                this.list_image_select.add(this.list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }
        return list;
    }

    /**
     * Rebuilds listItem from list_select and list_image_select and installs a fresh adapter over
     * it, which refreshes the rows and keeps the click listener's positions in line with what is
     * shown.
     */
    private void actualiserListView(View view)
    {
        this.listItem.clear();
        for(int i=0;i!=this.list_select.size();i++)
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("titre", this.list_select.get(i));
            int id = getResources().getIdentifier("drawable/" + this.list_image_select.get(i), null, view.getContext().getPackageName());
            map.put("img", String.valueOf(id));
            this.listItem.add(map);
        }
        SimpleAdapter mSchedule = new SimpleAdapter (view.getContext(), this.listItem, R.layout.rowlayout,
                new String[] {"img", "titre"}, new int[] {R.id.img, R.id.titre});
        listview.setAdapter(mSchedule);
    }

    // Each checkbox adds one fixed index range of the list to the selection
    public void rechercheAvancee(View view){
        // Both lists are emptied first so the selection reflects only the boxes checked now.
        list_select.clear();
        list_image_select.clear();
        // The ranges hold 151, 100, 135, 107 and 156 entries, then index 649 to the end. Checked
        // ranges are appended in box order, so the result stays in index order whichever boxes
        // were ticked first.
        if(checkBox1.isChecked()) {
            for(int i=0;i!=151;i++)
            {
                list_select.add(list_noms.get(i));
                list_image_select.add(list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }
        if(checkBox2.isChecked()) {
            for(int i=151;i!=251;i++)
            {
                list_select.add(list_noms.get(i));
                list_image_select.add(list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }
        if(checkBox3.isChecked()) {
            for(int i=251;i!=386;i++)
            {
                list_select.add(list_noms.get(i));
                list_image_select.add(list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }
        if(checkBox4.isChecked()) {
            for(int i=386;i!=493;i++)
            {
                list_select.add(list_noms.get(i));
                list_image_select.add(list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }
        if(checkBox5.isChecked()) {
            for(int i=493;i!=649;i++)
            {
                list_select.add(list_noms.get(i));
                list_image_select.add(list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }
        if(checkBox6.isChecked()) {
            // This last range runs to the end of list_noms, so it takes every entry after index
            // 648.
            for(int i=649;i!=list_noms.size();i++)
            {
                list_select.add(list_noms.get(i));
                list_image_select.add(list_pokemon.get(i).getNamePokemonFr().replace("-","").replace(" ","").toLowerCase());
            }
        }
        actualiserListView(view);
    }
}
