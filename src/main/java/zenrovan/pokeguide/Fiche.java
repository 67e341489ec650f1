/*
 * Shows one Pokémon's detail page and lets the user star it as a favourite. onCreateView reads the
 * arguments, picks the Pokémon by name, and loads the favourites file before building the UI,
 * because the star state depends on the chosen Pokémon. It then fills labels and images in French
 * or English and builds the two move tables. Taps on the evolution images or on a move name
 * replace this page with a new Fiche or a FicheCompetence, added to the back stack. The star menu
 * item flips pokemonFavoris and rewrites the whole favourites file from list_favoris_pokemon.
 */
package zenrovan.pokeguide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Each instance shows a single Pokémon, and its fields are refilled from the arguments and the
 * favourites file each time onCreateView runs.
 */
public class Fiche extends Fragment {

    /**
     * Argument keys shared by newInstance, onCreateView and the click handlers that build the next
     * Fiche or FicheCompetence, so a renamed key has to change in all of them.
     */
    private final static String DATA = "DATA";
    private final static String NOM = "NOM";
    private final static String LANGUE = "LANGUE";
    private static final String ARG_SECTION_NUMBER = "section_number";
    private final static String COMPETENCES = "COMPETENCES";
    private Pokemon pokemon;
    private String langue;
    /**
     * Entries of the Pokémon's comma-separated compatible list, used directly as the spinner's
     * data.
     */
    private String[] pokemons_compatibles;
    private ArrayList<Pokemon> list_pokemon = new ArrayList<>();
    /**
     * Pokémon whose French name appears in the favourites file, kept in list_pokemon order; both
     * write methods rebuild the file from this list.
     */
    private ArrayList<Pokemon> list_favoris_pokemon = new ArrayList<>();
    /**
     * Raw tokens read from the favourites file, one per ';'-separated piece.
     */
    private ArrayList<String> list_favoris = new ArrayList<>();
    private ArrayList<Competences> list_competence = new ArrayList<>();
    /**
     * App-private file of French names, each followed by ';', for example "Pikachu;Evoli;".
     */
    private final static String FILE = "favoris.txt";
    private final static String BACKUP = "BACKUP";
    private Context context;
    /**
     * Holds the shown Pokémon when it is a favourite and null otherwise; this null check alone
     * picks the star icon and decides whether a tap adds or removes.
     */
    private Pokemon pokemonFavoris;
    /**
     * Kept so onOptionsItemSelected can swap the star icon without the menu being inflated again.
     */
    private Menu optionsMenu;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item 0 is the first item of the inflated favourites menu, which is the star whose icon
        // is switched here and on each tap.
        inflater.inflate(R.menu.pokemonfavoris, menu);
        optionsMenu = menu;
        // pokemonFavoris was set by LoadFavoris inside onCreateView, so a filled star means the
        // file listed this Pokémon's French name.
        if ( pokemonFavoris != null) {
            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_star_white_24dp));
        }
        else {
            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_star_border_white_24dp));}
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Toggles the favourite state, and returns true only for the star item so that other items
     * still reach the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {

        boolean retour = false;

        if (item.getItemId()==R.id.favoris)
        {
            // Removal branch: shows an empty star, drops the first entry with the same French
            // name, then saves.
            if (pokemonFavoris != null) {
                optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_star_border_white_24dp));
                for (int i = 0; i != list_favoris_pokemon.size(); i++) {
                    if (list_favoris_pokemon.get(i).getNamePokemonFr().equals(pokemon.getNamePokemonFr())) {
                        list_favoris_pokemon.remove(i);
                        // Stops after the first match, so a name loaded twice from the file keeps
                        // its second copy in the list.
                        break;
                    }
                }
                pokemonFavoris = null;
                // Rewrites the file from the remaining list, so afterwards the file holds exactly
                // list_favoris_pokemon.
                EnleverFavoris();
            }
            else { optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_star_white_24dp));
                // Addition branch: the Pokémon is written to the file but not appended to
                // list_favoris_pokemon, so a removal in the same view finds no entry and simply
                // rewrites the file from the list, which drops the name again.
                pokemonFavoris = pokemon;
                EcrireFavoris();}
            retour = true;
        }
        else {
            retour = super.onOptionsItemSelected(item);
        }
        return retour;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the fragment manager to call onCreateOptionsMenu and onOptionsItemSelected on
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_fiche, container, false);
        context = rootView.getContext();
        // Expects DATA, COMPETENCES, LANGUE and NOM in the arguments, as put there by newInstance
        // or by the click handlers below.
        list_pokemon = getArguments().getParcelableArrayList(DATA);
        list_competence = getArguments().getParcelableArrayList(COMPETENCES);
        langue = getArguments().getString(LANGUE);
        //Choix pokémon
        if (langue.equals("FR")) {
            // There is no break, so when several entries share the name the last one wins.
            for (int i = 0; i != list_pokemon.size(); i++) {
                if (list_pokemon.get(i).getNamePokemonFr().equals(getArguments().getString(NOM))) {
                    pokemon = list_pokemon.get(i);
                }
            }
        }
        else {
            for (int i = 0; i != list_pokemon.size(); i++) {
                if (list_pokemon.get(i).getNamePokemonEn().equals(getArguments().getString(NOM))) {
                    pokemon = list_pokemon.get(i);
                }
            }
            // Fallback so that a NOM given as a French name still resolves in English mode.
            if (pokemon == null ) {
                for (int i = 0; i != list_pokemon.size(); i++) {
                    if (list_pokemon.get(i).getNamePokemonFr().equals(getArguments().getString(NOM))) {
                        pokemon = list_pokemon.get(i);
                    }
                }
            }
        }

        //FAVORIS
        LoadFavoris(context);
        // Cleared first because the field keeps its old contents when the view is created again. A
        // name that appears twice in the file adds the same Pokémon twice, once per matching
        // token.
        list_favoris_pokemon.clear();
        for (int i = 0; i != list_pokemon.size(); i++) {
            for (int j = 0; j != list_favoris.size(); j++) {
                if (list_pokemon.get(i).getNamePokemonFr().equals(list_favoris.get(j))) {
                    list_favoris_pokemon.add(list_pokemon.get(i));
                }
            }
        }

        LinearLayout pub = (LinearLayout) rootView.findViewById(R.id.pubPokemon);

        // For example "A,B" gives the spinner the entries "A" and "B".
        pokemons_compatibles = pokemon.getCompatiblePokemon().split(",");

        TextView titre = (TextView) rootView.findViewById(R.id.nom);
        final TextView capture = (TextView) rootView.findViewById(R.id.capture);
        final TextView happyBase = (TextView) rootView.findViewById(R.id.happyBase);
        final TextView taille = (TextView) rootView.findViewById(R.id.taille);
        final TextView poids = (TextView) rootView.findViewById(R.id.poids);
        final TextView pasEclosion = (TextView) rootView.findViewById(R.id.pasEclosion);
        final TextView pvBase = (TextView) rootView.findViewById(R.id.pvBase);
        final TextView pvIv = (TextView) rootView.findViewById(R.id.pvIv);
        final TextView pvMax = (TextView) rootView.findViewById(R.id.pvMax);
        final TextView attaqueBase = (TextView) rootView.findViewById(R.id.attaqueBase);
        final TextView attaqueIv = (TextView) rootView.findViewById(R.id.attaqueIv);
        final TextView attaqueMax = (TextView) rootView.findViewById(R.id.attaqueMax);
        final TextView defenseBase = (TextView) rootView.findViewById(R.id.defenseBase);
        final TextView defenseIv = (TextView) rootView.findViewById(R.id.defenseIv);
        final TextView defenseMax = (TextView) rootView.findViewById(R.id.defenseMax);
        final TextView attaqueSpeBase = (TextView) rootView.findViewById(R.id.attaqueSpeBase);
        final TextView attaqueSpeIv = (TextView) rootView.findViewById(R.id.attaqueSpeIv);
        final TextView attaqueSpeMax = (TextView) rootView.findViewById(R.id.attaqueSpeMax);
        final TextView defenseSpeBase = (TextView) rootView.findViewById(R.id.defenseSpeBase);
        final TextView defenseSpeIv = (TextView) rootView.findViewById(R.id.defenseSpeIv);
        final TextView defenseSpeMax = (TextView) rootView.findViewById(R.id.DefenseSpeMax);
        final TextView vitesseBase = (TextView) rootView.findViewById(R.id.vitesseBase);
        final TextView vitesseIv = (TextView) rootView.findViewById(R.id.VitesseIv);
        final TextView vitesseMax = (TextView) rootView.findViewById(R.id.vitesseMax);
        final TextView localisation = (TextView) rootView.findViewById(R.id.localisation);
        final TextView lvlPreEv = (TextView) rootView.findViewById(R.id.lvlPreEv);
        final TextView lvlEv = (TextView) rootView.findViewById(R.id.lvlEv);
        final ImageView image = (ImageView) rootView.findViewById(R.id.imageView);
        final ImageView imagePreEv = (ImageView) rootView.findViewById(R.id.imageViewPreEv);
        final ImageView imageEv = (ImageView) rootView.findViewById(R.id.imageViewEv);
        Spinner spinnerCompatible = (Spinner) rootView.findViewById(R.id.spinnerCompatible);
        final TableLayout attaquesParNiveaux = (TableLayout) rootView.findViewById(R.id.attaquesParNiveaux);
        final TableLayout attaquesParCT = (TableLayout) rootView.findViewById(R.id.attaquesParCT);

        // Opens a new Fiche for the pre-evolution, passing the same lists and language and the
        // pre-evolution name as NOM. Because the transaction goes on the back stack, Back returns
        // to this page.
        imagePreEv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment mFragment = new Fiche();
                Bundle args = new Bundle();
                args.putParcelableArrayList(COMPETENCES, list_competence);
                args.putParcelableArrayList(DATA, list_pokemon);
                args.putString(LANGUE, langue);
                args.putString(NOM, pokemon.getPreEv());
                mFragment.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_body, mFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Same as the pre-evolution handler, but passes the evolution name as NOM.
        imageEv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment mFragment = new Fiche();
                Bundle args = new Bundle();
                args.putParcelableArrayList(COMPETENCES, list_competence);
                args.putParcelableArrayList(DATA, list_pokemon);
                args.putString(LANGUE, langue);
                args.putString(NOM, pokemon.getEv());
                mFragment.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_body, mFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        if (langue.equals("FR")) {
            // In French mode the title is the NOM argument exactly as it was passed, not a field
            // read from pokemon.
            titre.setText(getArguments().getString(NOM));
            // The drawable name is the French name with hyphens and spaces removed and
            // lower-cased, for example "Ho-Oh" becomes "hooh". getIdentifier returns 0 when no
            // such drawable exists.
            image.setImageResource(getResources().getIdentifier("drawable/" + pokemon.getNamePokemonFr().replace("-", "").replace(" ", "").toLowerCase(),
                    null, rootView.getContext().getPackageName()));
            capture.setText("Taux capture : " + pokemon.getCapturePokemon() + " %");
            happyBase.setText("Bonheur : " + pokemon.getHappyBasePokemon());
            taille.setText("Taille : " + pokemon.getHeightPokemon());
            poids.setText("Poids : " + pokemon.getWeightPokemon());
            pasEclosion.setText("Pas avant eclosion : " + pokemon.getHatchingEggPokemon());
        }
        else {
            // English mode takes its title from the Pokémon, but the image still comes from the
            // French name, so both languages share one set of drawables.
            titre.setText(pokemon.getNamePokemonEn());
            image.setImageResource(getResources().getIdentifier("drawable/" + pokemon.getNamePokemonFr().replace("-", "").replace(" ", "").toLowerCase(),
                    null, rootView.getContext().getPackageName()));
            capture.setText("rate catch : " + pokemon.getCapturePokemon() + " %");
            happyBase.setText("Happy Base : " + pokemon.getHappyBasePokemon());
            taille.setText("Height : " + pokemon.getHeightPokemon());
            poids.setText("Weight : " + pokemon.getWeightPokemon());
            pasEclosion.setText("Step hatching egg : " + pokemon.getHatchingEggPokemon());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(rootView.getContext(), android.R.layout.simple_spinner_item, pokemons_compatibles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCompatible.setAdapter(adapter);

        // Each stat row shows the base value, the value from the matching getEV getter, and a
        // maximum computed from the base.
        pvBase.setText(pokemon.getPV());
        pvIv.setText(pokemon.getEVPV());
        // The base string must parse as an integer or parseInt throws. Worked example: base 45
        // gives 45*2+31+63+110 = 249.
        pvMax.setText(Integer.toString(Integer.parseInt(pokemon.getPV()) * 2 + 31 + 63 + 110));
        attaqueBase.setText(pokemon.getAttack());
        attaqueIv.setText(pokemon.getEVattack());
        // The non-HP stats add 5 instead of 110. Worked example: base 49 gives 98+31+63+5 = 197.
        attaqueMax.setText(Integer.toString(Integer.parseInt(pokemon.getAttack()) * 2 + 31 + 63 + 5));
        defenseBase.setText(pokemon.getDefense());
        defenseIv.setText(pokemon.getEVdefense());
        defenseMax.setText(Integer.toString(Integer.parseInt(pokemon.getDefense()) * 2 + 31 + 63 + 5));
        attaqueSpeBase.setText(pokemon.getAttackSPE());
        attaqueSpeIv.setText(pokemon.getEVattackSPE());
        attaqueSpeMax.setText(Integer.toString(Integer.parseInt(pokemon.getAttackSPE()) * 2 + 31 + 63 + 5));
        defenseSpeBase.setText(pokemon.getDefenseSPE());
        defenseSpeIv.setText(pokemon.getEVdefenseSPE());
        defenseSpeMax.setText(Integer.toString(Integer.parseInt(pokemon.getDefenseSPE()) * 2 + 31 + 63 + 5));
        vitesseBase.setText(pokemon.getSpeed());
        vitesseIv.setText(pokemon.getEVspeed());
        vitesseMax.setText(Integer.toString(Integer.parseInt(pokemon.getSpeed()) * 2 + 31 + 63 + 5));
        localisation.setText("Localisation : " + pokemon.getLocalisationPokemon());
        if (langue.equals("FR")) {
            // An empty name hides the image with INVISIBLE, which keeps its layout space, and
            // clears the level text. An invisible view gets no clicks, so the handler above never
            // runs with an empty name.
            if (pokemon.getPreEv().equals("")) {
                imagePreEv.setVisibility(View.INVISIBLE);
                lvlPreEv.setText("");
            }
            else {
                imagePreEv.setImageResource(getResources().getIdentifier("drawable/" + pokemon.getPreEv().replace("-", "").replace(" ", "").toLowerCase(),
                        null, rootView.getContext().getPackageName()));
                lvlPreEv.setText(pokemon.getPreEvLvl());}
            if (pokemon.getEv().equals("")) {
                imageEv.setVisibility(View.INVISIBLE);
                lvlEv.setText("");
            }
            else {
                imageEv.setImageResource(getResources().getIdentifier("drawable/" + pokemon.getEv().replace("-", "").replace(" ", "").toLowerCase(),
                        null, rootView.getContext().getPackageName()));
                lvlEv.setText(pokemon.getEvLvl());
            }
        }
        else {
            if (pokemon.getPreEv().equals("")) {
                imagePreEv.setVisibility(View.INVISIBLE);
                lvlPreEv.setText("");
            }
            else {
                imagePreEv.setImageResource(getResources().getIdentifier("drawable/" + pokemon.getPreEv().replace("-", "").replace(" ", "").toLowerCase(),
                        null, rootView.getContext().getPackageName()));
                // English mode rewrites only the word "Niveau", so "Niveau 16" becomes "Level 16".
                lvlPreEv.setText(pokemon.getPreEvLvl().replace("Niveau", "Level"));}
            if (pokemon.getEv().equals("")) {
                imageEv.setVisibility(View.INVISIBLE);
                lvlEv.setText("");
            }
            else {
                imageEv.setImageResource(getResources().getIdentifier("drawable/" + pokemon.getEv().replace("-", "").replace(" ", "").toLowerCase(),
                        null, rootView.getContext().getPackageName()));
                lvlEv.setText(pokemon.getEvLvl().replace("Niveau", "Level"));
            }
        }

        String[] competences;
        if (langue.equals("FR")) {
            // The move names are stored in French, so the French path shows them unchanged.
            competences = pokemon.getCompetencesPokemon().split(",");
        }
        else {
            competences = pokemon.getCompetencesPokemon().split(",");
            // Each move takes the English name of any catalogue entry whose French name matches,
            // with the last match winning; a move with no match stays in French.
            for (int k = 0; k != competences.length; k++) {
                for (int i = 0; i != list_competence.size(); i++) {
                    if (list_competence.get(i).getNameAttackFr().equals(competences[k])) {
                        competences[k] = list_competence.get(i).getNameAttackEn();
                    }
                }
            }
        }

        // This array runs parallel to competences and must have at least as many entries, since it
        // is read with the same index i.
        String[] competencesLvl = pokemon.getLvlCompetencesPokemon().split(",");

        // The header row is added first, so the move rows start below it.
        TableRow ligneEnTete = new TableRow(rootView.getContext());
        TextView attaqueEnTete = new TextView(rootView.getContext());
        TextView attaqueLvlEnTete = new TextView(rootView.getContext());
        attaqueEnTete.setText("Compétences");
        if (langue.equals("EN")) {attaqueEnTete.setText("Attacks");}
        attaqueEnTete.setTextSize(22);
        attaqueLvlEnTete.setText("Niveaux");
        if (langue.equals("EN")) {attaqueLvlEnTete.setText("Levels");}
        attaqueLvlEnTete.setTextSize(22);
        attaqueLvlEnTete.setPadding(40, 0, 0, 0);
        ligneEnTete.addView(attaqueEnTete);
        ligneEnTete.addView(attaqueLvlEnTete);
        attaquesParNiveaux.addView(ligneEnTete);

        // Alternates the row shading: row 0 is grey (189,189,189), row 1 has no background, row 2
        // is grey, and so on.
        boolean fond = false;
        for (int i = 0; i != competences.length; i++) {
            // Captured as final so the click handler opens the move of this row.
            final int index = i;
            TableRow ligne = new TableRow(rootView.getContext());
            TextView attaque = new TextView(rootView.getContext());
            attaque.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler rebuilds the translated array at click time instead of capturing
                    // the loop's array, which is later reused for the CT moves, and then picks the
                    // entry at index.
                    String[] competences;
                    if (langue.equals("FR")) {
                        competences= pokemon.getCompetencesPokemon().split(",");
                    }
                    else {
                        competences = pokemon.getCompetencesPokemon().split(",");
                        for (int k = 0; k != competences.length; k++) {
                            for (int i = 0; i != list_competence.size(); i++) {
                                if (list_competence.get(i).getNameAttackFr().equals(competences[k])) {
                                    competences[k] = list_competence.get(i).getNameAttackEn();
                                }
                            }
                        }
                    }
                    Fragment mFragment = new FicheCompetence();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList(COMPETENCES, list_competence);
                    args.putString(LANGUE, langue);
                    // FicheCompetence gets the move name in the display language together with the
                    // full catalogue.
                    args.putString(NOM, competences[index]);
                    mFragment.setArguments(args);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, mFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
            TextView attaqueLvl = new TextView(rootView.getContext());
            attaque.setText(competences[i]);
            attaque.setTextSize(18);
            attaque.setTextColor(Color.BLUE);
            attaqueLvl.setText(competencesLvl[i]);
            attaqueLvl.setTextSize(18);
            attaqueLvl.setGravity(Gravity.CENTER);
            ligne.addView(attaque);
            ligne.addView(attaqueLvl);
            if (fond == false) {
                ligne.setBackgroundColor(Color.rgb(189, 189, 189));
                fond = true;
            }
            else {
                fond = false;
            }
            attaquesParNiveaux.addView(ligne);
        }

        // The level-move handlers built their own arrays, so reusing this variable for the CT list
        // does not affect them.
        competences = pokemon.getCompetencesCTPokemon().split(",");

        TableRow ligneEnTete1 = new TableRow(rootView.getContext());
        TextView attaqueEnTete1 = new TextView(rootView.getContext());
        TextView attaqueCTEnTete = new TextView(rootView.getContext());
        attaqueEnTete1.setText("Compétences");
        if (langue.equals("EN")) {attaqueEnTete1.setText("Attacks");}
        attaqueEnTete1.setTextSize(22);
        // This header stays "CT / CS" in both languages.
        attaqueCTEnTete.setText("CT / CS");
        attaqueCTEnTete.setTextSize(22);
        attaqueCTEnTete.setPadding(40, 0, 0, 0);
        attaqueCTEnTete.setGravity(Gravity.CENTER);
        ligneEnTete1.addView(attaqueEnTete1);
        ligneEnTete1.addView(attaqueCTEnTete);
        attaquesParCT.addView(ligneEnTete1);

        fond = false;
        for (int k = 0; k != competences.length; k++) {
            final int index2 = k;
            TableRow ligne = new TableRow(rootView.getContext());
            TextView attaque2 = new TextView(rootView.getContext());
            TextView attaqueCT = new TextView(rootView.getContext());

            // Stays null when no catalogue entry matches the French name; the last matching entry
            // supplies the value.
            String CT = null;
            if (langue.equals("FR")) {
                for (int j = 0; j != list_competence.size(); j++) {
                    if (list_competence.get(j).getNameAttackFr().equals(competences[k])) {
                        CT = list_competence.get(j).getCtAttack();
                    }
                }
                attaque2.setText(competences[k]);
                attaque2.setTextSize(18);
                attaque2.setTextColor(Color.BLUE);
                attaqueCT.setText(CT);
                attaqueCT.setTextSize(18);
                attaqueCT.setGravity(Gravity.CENTER);
            }
            else {
                // In English mode one pass both looks up the CT value and swaps in the English
                // name of the matching entry.
                for (int j = 0; j != list_competence.size(); j++) {
                    if (list_competence.get(j).getNameAttackFr().equals(competences[k])) {
                        CT =  list_competence.get(j).getCtAttack();
                        competences[k] = list_competence.get(j).getNameAttackEn();
                    }
                }
                attaque2.setText(competences[k]);
                attaque2.setTextSize(18);
                attaque2.setTextColor(Color.BLUE);
                attaqueCT.setText(CT);
                attaqueCT.setTextSize(18);
                attaqueCT.setGravity(Gravity.CENTER);
            }

            // Re-splits the CT list and translates only the entry at index2 before opening
            // FicheCompetence.
            attaque2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] competences;
                    competences = pokemon.getCompetencesCTPokemon().split(",");
                    if (!langue.equals("FR")) {
                        for (int j = 0; j != list_competence.size(); j++) {
                            if (list_competence.get(j).getNameAttackFr().equals(competences[index2])) {
                                competences[index2] = list_competence.get(j).getNameAttackEn();
                            }
                        }
                    }
                    Fragment mFragment = new FicheCompetence();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList(COMPETENCES, list_competence);
                    args.putString(LANGUE, langue);
                    args.putString(NOM, competences[index2]);
                    mFragment.setArguments(args);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, mFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

            ligne.addView(attaque2);
            ligne.addView(attaqueCT);
            if (fond == false) {
                ligne.setBackgroundColor(Color.rgb(189, 189, 189));
                fond = true;
            }
            else {
                fond = false;
            }
            attaquesParCT.addView(ligne);
        }

        // Layout labels are French by default; English mode overwrites these five by their ids as
        // they stand.
        if (langue.equals("EN")) {
            TextView attack = (TextView) rootView.findViewById(R.id.textViewAttack);
            TextView attackSpe = (TextView) rootView.findViewById(R.id.textViewAttackSpe);
            TextView speed = (TextView) rootView.findViewById(R.id.TextVitesse);
            TextView attackLvl = (TextView) rootView.findViewById(R.id.textView17);
            TextView attackCT = (TextView) rootView.findViewById(R.id.textView14);

            attack.setText("Attack : ");
            attackSpe.setText("Attack Spe :" +
                    " ");
            speed.setText("Speed : ");
            attackLvl.setText("Attacks by Levels :");
            attackCT.setText("Attacks by CT / CS :");

        }

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Bundles the arguments that onCreateView reads; sectionNumber is stored under
     * ARG_SECTION_NUMBER along with them.
     */
    public static Fiche newInstance(int sectionNumber, String nom, ArrayList<Pokemon> list_pokemons, ArrayList<Competences> list_competence, String langue) {
        Fiche fragment = new Fiche();
        Bundle args = new Bundle();
        args.putString(LANGUE, langue);
        args.putParcelableArrayList(COMPETENCES, list_competence);
        args.putString(NOM, nom);
        args.putParcelableArrayList(DATA, list_pokemons);
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    //Charger les pokémons favoris
    private void LoadFavoris(Context context) {
        // Resetting both fields first means a missing file, where openFileInput throws
        // FileNotFoundException (an IOException) and it is swallowed below, leaves no favourites
        // and an empty star.
        list_favoris.clear();
        pokemonFavoris = null;
        try {
            FileInputStream fIn = context.openFileInput(FILE);
            InputStreamReader isr = new InputStreamReader(fIn);
            // Only the characters returned by this single read, at most 6000, are parsed.
            char[] inputBuffer = new char[6000];
            isr.read(inputBuffer);
            isr.close();
            // Splits the buffer on ';', so the text after the last separator becomes a token of
            // its own.
            String[] info = new String(inputBuffer).split(";");
            for (int i = 0; i != info.length; i++) {
                list_favoris.add(info[i]);
                // Marks the shown Pokémon as a favourite when any token equals its French name.
                if (pokemon.getNamePokemonFr().equals(info[i])) {
                    pokemonFavoris = pokemon;
                }
            }
        } catch (IOException e) {
        }
    }

    //Enlever un pokemon étoilé
    private void EnleverFavoris() {
        // ouvrir fichier et soumettre enlever
        try {
            // MODE_PRIVATE replaces the file contents, so the file becomes the remaining list in
            // full; an empty list leaves an empty file.
            FileOutputStream fOut = context.openFileOutput(FILE , Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            String ligne = "";
            for (int i = 0; i != list_favoris_pokemon.size(); i++) {
                // Each name is followed by ';', so a list of A and B is written as "A;B;".
                ligne = ligne + list_favoris_pokemon.get(i).getNamePokemonFr() + ";";
            }
            osw.write(ligne);
            osw.flush();
            osw.close();

        } catch (IOException ioe) {
            // A write failure is only logged; the list and the star icon have already changed.
            ioe.printStackTrace();
        }
    }

    //Ecrire les nouveaux pokémons favoris
    private void EcrireFavoris() {
        //ouvrir fichier et soumettre ecriture
        try {
            // Also replaces the file: with the current Pokémon "C" and the list [A, B] it writes
            // "C;A;B;", putting the new favourite first.
            FileOutputStream fOut = context.openFileOutput(FILE , Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            String ligne = pokemon.getNamePokemonFr() + ";";
            for (int i = 0; i != list_favoris_pokemon.size(); i++) {
                ligne = ligne + list_favoris_pokemon.get(i).getNamePokemonFr() + ";";
            }
            osw.write(ligne);
            osw.flush();
            osw.close();

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
