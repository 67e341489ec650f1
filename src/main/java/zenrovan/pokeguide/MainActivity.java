package zenrovan.pokeguide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Start of the app: loads the shipped Pokémon and moves, offers the four sections in a drawer and
 * keeps the history of the sections shown, so that Back goes through it.
 */
public class MainActivity extends FragmentActivity {

    private static final String DATA = "DATA";
    private static final String COMPETENCES = "COMPETENCES";
    private static final String LANGUE = "LANGUE";
    private static final String BACKUP = "BACKUP";
    private ArrayList<Pokemon> list_pokemon = new ArrayList<>();
    private ArrayList<Competences> list_competence = new ArrayList<>();
    private RetourFragment retour = new RetourFragment();
    private String langue;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is read only here, so a choice saved while the app runs takes effect at the
        // next start; "FR" is used when none was ever saved.
        langue = getSharedPreferences(LANGUE, MODE_PRIVATE).getString(LANGUE, "FR");
        for (String[] f : lireFichier("pokemons.txt")) {
            // Each line must have at least 28 fields, or indexing throws. Fields are passed in
            // file column order.
            list_pokemon.add(new Pokemon(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13],
                    f[14], f[15], f[16], f[17], f[18], f[19], f[20], f[21], f[22], f[23], f[24], f[25], f[26], f[27]));
        }
        for (String[] f : lireFichier("competences.txt")) {
            // A move line needs at least 9 fields.
            list_competence.add(new Competences(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]));
        }
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView sections = (ListView) findViewById(R.id.sections);
        sections.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.sections)));
        sections.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                afficherSection(position);
                drawerLayout.closeDrawers();
            }
        });
        // After a rotation the fragment manager brings the shown screens back by itself.
        if (savedInstanceState == null) {
            afficherSection(0);
        } else {
            // No section is shown again here, so the history must come back from the saved state
            // for Back to keep working.
            retour = savedInstanceState.getParcelable(BACKUP);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BACKUP, retour);
    }

    /**
     * Back leaves a sheet through the back stack; without one it goes back to the previous section,
     * and leaves the app when there is none.
     */
    @Override
    public void onBackPressed() {
        // With an open sheet on the back stack, the fragment manager handles Back and the history
        // stays untouched.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            retour.deleteFragment();
            if (!retour.getInfo().isEmpty()) {
                // Read after dropping the current entry, so this is the section shown before it.
                String section = retour.getInfo().get(retour.getInfo().size() - 1);
                // Dropped because afficherSection adds it back; otherwise it would appear twice.
                retour.deleteFragment();
                // Entries are positions stored with String.valueOf in afficherSection.
                afficherSection(Integer.parseInt(section));
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Shows section 0 (Accueil), 1 (ListPokemon), 2 (ListCompetence) or 3 (Favoris) and adds it to
     * the history; the sheets opened from the previous section are dropped.
     */
    private void afficherSection(int position) {
        // Position 0 gives Accueil. Any position other than 0, 1 or 2 gives Favoris.
        Fragment fragment = new Accueil();
        if (position == 2) {
            fragment = ListCompetence.newInstance(position, list_competence, langue);
        } else if (position != 0) {
            fragment = position == 1 ? new ListPokemon() : new Favoris();
            Bundle args = new Bundle();
            args.putParcelableArrayList(DATA, list_pokemon);
            args.putParcelableArrayList(COMPETENCES, list_competence);
            args.putString(LANGUE, langue);
            fragment.setArguments(args);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Clears every sheet opened from the previous section, so Back never returns to one of
        // them.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.container_body, fragment).commit();
        retour.addFragment(fragment.getClass().getName(), String.valueOf(position));
    }

    /**
     * Reads an asset, a record a line, its fields split on ';' with the empty ones kept.
     */
    private ArrayList<String[]> lireFichier(String fichier) {
        ArrayList<String[]> lignes = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fichier), "UTF-8"));
            String ligne;
            while ((ligne = reader.readLine()) != null) {
                // A limit of -1 keeps trailing empty fields, so a line ending in empty values
                // still has all its columns.
                lignes.add(ligne.split(";", -1));
            }
            reader.close();
        } catch (IOException e) {
            // Lines read before the error are kept. An asset that cannot be opened gives an empty
            // list.
            e.printStackTrace();
        }
        return lignes;
    }
}
