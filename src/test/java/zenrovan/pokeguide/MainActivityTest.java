/*
 * Drives the whole app through Robolectric the way a user would: each test gets a fresh
 * MainActivity from start(), then opens sections from the drawer, clicks list rows by their shown
 * name and reads text views by id. After every click the main looper is run, so committed fragment
 * transactions have taken effect before anything is asserted. The controller and activity fields
 * are replaced whenever startWith runs, which lets a test restart the app, or rebuild it from a
 * saved Bundle, part way through. The static InterstitialAd.shown counter is shared by all tests
 * and is reset before each one.
 */
package zenrovan.pokeguide;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.amazon.device.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** Each job run from the start, MainActivity, on the shipped data, as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can save instance state and drive the lifecycle of the current activity, as
     * the recreation test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The counter is static and would otherwise carry over counts from earlier tests in the
        // same run.
        InterstitialAd.shown = 0;
        startWith(null);
    }

    @Test
    public void homeShowsTheAdItAskedFor() {
        assertTrue(shown() instanceof Accueil);
        // Starting the app shows the home section once, so exactly one showAd call is expected.
        assertEquals(1, InterstitialAd.shown);
    }

    @Test
    public void languageButtonsSwitchTheNextStart() {
        // MainActivity reads the language only in onCreate, so the toast asks for a reload and the
        // switch is seen only after startWith builds a new activity.
        activity.findViewById(R.id.boutonEn).performClick();
        assertEquals("Reload application to change language", ShadowToast.getTextOfLatestToast());
        startWith(null);
        section(1);
        assertEquals(Arrays.asList("Bulbasaur", "Ivysaur"), rows(R.id.listView).subList(0, 2));
        section(2);
        click(R.id.listViewCompetence, "Tackle");
        assertEquals("Power : 50", text(R.id.puissance));
        section(0);
        // The language buttons are looked up on the home section, so the test goes back to section
        // 0 before pressing the French one.
        activity.findViewById(R.id.boutonFr).performClick();
        startWith(null);
        section(1);
        assertEquals("Bulbizarre", rows(R.id.listView).get(0));
    }

    @Test
    public void pokemonListFiltersByNameAndGeneration() {
        section(1);
        assertEquals(151, rows(R.id.listView).size());
        assertEquals("Bulbizarre", rows(R.id.listView).get(0));
        EditText recherche = (EditText) activity.findViewById(R.id.rentreePokemons);
        recherche.setText("SALA");
        // The query is upper case and the row is not, so the single match shows that the search
        // ignores case.
        assertEquals(Arrays.asList("Salamèche"), rows(R.id.listView));
        recherche.setText("");
        assertEquals(151, rows(R.id.listView).size());
        // check() runs no idle(), so these counts hold only if the list refilters at once in the
        // checkbox handler. The counts also trace the filter: 151 with the default box, 251 with
        // box 2 added, 100 after box 1 is cleared, and 72 with box 6 alone.
        check(R.id.checkBox2, true);
        assertEquals(251, rows(R.id.listView).size());
        check(R.id.checkBox1, false);
        assertEquals(100, rows(R.id.listView).size());
        assertEquals("Germignon", rows(R.id.listView).get(0));
        check(R.id.checkBox2, false);
        check(R.id.checkBox6, true);
        assertEquals(72, rows(R.id.listView).size());
        assertEquals("Marisson", rows(R.id.listView).get(0));
    }

    @Test
    public void sheetShowsStatsAndOpensEvolutionAndMove() {
        openBulbizarre();
        assertEquals("45", text(R.id.pvBase));
        assertEquals("294", text(R.id.pvMax));
        assertEquals("49", text(R.id.attaqueBase));
        assertEquals("197", text(R.id.attaqueMax));
        assertEquals("Niveau 16", text(R.id.lvlEv));
        activity.findViewById(R.id.imageViewEv).performClick();
        idle();
        assertEquals("Herbizarre", text(R.id.nom));
        TextView charge = firstAttack(R.id.attaquesParNiveaux);
        assertEquals("Charge", charge.getText().toString());
        charge.performClick();
        idle();
        assertEquals("PP : 35", text(R.id.pp));
    }

    @Test
    public void sheetIsInEnglishWhenTheLanguageIs() {
        activity.findViewById(R.id.boutonEn).performClick();
        startWith(null);
        section(1);
        click(R.id.listView, "Bulbasaur");
        assertEquals("Bulbasaur", text(R.id.nom));
        // The expected label ends with a space, so the English label is compared together with its
        // separator.
        assertEquals("Attack : ", text(R.id.textViewAttack));
        assertEquals("Toxic", firstAttack(R.id.attaquesParCT).getText().toString());
    }

    @Test
    public void starTogglesTheFavourite() throws Exception {
        openBulbizarre();
        // Favourites are stored in favoris.txt as names, each followed by ';'.
        shadowOf(activity).clickMenuItem(R.id.favoris);
        assertEquals("Bulbizarre;", favourites());
        assertEquals(R.drawable.ic_star_white_24dp, starIcon());
        // Opening a move sheet and going back twice before the second star click checks that the
        // sheet shown again still toggles the same Pokémon, which empties the file.
        for (int i = 0; i != 2; i++) {
            firstAttack(R.id.attaquesParNiveaux).performClick();
            idle();
            back();
        }
        shadowOf(activity).clickMenuItem(R.id.favoris);
        assertEquals("", favourites());
        assertEquals(R.drawable.ic_star_border_white_24dp, starIcon());
    }

    @Test
    public void favouritesListOpensTheirSheets() throws Exception {
        // Mode 0 replaces the file. The names are written in the opposite order to the expected
        // rows, so the favourites list orders them itself rather than keeping file order.
        FileOutputStream out = activity.openFileOutput("favoris.txt", 0);
        out.write("Salamèche;Bulbizarre;".getBytes("UTF-8"));
        out.close();
        section(3);
        assertEquals(Arrays.asList("Bulbizarre", "Salamèche"), rows(R.id.list_favoris));
        click(R.id.list_favoris, "Salamèche");
        assertEquals("Salamèche", text(R.id.nom));
        assertEquals(R.drawable.ic_star_white_24dp, starIcon());
        back();
        assertEquals(Arrays.asList("Bulbizarre", "Salamèche"), rows(R.id.list_favoris));
    }

    @Test
    public void moveListFiltersAndOpensTheMoveSheet() {
        section(2);
        // With "ch", Mâchouille and Tranche match in the middle of the name and Charge matches
        // despite its capital, so the filter matches anywhere and ignores case.
        assertEquals(40, rows(R.id.listViewCompetence).size());
        ((EditText) activity.findViewById(R.id.rentreeCompetence)).setText("ch");
        assertEquals(Arrays.asList("Charge", "Mâchouille", "Puissance Cachée", "Rayon Chargé", "Tranche"),
                rows(R.id.listViewCompetence));
        click(R.id.listViewCompetence, "Charge");
        assertEquals("Charge", text(R.id.titre));
        assertEquals("PP : 35", text(R.id.pp));
        assertEquals("Puissance : 50", text(R.id.puissance));
        assertEquals("Precision : 100", text(R.id.precision));
        assertEquals("Classe : Physique", text(R.id.classe));
        ImageView type = (ImageView) activity.findViewById(R.id.Type);
        // Checks which drawable resource the type icon was created from, since an ImageView holds
        // no type name.
        assertEquals(R.drawable.normal, shadowOf(type.getDrawable()).getCreatedFromResId());
        back();
        assertEquals(Arrays.asList("Charge", "Mâchouille", "Puissance Cachée", "Rayon Chargé", "Tranche"),
                rows(R.id.listViewCompetence));
    }

    @Test
    public void backFollowsTheSheetsThenTheSections() {
        openBulbizarre();
        section(2);
        assertTrue(shown() instanceof ListCompetence);
        back();
        assertTrue(shown() instanceof ListPokemon);
        back();
        assertTrue(shown() instanceof Accueil);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheSheetAndTheHistory() {
        openBulbizarre();
        Bundle state = new Bundle();
        // Sending the Bundle through a real Parcel makes every Parcelable in it, including the
        // Pokemon lists and the history, actually be written and read back. Otherwise the Bundle
        // would only keep the same objects.
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The test's class loader is passed so the app's Parcelable classes can be found while
        // unparcelling.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        controller.pause().stop().destroy();
        startWith(restored);
        // With saved state, MainActivity skips afficherSection(0) and the fragment manager brings
        // the sheet back itself.
        assertTrue(shown() instanceof Fiche);
        assertEquals("Bulbizarre", text(R.id.nom));
        assertEquals("294", text(R.id.pvMax));
        firstAttack(R.id.attaquesParNiveaux).performClick();
        idle();
        assertEquals("PP : 35", text(R.id.pp));
        // The first Back leaves the move sheet and the second leaves the sheet, both through the
        // back stack. The third has an empty back stack and so uses the restored section history.
        back();
        back();
        assertTrue(shown() instanceof ListPokemon);
        back();
        assertTrue(shown() instanceof Accueil);
    }

    private void startWith(Bundle state) {
        controller = Robolectric.buildActivity(MainActivity.class);
        // setup(state) hands the Bundle to onCreate and the later restore callbacks, as a real
        // recreation would.
        controller = state == null ? controller.setup() : controller.setup(state);
        activity = controller.get();
        // Fragment commits are asynchronous, so the looper is run before the new activity's screen
        // is read.
        idle();
    }

    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private void section(int position) {
        // Clicks the drawer row at that position, which calls afficherSection and closes the
        // drawer.
        shadowOf((ListView) activity.findViewById(R.id.sections)).performItemClick(position);
        idle();
    }

    private void openBulbizarre() {
        section(1);
        click(R.id.listView, "Bulbizarre");
    }

    /** The names the list shows, whether its rows are plain names or maps with a "titre". */
    private List<String> rows(int id) {
        ListView list = (ListView) activity.findViewById(id);
        List<String> noms = new ArrayList<>();
        for (int i = 0; i != list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Rows are either maps with a "titre" key or objects whose toString is the name.
            noms.add(row instanceof Map ? (String) ((Map<?, ?>) row).get("titre") : row.toString());
        }
        return noms;
    }

    private void click(int id, String nom) {
        // The name must be one of the shown rows; indexOf gives -1 otherwise.
        shadowOf((ListView) activity.findViewById(id)).performItemClick(rows(id).indexOf(nom));
        idle();
    }

    private void check(int id, boolean checked) {
        ((CheckBox) activity.findViewById(id)).setChecked(checked);
    }

    /** The first move of a sheet's table, under its header row. */
    private TextView firstAttack(int table) {
        return (TextView) ((ViewGroup) ((TableLayout) activity.findViewById(table)).getChildAt(1)).getChildAt(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String favourites() throws Exception {
        FileInputStream in = activity.openFileInput("favoris.txt");
        // The "\A" delimiter makes the whole stream a single token; an empty file has no token and
        // gives "".
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String contenu = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return contenu;
    }

    private int starIcon() {
        MenuItem star = shadowOf(activity).getOptionsMenu().findItem(R.id.favoris);
        // The icon's resource id tells the filled star from the outlined one.
        return shadowOf(star.getIcon()).getCreatedFromResId();
    }
}
