/*
 * Loads a shop open on days 1 and 4 together with its distributor, who is signed in. It then
 * navigates from the tabs to the shop days screen and checks the shop name and the rows. Days 1
 * and 4 must appear as Lundi and Jeudi, one row each.
 */
package com.mirivia.auptitpanier.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import java.io.ByteArrayInputStream;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A distributor opening the shop days from the tabs sees one row per opening day of the shop. */
@RunWith(RobolectricTestRunner.class)
public class AdminShopDaysScreenTest {
    @Test
    public void listsTheShopDaysForItsDistributor() throws Exception {
        StandInData.reset();
        // daysOfWeek [1, 4] should produce exactly two rows.
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {"
                + "\"shops/s1\": {\"name\": \"Panier d'Ixelles\", \"street\": \"Rue\", \"postalCode\": 1050, \"city\": \"Ixelles\","
                + " \"coordinates\": {\"$geopoint\": [50.83, 4.36]}, \"isActive\": true, \"daysOfWeek\": [1, 4]},"
                + "\"users/d1\": {\"email\": \"d@b.org\", \"firstName\": \"Alex\", \"lastName\": \"Martin\", \"role\": \"DISTRIBUTOR\", \"shopId\": \"s1\"}},"
                + "\"auth\": {\"accounts\": [{\"uid\": \"d1\", \"email\": \"d@b.org\", \"password\": \"secret123\"}], \"currentUser\": \"d1\"}}").getBytes()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the startup work before navigating.
        shadowOf(Looper.getMainLooper()).idle();

        Bundle args = new Bundle();
        args.putString("shopId", "s1");
        // Passes the shop id the days screen loads.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_TabsFragment_to_AdminShopDaysFragment, args);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Panier d'Ixelles", ((TextView) activity.findViewById(R.id.textViewShopName)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measured and laid out by hand so its rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each row is itself a TextView. The texts are joined, so the check below holds whatever
        // order the rows come in, and on failure the message shows the joined text.
        String days = ((TextView) list.getChildAt(0)).getText().toString() + ((TextView) list.getChildAt(1)).getText().toString();
        assertTrue(days, days.contains("Lundi") && days.contains("Jeudi"));
    }
}
