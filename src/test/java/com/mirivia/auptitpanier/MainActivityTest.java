/*
 * Resets StandInData without loading anything, launches MainActivity and checks the bottom
 * navigation menu: five items, with known first and last titles.
 */
package com.mirivia.auptitpanier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts on the tab screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheTabScreen() {
        // Nothing is loaded after the reset, so the app starts on empty data.
        StandInData.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the tab screen is in place before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getMenu();
        assertEquals(5, tabs.size());
        assertEquals("Actualités", tabs.getItem(0).getTitle().toString());
        assertEquals("Profil", tabs.getItem(4).getTitle().toString());
    }
}
