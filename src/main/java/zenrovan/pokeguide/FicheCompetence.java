/*
 * Shows the details of a single attack. The arguments carry the full attack list, the language and
 * the chosen name (NOM). onCreateView scans the list for the attack whose French or English name
 * equals NOM, depending on the language, and fills the text views and the type image from it.
 * newInstance builds a fragment with these arguments, and ListCompetence creates the same Bundle
 * directly when a row is tapped.
 */
package zenrovan.pokeguide;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class FicheCompetence extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String BACKUP = "BACKUP";
    private static final String COMPETENCES = "COMPETENCES";
    private static final String NOM = "NOM";
    private static final String LANGUE = "LANGUE";



    private Competences competence;
    private String langue;
    private ArrayList<Competences> list_competence = new ArrayList<Competences>();

    public FicheCompetence() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_fiche_competence, container, false);

        // Layout Pub
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.pubCompetence);

        TextView titre = (TextView) rootView.findViewById(R.id.titre);
        TextView pp = (TextView) rootView.findViewById(R.id.pp);
        TextView puissance = (TextView) rootView.findViewById(R.id.puissance);
        TextView precision = (TextView) rootView.findViewById(R.id.precision);
        TextView classe = (TextView) rootView.findViewById(R.id.classe);
        TextView CT = (TextView) rootView.findViewById(R.id.CT);
        TextView description = (TextView) rootView.findViewById(R.id.description);
        ImageView type = (ImageView) rootView.findViewById(R.id.Type);

        // The Bundle keys must match those used by newInstance and by ListCompetence's click
        // handler.
        list_competence = getArguments().getParcelableArrayList(COMPETENCES );
        langue = getArguments().getString(LANGUE);


        // Only "FR" selects French; any other value selects the English name for both the lookup
        // and the title.
        if (langue.equals("FR")) {
            // A linear scan with no break, so if two attacks share a name the last one wins. If
            // none matches, competence keeps its previous value, which is null in a newly created
            // fragment.
            for (int i = 0; i != list_competence.size(); i++) {
                if (list_competence.get(i).getNameAttackFr().equals(getArguments().getString(NOM))) {
                    competence = list_competence.get(i);
                }
            }

            titre.setText(competence.getNameAttackFr());
            pp.setText("PP : " + competence.getPpAttack());
            puissance.setText("Puissance : " + competence.getPowerAttack());
            precision.setText("Precision : " + competence.getPrecisionAttack());
            classe.setText("Classe : " + competence.getClassAttack());
            CT.setText("CT : " + competence.getCtAttack());
            description.setText("Description : " + competence.getDescriptionAttack());
            // The type image is the drawable named after the type in lowercase, so a type "Feu"
            // loads drawable/feu.
            type.setImageResource(getResources().getIdentifier("drawable/" + competence.getTypeAttack().toLowerCase(), null, rootView.getContext().getPackageName()));



        } else {

            for (int i = 0; i != list_competence.size(); i++) {
                if (list_competence.get(i).getNameAttackEn().equals(getArguments().getString(NOM))) {

                    competence = list_competence.get(i);
                }
            }

            titre.setText(competence.getNameAttackEn());
            pp.setText("PP : " + competence.getPpAttack());
            puissance.setText("Power : " + competence.getPowerAttack());
            precision.setText("Precision : " + competence.getPrecisionAttack());
            classe.setText("Classe : " + competence.getClassAttack());
            CT.setText("CT : " + competence.getCtAttack());
            // An attack has only one description, in French, so the English screen labels it as
            // French.
            description.setText("Description (FR) : " + competence.getDescriptionAttack());
            type.setImageResource(getResources().getIdentifier("drawable/" + competence.getTypeAttack().toLowerCase(), null, rootView.getContext().getPackageName()));


        }
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Stores the language, the attack list, the selected name and the section number in the
     * arguments, so the fragment can be rebuilt from its Bundle when Android recreates it.
     */
    public static FicheCompetence newInstance(int sectionNumber, String nom, ArrayList<Competences> list_competence, String langue) {
        FicheCompetence fragment = new FicheCompetence();
        Bundle args = new Bundle();
        args.putString(LANGUE, langue);
        args.putParcelableArrayList(COMPETENCES, list_competence);
        args.putString(NOM, nom);
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
    
}
