/*
 * Covers the auth screen reached by an anonymous user's booking tap. openAuth loads one shop and
 * one student account with no current user, then opens the shop and taps booking, returning the
 * auth MotionLayout. Each test calls it first, since it also sets the shared activity field. click
 * clears the click timer and runs pending work after each tap. type and error reach a field's
 * inner EditText or error line by id. The tests cover sign-in, a wrong password, sign-up, the
 * sign-up rules and the password-reset mail.
 */
package com.mirivia.auptitpanier.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Map;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An anonymous user's booking tap on a shop opens the auth screen, where signing in with an account takes effect;
 * a wrong password, the sign-up rules, sign-up itself and the password-reset link.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest {
    /**
     * Set by openAuth; null until a test calls it.
     */
    private MainActivity activity;

    @Test
    public void bookingAsAnonymousOpensAuthAndSignsIn() throws Exception {
        MotionLayout auth = openAuth();
        assertNotNull(auth);
        // The screen starts on the home state.
        assertEquals(R.id.state_home, auth.getCurrentState());
        click(activity.findViewById(R.id.buttonGoToConnexionScreen));
        // The button sets the transition's end state to the sign-in part.
        assertEquals(R.id.state_connexion, auth.getEndState());
        View connexion = activity.findViewById(R.id.constraintLayoutPartConnexion);
        type(connexion, R.id.inputEmail, "u@b.org");
        type(connexion, R.id.inputPassword, "secret123");
        // commonButtonState is the part's submit control, which also holds its error line.
        click(connexion.findViewById(R.id.commonButtonState));

        assertEquals("u1", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Once signed in, the auth layout is no longer in the view tree.
        assertNull(activity.findViewById(R.id.motionLayoutAuth));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysOnAuth() throws Exception {
        openAuth();
        click(activity.findViewById(R.id.buttonGoToConnexionScreen));
        View connexion = activity.findViewById(R.id.constraintLayoutPartConnexion);
        type(connexion, R.id.inputEmail, "u@b.org");
        type(connexion, R.id.inputPassword, "wrong-password");
        click(connexion.findViewById(R.id.commonButtonState));

        TextView error = connexion.findViewById(R.id.commonButtonState).findViewById(R.id.textViewError);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The sign-in failure's message is shown unchanged on the submit control's error line.
        assertEquals("The password is invalid or the user does not have a password.", error.getText().toString());
        assertNotNull(activity.findViewById(R.id.motionLayoutAuth));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A failed sign-in leaves either no user or an anonymous one.
        assertTrue(user == null || user.isAnonymous());

        // After the failure, back still leads to the auth home screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The toolbar shows the auth title again.
        assertEquals(activity.getString(R.string.authentification), ((TextView) activity.findViewById(R.id.textViewToolbarTitle)).getText().toString());
    }

    @Test
    public void signUpCreatesTheAccountAndItsUserDocument() throws Exception {
        openAuth();
        click(activity.findViewById(R.id.buttonGoToSubscriptionScreen));
        View subscription = activity.findViewById(R.id.constraintLayoutPartSubscription);
        type(subscription, R.id.inputFirsName, "Alix");
        type(subscription, R.id.inputLastName, "Martin");
        type(subscription, R.id.inputEmail, "alix@b.org");
        type(subscription, R.id.inputPassword, "motdepasse");
        click(subscription.findViewById(R.id.commonButtonState));

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("alix@b.org", user.getEmail());
        // The new account is recorded in StandInData.accounts under its uid with the typed
        // password.
        assertEquals("motdepasse", StandInData.accounts.get(user.getUid()).password);
        // A user document is created at users/<uid> with the typed fields.
        Map<String, Object> document = StandInData.documents.get("users/" + user.getUid());
        assertEquals("alix@b.org", document.get("email"));
        assertEquals("Alix", document.get("firstName"));
        assertEquals("Martin", document.get("lastName"));
        assertNull(activity.findViewById(R.id.motionLayoutAuth));
    }

    @Test
    public void signUpRulesShowTheFieldErrorsAndCreateNothing() throws Exception {
        openAuth();
        click(activity.findViewById(R.id.buttonGoToSubscriptionScreen));
        View subscription = activity.findViewById(R.id.constraintLayoutPartSubscription);
        // Counted before submitting so the check below proves no account was added.
        int accounts = StandInData.accounts.size();
        // Each value breaks one rule: a first name of 1 character below 2, a blank last name, an
        // email without a domain and a password of 5 characters below 6.
        type(subscription, R.id.inputFirsName, "A");
        type(subscription, R.id.inputLastName, " ");
        type(subscription, R.id.inputEmail, "alix@");
        type(subscription, R.id.inputPassword, "12345");
        click(subscription.findViewById(R.id.commonButtonState));

        assertEquals("Le champ Prénom doit contenir au moins 2 caractères.", error(subscription, R.id.inputFirsName));
        assertEquals("Ce champ ne peut pas être vide.", error(subscription, R.id.inputLastName));
        assertEquals("Cette adresse e-mail n'est pas valide.", error(subscription, R.id.inputEmail));
        assertEquals("Le champ Mot de passe doit contenir au moins 6 caractères.", error(subscription, R.id.inputPassword));
        assertEquals(accounts, StandInData.accounts.size());
        assertNotNull(activity.findViewById(R.id.motionLayoutAuth));
    }

    @Test
    public void passwordForgottenSendsTheResetMail() throws Exception {
        openAuth();
        click(activity.findViewById(R.id.buttonGoToConnexionScreen));
        View connexion = activity.findViewById(R.id.constraintLayoutPartConnexion);
        // The surrounding spaces are trimmed: the reset is requested for the bare address.
        type(connexion, R.id.inputEmail, " u@b.org ");
        click(connexion.findViewById(R.id.textViewPasswordForgotten));

        assertEquals(Collections.singletonList("u@b.org"), StandInData.passwordResetEmails);
        // A dialog is shown after the request.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the app with a shop and an account, signed out, and taps the shop's booking button. */
    private MotionLayout openAuth() throws Exception {
        StandInData.reset();
        // currentUser null starts the app signed out, so booking leads to auth.
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {"
                + "\"shops/s1\": {\"name\": \"Panier\", \"street\": \"Rue\", \"postalCode\": 1050, \"city\": \"Ixelles\","
                + " \"coordinates\": {\"$geopoint\": [50.83, 4.36]}, \"isActive\": true, \"daysOfWeek\": [1]},"
                + "\"users/u1\": {\"email\": \"u@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\", \"role\": \"STUDENT\"}},"
                + "\"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"u@b.org\", \"password\": \"secret123\"}], \"currentUser\": null}}").getBytes()));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(activity.findViewById(R.id.tab_shops));
        RecyclerView shops = activity.findViewById(R.id.recyclerView);
        // Lays the shop list out so its first row exists to be tapped.
        shops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 1080, 2000);
        click(shops.getChildAt(0));
        click(activity.findViewById(R.id.buttonBooking));
        // Null when the auth screen was not shown.
        return activity.findViewById(R.id.motionLayoutAuth);
    }

    /**
     * The field id finds the field's container, and editTextValue finds its input inside it.
     */
    private static void type(View part, int input, String text) {
        ((EditText) part.findViewById(input).findViewById(R.id.editTextValue)).setText(text);
    }

    /** The error line under the field, or null when hidden. */
    private static String error(View part, int input) {
        TextView error = part.findViewById(input).findViewById(R.id.textViewError);
        // Returns the text only while the error line is VISIBLE.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    private void click(View view) {
        // lastClickTime is reset to 0 before every click so a click soon after another is not held
        // back.
        app.ui.ThrottledClickListener.lastClickTime = 0;
        view.performClick();
        idle();
    }

    private void idle() {
        // Runs every task queued on the main looper, so the click's effects are done before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
