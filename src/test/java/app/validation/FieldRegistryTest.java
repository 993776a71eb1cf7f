/*
 * Builds a FieldRegistry on a real Robolectric form with three fields, then checks what validate
 * returns. The phone field gets PhoneRule, and the social help amount is tied to a switch through
 * SocialHelpBuilder. The sex spinner's first row is a disabled hint. The ValidationResult carries
 * errors as name and message pairs in the order the assertions show, plus typed values keyed by
 * field name. Errors are also set on the EditText views themselves.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.field.spinner.SpinnerField;
import app.field.text.TextField;
import app.lib.forms.ValidationContainer;
import app.social.form.PhoneRule;
import app.social.form.SocialHelpBuilder;
import app.ui.binding.SwitchFieldBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The social form's rules on a form: required, phone length, switch-bound amount, spinner hint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FieldRegistryTest {
    /**
     * Wrapped in the Material Components theme because SwitchMaterial needs a Material theme to be
     * created.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);
    /**
     * Every field below is built on this registry's validationContainer, so all of them report
     * into the same container.
     */
    private final FieldRegistry form = new FieldRegistry(new ValidationContainer(context));
    private final EditText phone = new EditText(context);
    private final EditText socialHelp = new EditText(context);
    private final SwitchMaterial hasSocialHelp = new SwitchMaterial(context);
    private final Spinner sex = new Spinner(context);

    private void buildForm() {
        TextField phoneField = new TextField(form.validationContainer, phone, "phone");
        // The rules are attached before the field is registered, as each field below also does.
        PhoneRule.INSTANCE.invoke(phoneField);
        form.addField(phoneField);
        SwitchFieldBinding binding = new SwitchFieldBinding(new LinearLayout(context), new LinearLayout(context),
                hasSocialHelp, new TextView(context), new TextView(context), new TextView(context));
        TextField socialHelpField = new TextField(form.validationContainer, socialHelp, "socialHelpIncomes");
        // The binding holds the switch, so the amount's requirement follows the switch's state.
        new SocialHelpBuilder(binding).invoke(socialHelpField);
        form.addField(socialHelpField);
        // The first row is a hint the adapter disables, as the form's spinners have.
        sex.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, Arrays.asList("Sexe", "F", "M")) {
            // Position 0 is disabled, so leaving the spinner on it counts as no choice.
            @Override public boolean isEnabled(int position) { return position != 0; }
        });
        SpinnerField sexField = new SpinnerField(form.validationContainer, sex, "sex");
        // The spinner builds its own rules from its adapter before it is added.
        sexField.buildRules();
        form.addField(sexField);
    }

    @Test
    public void emptyFormFailsOnRequiredFieldsOnly() {
        buildForm();
        ValidationResult result = form.validate(false);
        assertFalse(result.isValid());
        // Phone: required and at least 9 characters; sex: the hint is no choice; the social help
        // amount is not required while its switch is off.
        assertEquals(Arrays.asList("phone", "phone", "sex"), Arrays.asList(result.errors.stream().map(e -> e.name).toArray()));
        // The first error is also written onto the EditText, not only into the result.
        assertEquals("Ce champ est obligatoire", phone.getError().toString());
    }

    @Test
    public void filledFormIsValidAndGivesValues() {
        buildForm();
        phone.setText("0470 12");
        // "0470 12" has 7 characters counting the space, below the minimum of 9, so the length
        // message comes first.
        assertEquals("Au moins 9 caractères", form.validate(true).errors.get(0).message);
        phone.setText("0470123456");
        hasSocialHelp.setChecked(true);
        sex.setSelection(2);
        // The phone now has 10 digits and the sex is row 2. Turning the switch on makes the amount
        // required, so it is the only error left.
        assertEquals(Arrays.asList("socialHelpIncomes"), Arrays.asList(form.validate(false).errors.stream().map(e -> e.name).toArray()));
        // Surrounding spaces and a comma decimal separator are accepted: the value parses as 12.5.
        socialHelp.setText(" 12,5 ");
        ValidationResult result = form.validate(false);
        assertTrue(result.isValid());
        // A valid pass clears the error set on the phone by the earlier validations.
        assertNull(phone.getError());
        assertEquals(12.5, result.values.get("socialHelpIncomes").asDouble(), 0);
        // The spinner's value is the selected position, 2, not the row text.
        assertEquals(Integer.valueOf(2), result.values.get("sex").asInt());
        assertEquals("0470123456", result.values.get("phone").asString());
    }
}
