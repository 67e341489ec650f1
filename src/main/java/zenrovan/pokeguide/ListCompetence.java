/*
 * Lists every attack by name in the chosen language, with a text field that filters the list as
 * the user types. The names come from the attack list in the arguments. Each text change builds a
 * new filtered list through NouvelleListe and sets a new adapter. A tap reads the name from
 * whichever adapter is current and opens FicheCompetence in the container_body container, on the
 * back stack, passing the full list, the language and that name.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListCompetence extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String BACKUP = "BACKUP";
    private static final String COMPETENCES = "COMPETENCES";
    private static final String NOM = "NOM";
    private static final String LANGUE = "LANGUE";

    private String langue;
    private ListView listview;
    private EditText rentreeCompetence;
    private ArrayList<Competences> list_competence = new ArrayList<Competences>();
    private List<String> list_select = new ArrayList<String>();
    private List<String> list_noms = new ArrayList<String>();

    public ListCompetence() {}

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View rootView = inflater.inflate(R.layout.fragment_list_competence, container, false);

        // list_noms is cleared before being refilled because it is a field that outlives the view
        // when the fragment comes back from the back stack.
        list_competence = getArguments().getParcelableArrayList(COMPETENCES);
        langue = getArguments().getString(LANGUE);
        list_noms.clear();


        // The names shown here must be in the same language that FicheCompetence uses for its
        // lookup, since the tapped name is passed on as NOM together with langue.
        if (langue.equals("FR")){
            for (int i = 0; i != list_competence.size(); i++){
                list_noms.add(list_competence.get(i).getNameAttackFr());}
        } else {

            for (int i = 0; i != list_competence.size(); i++){
                list_noms.add(list_competence.get(i).getNameAttackEn());}

        }

        listview = (ListView) rootView.findViewById(R.id.listViewCompetence);
        rentreeCompetence = (EditText) rootView.findViewById(R.id.rentreeCompetence);

        rentreeCompetence.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s){}

            @Override
            public void  beforeTextChanged(CharSequence s, int start, int count, int after){}

            // A fresh ArrayAdapter is created on every keystroke over the new filtered list;
            // list_noms itself is never changed, so deleting characters brings matches back.
            @Override
            public void onTextChanged(CharSequence texte, int start, int before, int count){
                list_select = NouvelleListe(texte.toString());
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(rootView.getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, list_select);
                listview.setAdapter(adapter);}});

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(rootView.getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, list_noms);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                Fragment mFragment = new FicheCompetence();
                Bundle args = new Bundle();
                args.putParcelableArrayList(COMPETENCES, list_competence);
                args.putString(LANGUE, langue);
                // The name is taken from the list view, not from list_noms, because after
                // filtering the position refers to the filtered adapter; e.g. position 0 may be
                // the third name of the full list.
                args.putString(NOM,( listview.getItemAtPosition(position).toString()));
                mFragment.setArguments(args);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_body, mFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        return rootView;   }

    /**
     * Keeps the names that contain the typed text, ignoring case, in their original order: "fla"
     * matches "Lance-Flammes". An empty string is contained in every string, so clearing the field
     * shows the whole list again.
     */
    private List<String> NouvelleListe(String nom) {
        List<String> list= new ArrayList<String>();

        for (int i = 0; i != list_noms.size(); i++) {
            if (list_noms.get(i).toLowerCase().contains(nom.toLowerCase())) {
                list.add(list_noms.get(i));}}

        return list;    }


    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);}

    /**
     * Puts the language, the attack list and the section number under the keys that onCreateView
     * reads.
     */
    public static ListCompetence newInstance (int sectionNumber, ArrayList<Competences> list_competence, String langue){
        ListCompetence fragment = new ListCompetence();
        Bundle args = new Bundle();
        args.putString(LANGUE, langue);
        args.putParcelableArrayList(COMPETENCES, list_competence);
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;}
}
