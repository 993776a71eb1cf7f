/*
 * Binds a checkbox to the form validation framework. Validation reads the box's checked state as a
 * boolean value, and callers can add the rule that the box must be ticked.
 */
package app.field.checkbox;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.forms.ValidationContainer;
import app.lib.forms.field.BooleanFieldValue;
import app.lib.forms.field.FieldValue;
import app.lib.forms.field.ValidatedField;
import app.lib.forms.rules.checkbox.CheckedRule;

/**
 * Validated field containing a checkbox
 */
public final class CheckBoxField
        extends ValidatedField<CheckBoxField, CompoundButton, Boolean> {

    public CheckBoxField(@NonNull ValidationContainer validationContainer,
                         @NonNull CompoundButton view,
                         @Nullable String name) {
        super(validationContainer, view, name);
    }

    @NonNull
    @Override
    public FieldValue<Boolean> createValue(int id, @NonNull String name) {
        // Reads isChecked when validation runs, so the value is the box's state at that moment,
        // not when the field was built.
        return new BooleanFieldValue(id, name, view.isChecked());
    }

    /**
     * Registers the rule that the box must be checked.
     */
    public final CheckedRule checked() {
        return addRules(new CheckedRule());
    }
}
