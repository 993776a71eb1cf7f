/*
 * Starts MainActivity signed in with two announcements in StandInData, opens the news tab and
 * inspects the fragment it shows. start() loads the data with the role under test and idles the
 * main looper around the tab click so queued work and fragment transactions run. newsTab() digs
 * the tab's fragment out of the navigation host, and texts() gathers the visible strings of its
 * list. One test checks content and order for a student, the other that a distributor's button
 * navigates to the shop's days.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news tab shows the announcements, newest first; a distributor opens the shop's days from it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    /**
     * Two active announcements with zone-qualified timestamps, m2 later than m1. Each entry ends
     * with a comma because start() appends the user entry after them.
     */
    private static final String MESSAGES = "\"messages/m1\": {\"title\": \"Collecte de rentrée\", \"message\": \"Apportez vos sacs.\","
            + " \"authorName\": \"ASEB\", \"isActive\": true, \"createdAt\": {\"$timestamp\": \"2024-09-01T10:00:00+02:00\"}},"
            + " \"messages/m2\": {\"title\": \"Fermeture exceptionnelle\", \"message\": \"Lundi férié.\","
            + " \"authorName\": \"ASEB\", \"isActive\": true, \"createdAt\": {\"$timestamp\": \"2024-11-10T10:00:00+01:00\"}},";

    /**
     * currentUser makes the app start signed in as u1. The role varies per test, and shopId s1 is
     * the shop the distributor's button opens.
     */
    private MainActivity start(String role) throws Exception {
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {" + MESSAGES
                + " \"users/u1\": {\"email\": \"a@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\", \"role\": \"" + role + "\", \"shopId\": \"s1\"}},"
                + " \"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"a@b.org\", \"password\": \"secret1\"}], \"currentUser\": \"u1\"}}").getBytes()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tab_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment newsTab(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Two levels down: the nav host's first fragment, then the fragment tagged f0 in that
        // fragment's own child manager, which these tests read as the news page.
        return host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("f0");
    }

    /**
     * Depth-first, so strings come out in view order; a TextView counts when its own visibility is
     * VISIBLE.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheAnnouncementsNewestFirst() throws Exception {
        View news = newsTab(start("STUDENT")).requireView();
        List<String> shown = new ArrayList<>();
        texts(news.findViewById(R.id.recyclerView), shown);
        // m1's body and its creation date, written as two-digit day, French month name and year.
        assertTrue(shown.toString(), shown.contains("Apportez vos sacs.") && shown.contains("01 septembre 2024"));
        // indexOf compares positions in view order, so the newer title must come before the older
        // one.
        assertTrue(shown.toString(), shown.indexOf("Fermeture exceptionnelle") < shown.indexOf("Collecte de rentrée"));
        assertEquals(View.GONE, news.findViewById(R.id.imageViewRightButton).getVisibility());
    }

    @Test
    public void aDistributorOpensTheShopDays() throws Exception {
        Fragment news = newsTab(start("DISTRIBUTOR"));
        View button = news.requireView().findViewById(R.id.imageViewRightButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController navController = NavHostFragment.findNavController(news);
        assertEquals(R.id.AdminShopDaysFragment, navController.getCurrentDestination().getId());
        // The destination receives the user's shopId under the argument key shopId.
        assertEquals("s1", navController.getCurrentBackStackEntry().getArguments().getString("shopId"));
    }
}
