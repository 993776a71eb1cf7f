/*
 * Drives the delete-account flow through the real activity: SettingsScreenTest's helpers load the
 * signed-in account u1 into StandInData, open the settings and click the delete row, and the
 * delete button then shows a MaterialDialog whose input field takes the confirmation word. One
 * test types the accepted word and presses the positive button, expecting the account and its
 * users document to be gone. The other types a near miss and expects an input error, a disabled
 * positive button and the data left in place.
 */
package com.mirivia.auptitpanier.screens;

import static com.mirivia.auptitpanier.screens.SettingsScreenTest.click;
import static com.mirivia.auptitpanier.screens.SettingsScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings' delete row opens the delete screen; its button, confirmed with the typed word, deletes the account, and not with another word. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountScreenTest {
    @Test
    public void deleteRowOpensTheScreenThatDeletesTheAccount() throws Exception {
        MainActivity activity = SettingsScreenTest.openSettings();
        SettingsScreenTest.clickRow(activity, "Supprimer mon compte");
        View button = activity.findViewById(R.id.buttonDeleteMyAccount);
        assertNotNull(button);

        // click resets the click time and idles the main looper, so the dialog exists before
        // getLatestDialog reads it.
        click(button);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The test expects capitalised "Supprimer" to pass even though the error message quotes it
        // in lower case.
        DialogInputExtKt.getInputField(confirm).setText("Supprimer");
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        // Idling runs the posted deletion work before the StandInData maps are checked.
        idle();

        assertFalse(StandInData.accounts.containsKey("u1"));
        assertNull(StandInData.documents.get("users/u1"));
    }

    @Test
    public void wrongConfirmationWordKeepsTheAccount() throws Exception {
        MainActivity activity = SettingsScreenTest.openSettings();
        SettingsScreenTest.clickRow(activity, "Supprimer mon compte");
        click(activity.findViewById(R.id.buttonDeleteMyAccount));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(confirm).setText("Supprimez");
        // No click happens here: the assertions rely on the dialog checking the text as it
        // changes, which sets the error and disables the positive button.
        idle();

        assertEquals("Veuillez écrire « supprimer »", String.valueOf(DialogInputExtKt.getInputField(confirm).getError()));
        assertFalse(DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).isEnabled());
        assertTrue(StandInData.accounts.containsKey("u1"));
        assertNotNull(StandInData.documents.get("users/u1"));
    }
}
