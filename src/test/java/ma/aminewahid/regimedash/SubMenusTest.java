/*
 * Walks the screens reached from the menu's other and recipe cards, using the launch, opened and
 * assertOpensScreen helpers from the menu tests. Each test starts from an online launch, clicks
 * buttons on a sub-screen and checks the started activity in click order, consuming each intent
 * before the next click. Each test ends by checking that up and back both lead to the parent
 * screen.
 */
package ma.aminewahid.regimedash;

import static ma.aminewahid.regimedash.MenuActivityTest.assertOpensScreen;
import static ma.aminewahid.regimedash.MenuActivityTest.launch;
import static ma.aminewahid.regimedash.MenuActivityTest.opened;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubMenusTest {

    /**
     * Reaches the other screen the way a user would, through the menu card, so it is built from
     * the intent the menu started.
     */
    private static OtherActivity other() {
        MenuActivity menu = launch(true);
        menu.findViewById(R.id.other_card).performClick();
        return opened(menu, OtherActivity.class);
    }

    /** Up (the action bar's home) and back both start the given screen. */
    private static void assertUpAndBackStart(Activity screen, Class<? extends Activity> parent) {
        // Up goes through the options item with android.R.id.home; its intent must be consumed
        // before back is pressed, or the second check would read it instead of back's.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        opened(screen, parent);
        screen.onBackPressed();
        opened(screen, parent);
    }

    @Test
    public void otherOpensRecipesProgrammeAndRegime52() {
        OtherActivity other = other();
        other.findViewById(R.id.btn_reat).performClick();
        opened(other, RecettesActivity.class);
        other.findViewById(R.id.btn_r168).performClick();
        assertOpensScreen(other, ImcActivity.class);
        other.findViewById(R.id.btn_r52).performClick();
        opened(other, Regime52Activity.class);
        assertUpAndBackStart(other, MenuActivity.class);
    }

    @Test
    public void regime52OpensRecipesProgrammeAndWeeks() {
        OtherActivity other = other();
        other.findViewById(R.id.btn_r52).performClick();
        Regime52Activity regime = opened(other, Regime52Activity.class);
        regime.findViewById(R.id.btn_reat).performClick();
        opened(regime, RecettesActivity.class);
        regime.findViewById(R.id.btn_r168).performClick();
        assertOpensScreen(regime, ImcActivity.class);
        regime.findViewById(R.id.semaine2_card).performClick();
        assertOpensScreen(regime, Semaine2Activity.class);
        regime.findViewById(R.id.semaine3_card).performClick();
        assertOpensScreen(regime, Semaine3Activity.class);
        assertUpAndBackStart(regime, OtherActivity.class);
    }

    @Test
    public void recipeButtonsOpenTheirRecipes() throws ClassNotFoundException {
        MenuActivity menu = launch(true);
        menu.findViewById(R.id.recette_card).performClick();
        RecettesActivity recettes = opened(menu, RecettesActivity.class);
        for (int n = 1; n <= 15; n++) {
            // Builds each button id by name, e.g. n = 10 gives btn_recette10; a missing name
            // yields 0 and no view is found.
            int button = recettes.getResources().getIdentifier("btn_recette" + n, "id", recettes.getPackageName());
            recettes.findViewById(button).performClick();
            // The class is built from the same number, e.g. Recette10Activity, and asSubclass lets
            // it pass as an Activity class; a missing class throws ClassNotFoundException, which
            // the test declares.
            assertOpensScreen(recettes, Class.forName("ma.aminewahid.regimedash.Recette" + n + "Activity")
                    .asSubclass(Activity.class));
        }
        assertUpAndBackStart(recettes, MenuActivity.class);
    }
}
