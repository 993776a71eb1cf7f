/*
 * Checks that the shop detail screen renders a shop loaded into StandInData. The test loads one
 * active shop, s1, with a Monday schedule and no signed-in account, then starts MainActivity. It
 * navigates with the TabsFragment-to-ShopDetailFragment action, passing shop_id and shop_name
 * arguments. It then lays out the list, searches the list's texts for the name, address line,
 * hours, description and phone, and checks that the bottom frame is shown.
 */
package com.mirivia.auptitpanier.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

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

/** Shop detail opened from the tabs with a shop's id and name shows the shop's rows. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailScreenTest {
    @Test
    public void showsTheShopFromTheTabs() throws Exception {
        StandInData.reset();
        // The shop's street, number, postalCode and city are the parts the address row is expected
        // to join, and the monday schedule's startsAt and endsAt give the hours row.
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {"
                + "\"shops/s1\": {\"name\": \"Panier d'Ixelles\", \"street\": \"Rue de la Paix\", \"number\": \"7\", \"postalCode\": 1050,"
                + " \"city\": \"Ixelles\", \"coordinates\": {\"$geopoint\": [50.83, 4.36]}, \"isActive\": true, \"daysOfWeek\": [1],"
                + " \"description\": \"Colis chaque lundi\", \"phone\": \"021234567\"},"
                + "\"shops/s1/schedules/monday\": {\"dayOfWeek\": 1, \"startsAt\": \"09:00\", \"endsAt\": \"12:00\", \"visitDuration\": 20,"
                + " \"capacity\": 4, \"reservationsEndAt\": \"11:40\", \"isActive\": true}}}").getBytes()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Bundle args = new Bundle();
        args.putString("shop_id", "s1");
        args.putString("shop_name", "Panier d'Ixelles");
        // Navigates through the activity's nav host as the tabs screen would, with the argument
        // keys the detail screen is expected to read.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_TabsFragment_to_ShopDetailFragment, args);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A 5000-pixel height leaves room for every detail row, since only rows laid out as
        // children are collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        String all = String.join("|", texts);
        assertTrue(all, all.contains("Panier d'Ixelles"));
        assertTrue(all, all.contains("Rue de la Paix, 7 - 1050 Ixelles"));
        assertTrue(all, all.contains("09:00 - 12:00"));
        assertTrue(all, all.contains("Colis chaque lundi"));
        assertTrue(all, all.contains("021234567"));
        // frameLayoutBottom is looked up across the whole activity, and the test expects it to be
        // visible on this screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayoutBottom).getVisibility());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
