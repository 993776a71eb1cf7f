/*
 * Holds the settings-screen tests and the helpers that other screen tests reuse. openSettings
 * resets StandInData, loads DATA, starts MainActivity, switches to the profile tab, presses that
 * tab's shown right toolbar button, then lays out the settings list so its rows exist as child
 * views. clickRow, click and idle drive the UI: each click clears
 * ThrottledClickListener.lastClickTime and drains the main looper, so the click's effects are done
 * before the caller looks.
 */
package com.mirivia.auptitpanier.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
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
import org.robolectric.shadows.ShadowDialog;

/** The profile tab's toolbar button opens the settings, which list the support and account rows of a signed-in user; signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * JSON read by StandInData.load: firestore maps document paths to fields, and auth lists the
     * accounts and names the current user, so the app starts signed in as u1.
     */
    private static final String DATA = "{\"firestore\": {"
            + "\"users/u1\": {\"email\": \"u@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\", \"role\": \"STUDENT\"}},"
            + "\"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"u@b.org\", \"password\": \"secret123\"}], \"currentUser\": \"u1\"}}";

    @Test
    public void profileToolbarOpensTheSettingsRows() throws Exception {
        MainActivity activity = openSettings();
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.recyclerView), texts);
        String all = String.join("|", texts);
        assertTrue(all, all.contains("Assistance et contact"));
        assertTrue(all, all.contains("Mentions légales"));
        assertTrue(all, all.contains("Se déconnecter"));
        assertTrue(all, all.contains("Supprimer mon compte"));
    }

    @Test
    public void signOutConfirmedSignsTheUserOut() throws Exception {
        MainActivity activity = openSettings();
        clickRow(activity, "Se déconnecter");
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        idle();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Accepts either no user or an anonymous one after sign-out.
        assertTrue(user == null || user.isAnonymous());
        List<String> texts = new ArrayList<>();
        // Searches the whole window rather than just the list, so the delete row must be gone from
        // every shown view.
        collect(activity.getWindow().getDecorView(), texts);
        assertFalse(texts.contains("Supprimer mon compte"));
    }

    /** Clicks the settings row showing the text. */
    static void clickRow(MainActivity activity, String text) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Only rows attached as children are seen, which is why openSettings lays out the list
        // first; every matching row is clicked, not just the first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) click(row);
        }
    }

    /** Starts the app on DATA and opens the settings from the profile tab. */
    static MainActivity openSettings() throws Exception {
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(DATA.getBytes("UTF-8")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(activity.findViewById(R.id.tab_profile));
        // findViewById returns the first match in the tree, which may be a hidden tab's button;
        // that is why this call searches for a shown one.
        click(visible(activity.getWindow().getDecorView(), R.id.imageViewRightButton));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without this measure and layout the RecyclerView in the test has no row views to find;
        // 1080 by 2000 pixels leaves room for the rows the tests look for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return activity;
    }

    /** The shown view of the given id (the tab pages each have a toolbar). */
    static View visible(View view, int id) {
        // Searches depth first and returns the first match in tree order whose view and ancestors
        // are all visible and attached; returns null when none qualifies.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View view) {
        // Resets the static lastClickTime that ThrottledClickListener keeps, so an earlier click's
        // time has no effect on this one.
        app.ui.ThrottledClickListener.lastClickTime = 0;
        view.performClick();
        idle();
    }

    static void idle() {
        // Runs every task queued on the paused main looper now, so posted UI work and callbacks
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<String> texts) {
        // Collects depth first, so texts keep tree order; TextView subclasses such as buttons are
        // included too.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
