/*
 * Checks the volunteer tab of MainActivity. start resets StandInData, loads JSON with an optional
 * settings document plus a signed-in user, launches the activity and taps the volunteer tab.
 * volunteerTab digs the tab page's view out of the nested fragment managers. The tests check two
 * outcomes: with a configured link, the button starts a VIEW intent for it carrying a Custom Tabs
 * session extra, and without one it shows a toast.
 */
package app.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import java.io.ByteArrayInputStream;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The volunteer tab shows its text and opens the volunteer form link of the app settings. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTabTest {

    /**
     * settings is spliced in front of the users entry, so it must be empty or end with a comma.
     */
    private MainActivity start(String settings) throws Exception {
        // Reset first so documents and accounts from an earlier test do not remain.
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {" + settings
                + " \"users/u1\": {\"email\": \"a@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\"}},"
                + " \"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"a@b.org\", \"password\": \"secret1\"}], \"currentUser\": \"u1\"}}").getBytes()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup before the tab is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tab_volunteer).performClick();
        // Runs the tab switch the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View volunteerTab(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The tab page is the child tagged "f3" of the nav host's first child fragment.
        // requireView throws if that page has no view yet.
        return host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("f3").requireView();
    }

    @Test
    public void opensTheVolunteerForm() throws Exception {
        MainActivity activity = start("\"settings/app\": {\"volunteerFormURL\": \"https://example.org/benevoles\"},");
        View tab = volunteerTab(activity);
        assertEquals("Bénévolat", ((TextView) tab.findViewById(R.id.textViewToolbarTitle)).getText().toString());
        tab.findViewById(R.id.buttonBecomeVolunteer).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/benevoles", opened.getDataString());
        // The session extra marks the intent as a Custom Tabs launch rather than a plain browser
        // VIEW intent.
        assertTrue(opened.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void withoutALinkSaysItIsNotAvailable() throws Exception {
        // With no settings/app document, no volunteer link is configured.
        MainActivity activity = start("");
        volunteerTab(activity).findViewById(R.id.buttonBecomeVolunteer).performClick();
        assertEquals("Le lien pour devenir bénévole n'est actuellement pas disponible", ShadowToast.getTextOfLatestToast());
    }
}
