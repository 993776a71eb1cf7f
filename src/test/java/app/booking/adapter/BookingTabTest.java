/*
 * Drives the booking tab end to end under Robolectric. Each test loads one JSON document of
 * Firestore-shaped documents and auth accounts into StandInData, launches MainActivity and clicks
 * the booking tab. It then walks the RecyclerView by row text or view type. Assertions read either
 * the views or the documents StandInData holds after the app writes them. Every click must be
 * followed by idle so that posted work runs and the click throttle's window passes.
 */
package app.booking.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThrottledClickListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import firebase.StandInData;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The booking tab, driven from MainActivity on the stand-ins with each test's own data. */
@RunWith(RobolectricTestRunner.class)
public class BookingTabTest {
    /**
     * One JSON member, not a whole object, so it can be spliced into the firestore object.
     * daysOfWeek lists 0 to 6, so the shop takes bookings every day.
     */
    private static final String SHOP = "\"shops/s1\": {\"name\": \"Panier d'Ixelles\", \"street\": \"Rue de la Paix\","
            + " \"postalCode\": 1050, \"city\": \"Ixelles\", \"coordinates\": {\"$geopoint\": [50.83, 4.36]},"
            + " \"isActive\": true, \"daysOfWeek\": [0, 1, 2, 3, 4, 5, 6]}";
    /**
     * The account's uid u1 matches the users/u1 profile written in startOnBookingTab.
     */
    private static final String AUTH = "\"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"a@b.org\", \"password\": \"secret1\"}],"
            + " \"currentUser\": \"u1\"}";

    private MainActivity activity;

    @Before
    public void clean() {
        StandInData.reset();
        // lastClickTime is static and so survives between tests. Clearing it stops the first click
        // of a test from falling inside the previous test's 200 ms window and being dropped.
        ThrottledClickListener.lastClickTime = 0;
    }

    /** The shop open every day from 09:00 to 12:00, by hour, booking until 11:00. */
    private static String schedules() {
        StringBuilder json = new StringBuilder();
        // Each member starts with ", " so the string can follow SHOP with no trailing comma. For
        // example, day 0 yields the key shops/s1/schedules/d0 with dayOfWeek 0.
        for (int day = 0; day < 7; day++) {
            json.append(", \"shops/s1/schedules/d").append(day).append("\": {\"dayOfWeek\": ").append(day)
                    .append(", \"startsAt\": \"09:00\", \"endsAt\": \"12:00\", \"visitDuration\": 60, \"capacity\": 2,")
                    .append(" \"reservationsEndAt\": \"11:00\", \"isActive\": true}");
        }
        return json.toString();
    }

    private void startOnBookingTab(boolean socialFormFilled) throws Exception {
        // socialFormFilled is written as a bare JSON true or false for the socialFormIsFilled
        // field.
        String json = "{\"firestore\": {" + SHOP + schedules() + ", \"users/u1\": {\"email\": \"a@b.org\", \"firstName\": \"Camille\","
                + " \"lastName\": \"Dupont\", \"role\": \"STUDENT\", \"socialFormIsFilled\": " + socialFormFilled + "}}, " + AUTH + "}";
        StandInData.load(new ByteArrayInputStream(json.getBytes("UTF-8")));
        // setup() takes the activity through create, start and resume, so onCreate's observers and
        // the user fetch have run before idle.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.tab_booking).performClick();
        idle();
    }

    private static void idle() throws InterruptedException {
        // Past the 200 ms that the app's click listeners wait between two clicks.
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The list row showing the text (at or under the row's root), clicked. */
    private void clickRow(String text) throws InterruptedException {
        // Only the rows currently attached are searched, so a row scrolled off screen is not
        // found.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Returns the first attached row whose adapter view type matches, in child order.
     */
    private RecyclerView.ViewHolder firstHolderOfType(int viewType) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.getItemViewType() == viewType) {
                return holder;
            }
        }
        throw new AssertionError("no row of type " + viewType);
    }

    /**
     * A depth-first search that returns the first TextView whose characters equal the text.
     * Styling is not compared.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> onlyReservation() {
        Map<String, Object> found = null;
        for (Map.Entry<String, Map<String, Object>> doc : StandInData.documents.entrySet()) {
            if (doc.getKey().startsWith("shops/s1/reservations/")) {
                // A second matching document fails here, so the helper proves that exactly one
                // reservation exists.
                assertNull(found);
                found = doc.getValue();
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * Chooses the shop, then its first day row, then its first hour row. The bottom info bar must
     * be visible before confirming.
     */
    private void bookFirstSlot() throws InterruptedException {
        clickRow("Panier d'Ixelles");
        // Day rows are view type 6, hour rows 7.
        firstHolderOfType(6).itemView.performClick();
        idle();
        firstHolderOfType(7).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutBottomInfo).getVisibility());
        activity.findViewById(R.id.buttonConfirmBooking).performClick();
        idle();
    }

    @Test
    public void studentWithFilledFormSeesTheShopsToBook() throws Exception {
        // With the form filled, the list shows the heading and the shop, and the social form stays
        // hidden.
        startOnBookingTab(true);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertNotNull(find(list, "Choisissez une épicerie"));
        assertNotNull(find(list, "Panier d'Ixelles"));
        assertEquals(View.GONE, activity.findViewById(R.id.scrollViewSocialForm).getVisibility());
    }

    @Test
    public void choosingShopDayHourAndConfirmingWritesAReservation() throws Exception {
        startOnBookingTab(true);
        bookFirstSlot();
        // One confirmed reservation for u1 at s1 must exist. A dialog must be showing, and the
        // list gains an upcoming-booking row.
        Map<String, Object> reservation = onlyReservation();
        assertEquals("u1", reservation.get("userId"));
        assertEquals("s1", reservation.get("shopId"));
        assertEquals("CONFIRMED", reservation.get("status"));
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).isShowing());
        // The list now shows the upcoming booking.
        assertNotNull(find(activity.findViewById(R.id.recyclerView), "Ma prochaine réservation"));
    }

    @Test
    public void cancellingAConfirmedBookingMarksItCancelled() throws Exception {
        startOnBookingTab(true);
        bookFirstSlot();
        // Closes the confirmation dialog so that the next latest dialog is the cancel prompt.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // View type 4 is the upcoming-booking row, which holds the cancel icon.
        firstHolderOfType(4).itemView.findViewById(R.id.imageViewCancel).performClick();
        idle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Presses the prompt's positive button, which is what triggers the cancellation.
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        idle();
        Map<String, Object> reservation = onlyReservation();
        // The same single document is updated in place to CANCELLED and gains updatedAt. No second
        // reservation is created.
        assertEquals("CANCELLED", reservation.get("status"));
        assertNotNull(reservation.get("updatedAt"));
    }

    @Test
    public void unfilledSocialFormShowsThePrompt() throws Exception {
        // With the form unfilled, the prompt greets the profile's first name and its button is
        // shown, while the list is hidden.
        startOnBookingTab(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollViewSocialForm).getVisibility());
        assertEquals("Bienvenue Camille !", ((TextView) activity.findViewById(R.id.textViewTitleSocialForm)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonFillSocialForm).getVisibility());
    }
}
