/*
 * Drives the main menu screen under Robolectric and checks what each control starts or shows.
 * launch sets the shadow network state and brings MenuActivity up; the tests then click cards,
 * drawer items, toolbar menu items, dialog buttons or back, and read the results from toasts,
 * dialogs and the activity's shadow. Started intents form a queue: opened, assertView and
 * getNextStartedActivity each remove one, while drawerItem only peeks, so each start must be
 * consumed in click order or later checks read the wrong intent. launch, opened and
 * assertOpensScreen are shared with the sub-menu tests.
 */
package ma.aminewahid.regimedash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * The app's own store page; the offline dialog, the rate actions and the share text are all
     * checked against it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.regimedash";

    /**
     * The network is set before setup() because the tests expect the online or offline toast right
     * after launch, so the state must already be in place while the activity is created, started
     * and resumed.
     */
    static MenuActivity launch(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means an active, available, connected Wi-Fi network; offline means no active
        // network at all (null), not a disconnected one.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Asserts that the activity started the given screen and returns that screen, started from the intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Removes the oldest started intent from the shadow's queue, so repeated calls walk the
        // starts in click order; if nothing was started the intent is null and the next line
        // throws instead of asserting.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the target from the very intent that was started lets any extras reach the new
        // screen, and setup() runs it through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A screen of its own shows its layout: one TextView with the screen's name. */
    static void assertOpensScreen(Activity from, Class<? extends Activity> screen) {
        Activity shown = opened(from, screen);
        // Derives the string resource name from the class, e.g. Recette10Activity gives
        // "Recette10", then "recette10".
        String name = screen.getSimpleName().replace("Activity", "").toLowerCase();
        // The first child of android.R.id.content is the root of the layout passed to
        // setContentView; the cast below requires that root to be the TextView itself.
        View content = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        // getIdentifier returns 0 for a missing name, and getString(0) then throws, so every
        // checked screen needs a string resource of exactly that lowercase name.
        int text = shown.getResources().getIdentifier(name, "string", shown.getPackageName());
        assertEquals(shown.getString(text), ((TextView) content).getText().toString());
    }

    /**
     * Consumes the next started intent and expects a plain view of exactly this URI, with no
     * chooser around it.
     */
    static void assertView(Activity from, String uri) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as dismissing the dialog,
        // before the caller asserts on finishing or started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnlineWithToolbarCardsAndBanner() {
        MenuActivity menu = launch(true);
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        assertEquals(menu.getString(R.string.app_name), toolbar.getTitle().toString()); // the action bar
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable); // the drawer toggle
        int[] cards = {R.id.cours_card, R.id.exam_card, R.id.desser_card, R.id.links_card, R.id.other_card,
                R.id.resultat_card, R.id.questions_card, R.id.imc_card, R.id.recette_card, R.id.ceto_card,
                R.id.intermittent_card, R.id.adView};
        for (int id : cards) {
            // isShown is true only when the view and all its ancestors are visible and attached,
            // so a hidden parent also fails here.
            assertTrue(menu.findViewById(id).isShown());
        }
        assertEquals("Veuillez patienter", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineDialogClosesOrRatesThenCloses() {
        MenuActivity menu = launch(false);
        assertEquals("Merci de vérifier votre connexion internet", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Merci de vérifier votre connexion internet",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE); // "Non"
        assertTrue(menu.isFinishing());
        // Finishing alone must start nothing, so the queue is expected to be empty.
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu = launch(false);
        // getLatestDialog now returns the dialog of this second launch, which is newer than the
        // one already clicked.
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE); // "Oui"
        assertView(menu, STORE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void cardsOpenTheirScreens() {
        MenuActivity menu = launch(true);
        menu.findViewById(R.id.cours_card).performClick();
        assertOpensScreen(menu, CoursActivity.class);
        menu.findViewById(R.id.exam_card).performClick();
        assertOpensScreen(menu, ExamActivity.class);
        menu.findViewById(R.id.desser_card).performClick();
        assertOpensScreen(menu, DesserActivity.class);
        menu.findViewById(R.id.links_card).performClick();
        assertOpensScreen(menu, LinksActivity.class);
        menu.findViewById(R.id.other_card).performClick();
        opened(menu, OtherActivity.class);
        menu.findViewById(R.id.resultat_card).performClick();
        assertOpensScreen(menu, ResultatActivity.class);
        menu.findViewById(R.id.questions_card).performClick();
        assertOpensScreen(menu, QuestionsActivity.class);
        menu.findViewById(R.id.imc_card).performClick();
        assertOpensScreen(menu, ImcActivity.class);
        menu.findViewById(R.id.recette_card).performClick();
        opened(menu, RecettesActivity.class);
    }

    @Test
    public void storeCardsOpenStoreLinks() {
        MenuActivity menu = launch(true);
        menu.findViewById(R.id.ceto_card).performClick();
        assertView(menu, "https://play.google.com/store/apps/details?id=com.example.ketoregime");
        menu.findViewById(R.id.intermittent_card).performClick();
        assertView(menu, "https://play.google.com/store/apps/details?id=com.example.cretois");
    }

    /** Lets the drawer's closing slide end, as the frames drawn meanwhile would. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent drawerItem(MenuActivity menu, int item) {
        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer count as open at once, so the item's action
        // sees an open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = menu.findViewById(R.id.nav_view);
        // Performing the item through the navigation menu reaches the same selection callback a
        // tap would.
        nav.getMenu().performIdentifierAction(item, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Peeks without removing, so the caller can still consume the intent with opened,
        // assertView or getNextStartedActivity; it is null if the item started nothing.
        return shadowOf(menu).peekNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        MenuActivity menu = launch(true);
        drawerItem(menu, R.id.nav_avantage);
        opened(menu, OtherActivity.class);
        drawerItem(menu, R.id.nav_inconv);
        opened(menu, RecettesActivity.class);
        drawerItem(menu, R.id.nav_programme);
        assertOpensScreen(menu, ImcActivity.class);
        drawerItem(menu, R.id.nav_regime);
        assertOpensScreen(menu, CoursActivity.class);
        drawerItem(menu, R.id.nav_resultat);
        assertOpensScreen(menu, ResultatActivity.class);

        Intent mail = drawerItem(menu, R.id.nav_send);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent mailTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, mailTo.getAction());
        assertEquals("mailto", mailTo.getData().getScheme());
        // The chooser was only peeked, so it is removed here; otherwise the share check would read
        // it again.
        shadowOf(menu).getNextStartedActivity();

        Intent share = drawerItem(menu, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        // The shared plain text must contain the store page so recipients can find the app.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        shadowOf(menu).getNextStartedActivity();

        drawerItem(menu, R.id.nav_Privacy);
        assertView(menu, "https://regimedash.example/accueil");
    }

    @Test
    public void optionsMenuOpensStorePages() {
        MenuActivity menu = launch(true);
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.others_app, 0);
        assertView(menu, "https://play.google.com/store/apps/developer?id=ExampleDev");
        toolbar.getMenu().performIdentifierAction(R.id.nav_rateme, 0);
        assertView(menu, STORE);
    }

    @Test
    public void backClosesDrawerThenAsksThenLeaves() throws InterruptedException {
        MenuActivity menu = launch(true);
        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        menu.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        // Closing the drawer must neither raise the exit dialog nor finish the activity.
        assertFalse(menu.isFinishing());

        Thread.sleep(2100); // the back window runs on the wall clock
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Êtes vous sûr de vouloir quitter",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(menu.isFinishing());
        menu.onBackPressed(); // a second press within 2 s leaves
        // No dialog button is clicked here: the quick second press alone finishes.
        assertTrue(menu.isFinishing());

        menu = launch(true);
        Thread.sleep(2100);
        menu.onBackPressed();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // "Oui"
        assertTrue(menu.isFinishing());
        // This button only finishes and starts nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu = launch(true);
        // Each fresh launch waits past the 2 s window again, so its first press counts as a first
        // press and raises the dialog.
        Thread.sleep(2100);
        menu.onBackPressed();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE); // "notez moi"
        assertView(menu, STORE);
        assertTrue(menu.isFinishing());
    }
}
