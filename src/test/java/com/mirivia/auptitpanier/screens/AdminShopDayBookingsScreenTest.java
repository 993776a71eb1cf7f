/*
 * Opens a shop's bookings for today as its signed-in distributor, then tests the scan and search
 * paths. openTodaysBookings loads a shop open on today's weekday, the given reservations and the
 * distributor account. It then navigates from the tabs to the shop days and taps today's row.
 * reservation builds one JSON entry dated today. The scan test feeds a zxing-style result back to
 * the screen, confirms the dialog and checks the stored status and the delivered count. The search
 * test checks that a lowercase, unaccented query still matches an accented name.
 */
package com.mirivia.auptitpanier.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.client.android.Intents;
import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;
import com.mirivia.auptitpanier.common.ScanQRCodeActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Today's row opens the day's bookings: a scanned student's booking is marked DELIVERED, and a name searched filters them. */
@RunWith(RobolectricTestRunner.class)
public class AdminShopDayBookingsScreenTest {
    /**
     * Computed once when the class loads, as the local date in yyyy-MM-dd form. Every reservation
     * timestamp is built from it so that it falls today.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).format(new Date());

    @Test
    public void scanMarksTheBookingDelivered() throws Exception {
        MainActivity activity = openTodaysBookings(reservation("r1", "u1", "Camille", "Dupont", "12:00"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.textViewReservationCount)).getText().toString());
        // One booking is listed and none is delivered yet.
        assertEquals("0", ((TextView) activity.findViewById(R.id.textViewReservationDeiveredCount)).getText().toString());

        // The scan button opens the QR scan activity, which returns the student's id the way zxing does.
        app.ui.ThrottledClickListener.lastClickTime = 0;
        // lastClickTime is reset to 0 just above so this click is not held back by an earlier one.
        activity.findViewById(R.id.imageViewButtonScan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the started activity, so the scan result is fed to the screen
        // by hand below.
        assertEquals(ScanQRCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The bookings screen is the nav host's primary navigation fragment.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Built with zxing's own extra keys and sent with IntentIntegrator.REQUEST_CODE so it
        // parses like a real scan. The text "u1" is the userId of reservation r1.
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "u1").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        screen.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delivery.
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The change is written to the reservation document held in StandInData.documents.
        assertEquals("DELIVERED", StandInData.documents.get("shops/s1/reservations/r1").get("status"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.textViewReservationDeiveredCount)).getText().toString());
    }

    @Test
    public void searchFindsAWholeNameTypedWithoutCapitalOrAccent() throws Exception {
        // Two bookings today, so the filter has one row to drop.
        MainActivity activity = openTodaysBookings(reservation("r1", "u2", "Élodie", "Lefèvre", "10:00") + ","
                + reservation("r2", "u3", "Noémie", "Verhaegen", "10:20"));
        activity.findViewById(R.id.imageViewSearch).performClick();
        ((TextView) activity.findViewById(R.id.editTextSearch)).setText("lefevre");
        // Lets the text change be applied to the list before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand so that its rows exist as child views.
        layout(list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.textViewTitle);
            // Children without a title are skipped.
            if (title != null) names.append(title.getText()).append(';');
        }
        // "lefevre" matched only the accented last name: one name, followed by the separator.
        assertEquals("Élodie Lefèvre;", names.toString());
    }

    private static String reservation(String id, String userId, String firstName, String lastName, String time) {
        // The names are inserted without escaping, so they must not contain quotes. The booking is
        // CONFIRMED at the given time today, displayed until 23:00 and created at 08:00.
        return "\"shops/s1/reservations/" + id + "\": {\"userId\": \"" + userId + "\", \"shopId\": \"s1\", \"status\": \"CONFIRMED\","
                + " \"userFirstName\": \"" + firstName + "\", \"userLastName\": \"" + lastName + "\", \"date\": {\"$timestamp\": \"" + TODAY + "T" + time + ":00\"},"
                + " \"displayedUntil\": {\"$timestamp\": \"" + TODAY + "T23:00:00\"}, \"createdAt\": {\"$timestamp\": \"" + TODAY + "T08:00:00\"}}";
    }

    /** Signs a distributor of shop s1 in, with the given bookings, and opens today's bookings from the shop's days. */
    private static MainActivity openTodaysBookings(String reservations) throws Exception {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6.
        // On a Wednesday, for example, 4 becomes 3, making the shop open today.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        StandInData.reset();
        // reservations sits between the shop and the users with commas on both sides, so it must
        // hold at least one entry.
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {"
                + "\"shops/s1\": {\"name\": \"Panier\", \"street\": \"Rue\", \"postalCode\": 1050, \"city\": \"Ixelles\","
                + " \"coordinates\": {\"$geopoint\": [50.83, 4.36]}, \"isActive\": true, \"daysOfWeek\": [" + dayOfWeek + "]},"
                + reservations + ","
                + "\"users/u1\": {\"email\": \"u@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\", \"role\": \"STUDENT\"},"
                + "\"users/d1\": {\"email\": \"d@b.org\", \"firstName\": \"Alex\", \"lastName\": \"Martin\", \"role\": \"DISTRIBUTOR\", \"shopId\": \"s1\"}},"
                + "\"auth\": {\"accounts\": [{\"uid\": \"d1\", \"email\": \"d@b.org\", \"password\": \"secret123\"}], \"currentUser\": \"d1\"}}").getBytes(StandardCharsets.UTF_8)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle args = new Bundle();
        args.putString("shopId", "s1");
        // The shopId argument tells the days screen which shop to list.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_TabsFragment_to_AdminShopDaysFragment, args);
        shadowOf(Looper.getMainLooper()).idle();

        // The day row (today) opens the day's bookings.
        RecyclerView days = activity.findViewById(R.id.recyclerView);
        layout(days);
        // The shop has a single opening day, so the first row is today.
        days.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void layout(View list) {
        // Exact 1080 × 2000 specs give the list a size even though no window has laid it out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }
}
