/*
 * Binds a Spinner to the form validation framework. Validation records the selected item's
 * position as an integer value, and buildRules gives callers a rule set to configure.
 */
package app.field.spinner;

import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.forms.ValidationContainer;
import app.lib.forms.field.FieldValue;
import app.lib.forms.field.SelectionValue;
import app.lib.forms.field.ValidatedField;
import app.lib.forms.rules.spinner.SpinnerRules;

/**
 * Validated field containing a spinner
 */
public final class SpinnerField
        extends ValidatedField<SpinnerField, Spinner, Integer> {

    public SpinnerField(@NonNull ValidationContainer validationContainer,
                        @NonNull Spinner view,
                        @Nullable String name) {
        super(validationContainer, view, name);
    }

    @NonNull
    @Override
    public FieldValue<Integer> createValue(int id, @NonNull String name) {
        // Spinner reports AdapterView.INVALID_POSITION, -1, when nothing is selected, so in that
        // case the rules see -1.
        return new SelectionValue(id, name, view.getSelectedItemPosition());
    }

    public final SpinnerRules buildRules() {
        final SpinnerRules rules = new SpinnerRules();
        // The rules are registered before they are returned, so settings the caller makes
        // afterwards still apply to this field.
        addRules(rules);
        return rules;
    }
}
