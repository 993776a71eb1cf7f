/*
 * Fills the five-page social form end to end through the UI. The test loads u1 as signed in with
 * socialFormIsFilled false, opens the form from the booking tab and walks the pages in order. On
 * each page, row and find locate field rows by their label text; the test then types into a row's
 * inputEdit or picks position 1 in its spinner, and presses the page's buttonForm to move on.
 * After the last page it polls for the socialForms/u1 document and checks the copied names, the
 * parsed net income and the users flag.
 */
package com.mirivia.auptitpanier.screens.social_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import firebase.StandInData;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The social form, opened from the booking tab, filled part by part and sent, stores the answers and marks the form filled. */
@RunWith(RobolectricTestRunner.class)
public class SocialFormFragmentTest {
    private static final String DATA = "{\"firestore\": {\"users/u1\": {\"email\": \"a@b.org\", \"firstName\": \"Camille\","
            + " \"lastName\": \"Dupont\", \"role\": \"STUDENT\", \"socialFormIsFilled\": false}},"
            + " \"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"a@b.org\", \"password\": \"secret1\"}], \"currentUser\": \"u1\"}}";

    /**
     * Set before any row call, because row resolves label ids through it.
     */
    private MainActivity activity;

    @Test
    public void fillingEveryPartAndSendingStoresTheForm() throws Exception {
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(DATA.getBytes(StandardCharsets.UTF_8)));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.tab_booking).performClick();
        idle();
        // Cleared as in next, so the tab click's time has no effect on this click.
        app.ui.ThrottledClickListener.lastClickTime = 0;
        activity.findViewById(R.id.buttonFillSocialForm).performClick();
        idle();
        View page1 = activity.findViewById(R.id.socialFormPage1);

        type(page1, R.string.form_field_phone, "0470123456");
        choose(page1, R.string.form_field_sex, 1);
        choose(page1, R.string.form_field_nationality, 1);
        type(page1, R.string.form_field_birthdate, "02/03/2001");
        type(page1, R.string.form_field_birthplace, "Namur");
        choose(page1, R.string.form_field_residence_city, 1);
        next(page1);
        View page2 = activity.findViewById(R.id.socialFormPage2);
        choose(page2, R.string.form_field_civil_state, 1);
        type(page2, R.string.form_field_number_of_dependent_children, "0");
        choose(page2, R.string.form_field_institution, 1);
        type(page2, R.string.form_field_faculty, "Sciences");
        next(page2);
        View page3 = activity.findViewById(R.id.socialFormPage3);
        // Every income field gets a value; net incomes uses a comma decimal, which the form is
        // expected to store as 450.5.
        for (int label : new int[]{R.string.form_field_net_incomes, R.string.form_field_scholarship_incomes,
                R.string.form_field_family_allowances_incomes, R.string.form_field_cpas_incomes,
                R.string.form_field_unemployment_incomes, R.string.form_field_institution_incomes,
                R.string.form_field_other_incomes}) {
            type(page3, label, label == R.string.form_field_net_incomes ? "450,50" : "0");
        }
        next(page3);
        View page4 = activity.findViewById(R.id.socialFormPage4);
        choose(page4, R.string.form_field_residence, 1);
        choose(page4, R.string.form_field_residence_living, 1);
        type(page4, R.string.form_field_residence_charges, "300");
        next(page4);
        View page5 = activity.findViewById(R.id.socialFormPage5);
        for (int label : new int[]{R.string.form_field_food_expenses, R.string.form_field_transportation_expenses,
                R.string.form_field_communication_expenses, R.string.form_field_medical_expenses,
                R.string.form_field_school_expenses, R.string.form_field_energy_expenses,
                R.string.form_field_debts_expenses, R.string.form_field_leisure_expenses,
                R.string.form_field_other_expenses}) {
            type(page5, label, "10");
        }
        ((CompoundButton) row(page5, R.string.form_field_agreed_general_condition).findViewById(R.id.switchInput)).setChecked(true);
        next(page5);
        // The save is awaited by polling: up to 50 rounds of a 20 ms sleep followed by an idle,
        // about one second in all, stopping once the document appears.
        for (int i = 0; i < 50 && StandInData.documents.get("socialForms/u1") == null; i++) {
            Thread.sleep(20);
            idle();
        }

        Map<String, Object> form = StandInData.documents.get("socialForms/u1");
        assertNotNull(form);
        // firstName and lastName come from the users document, since no page types them.
        assertEquals("Camille", form.get("firstName"));
        assertEquals("Dupont", form.get("lastName"));
        // The delta is 0, so "450,50" must become exactly 450.5.
        assertEquals(450.5, ((Number) form.get("netIncomes")).doubleValue(), 0);
        assertEquals(Boolean.TRUE, StandInData.documents.get("users/u1").get("socialFormIsFilled"));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void next(View page) {
        app.ui.ThrottledClickListener.lastClickTime = 0;
        page.findViewById(R.id.buttonForm).performClick();
        idle();
    }

    private void type(View page, int label, String text) {
        ((EditText) row(page, label).findViewById(R.id.inputEdit)).setText(text);
    }

    /**
     * Idling after a selection lets work posted by the spinner run before the next field is
     * touched; type does not idle because setText changes the field at once.
     */
    private void choose(View page, int label, int position) {
        ((Spinner) row(page, label).findViewById(R.id.spinner)).setSelection(position);
        idle();
    }

    /** The field row of the page whose label is the given text. */
    private View row(View page, int label) {
        // getString turns the label id into the shown text, which find compares exactly.
        View row = find(page, activity.getString(label));
        assertNotNull(activity.getString(label), row);
        return row;
    }

    private static View find(View view, String label) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A match returns the label's parent, the row that holds both the label and its
                // input; each child is checked before its subtree, so the first match in tree
                // order wins.
                if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                    return (View) child.getParent();
                }
                View found = find(child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no TextView under view carries the label; row then fails the test with
        // the label as its message.
        return null;
    }
}
