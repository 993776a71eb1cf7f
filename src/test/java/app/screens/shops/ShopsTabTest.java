/*
 * Starts MainActivity signed in as a student with two active shops in StandInData, switches to the
 * shops tab and reads each row's title in its RecyclerView. Clicking the second shop's row must
 * navigate to the detail destination with that shop's id and name as arguments. The main looper is
 * idled after setup, after the tab click and after the row click, so queued work and navigation
 * finish before each check.
 */
package app.screens.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import firebase.StandInData;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shops tab lists the data's shops, and tapping one opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTabTest {
    /**
     * Two active shops open on different days, plus one student signed in as currentUser.
     */
    private static final String DATA = "{\"firestore\": {"
            + "\"shops/s1\": {\"name\": \"Panier d'Ixelles\", \"street\": \"Rue de la Paix\", \"postalCode\": 1050, \"city\": \"Ixelles\","
            + " \"coordinates\": {\"$geopoint\": [50.83, 4.36]}, \"isActive\": true, \"daysOfWeek\": [1]},"
            + "\"shops/s2\": {\"name\": \"Panier de Louvain\", \"street\": \"Rue de Namur\", \"postalCode\": 3000, \"city\": \"Leuven\","
            + " \"coordinates\": {\"$geopoint\": [50.88, 4.70]}, \"isActive\": true, \"daysOfWeek\": [2]},"
            + "\"users/u1\": {\"email\": \"a@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\", \"role\": \"STUDENT\"}},"
            + "\"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"a@b.org\", \"password\": \"secret1\"}], \"currentUser\": \"u1\"}}";

    @Test
    public void listsTheShopsAndOpensTheTappedOne() throws Exception {
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(DATA.getBytes(StandardCharsets.UTF_8)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottomNavigationView).findViewById(R.id.tab_shops).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Looking inside frameLayoutShopsList picks this list rather than any other view with the
        // same recyclerView id.
        RecyclerView list = activity.findViewById(R.id.frameLayoutShopsList).findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        View louvain = null;
        // Only rows present as children are read, and the title check below needs both shops among
        // them.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.textViewTitle);
            titles.add(title.getText().toString());
            if (title.getText().toString().equals("Panier de Louvain")) {
                louvain = list.getChildAt(i);
            }
        }
        assertTrue(titles.toString(), titles.contains("Panier d'Ixelles") && titles.contains("Panier de Louvain"));

        // Reached only after the check above found both titles, so louvain holds the second shop's
        // row.
        louvain.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.ShopDetailFragment, navController.getCurrentDestination().getId());
        // The detail page receives the id under shop_id and the shown name under shop_name.
        assertEquals("s2", navController.getCurrentBackStackEntry().getArguments().getString("shop_id"));
        assertEquals("Panier de Louvain", navController.getCurrentBackStackEntry().getArguments().getString("shop_name"));
    }
}
