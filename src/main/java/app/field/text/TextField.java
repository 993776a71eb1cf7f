/*
 * Binds an EditText to the form validation framework. Validation reads the current text as the
 * field's value, and errors are shown on the EditText itself. Callers add text rules through
 * buildRules or a length rule through length, and both are registered on the field before they are
 * returned.
 */
package app.field.text;

import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.forms.ValidationContainer;
import app.lib.forms.field.FieldValue;
import app.lib.forms.field.FormError;
import app.lib.forms.field.TextFieldValue;
import app.lib.forms.field.ValidatedField;
import app.lib.forms.rules.text.LengthRule;
import app.lib.forms.rules.text.TextRules;

import kotlin.Unit;

/**
 * Text validation and rules
 */
public class TextField extends ValidatedField<TextField, EditText, CharSequence> {

    public TextField(@NonNull ValidationContainer validationContainer,
                     @NonNull EditText view,
                     @Nullable String name) {
        super(validationContainer, view, name);

        // Only the first error is shown. An empty list passes null to setError, which clears any
        // error still displayed.
        errorListener = (editText, errors) -> {
            final FormError error = errors.isEmpty() ? null : errors.get(0);
            view.setError(error != null ? error.message : null);
            return Unit.INSTANCE;
        };
    }

    @Nullable
    @Override
    public FieldValue<CharSequence> createValue(int id, @NonNull String name) {
        final Editable text = view.getText();
        // A null text fails the instanceof test and gives no value, so FieldRegistry.validate
        // leaves this field out of its values.
        return text instanceof CharSequence
                ? new TextFieldValue(id, name, (CharSequence) text)
                : null;
    }

    public final TextRules buildRules() {
        final TextRules rules = new TextRules();
        addRules(rules);
        return rules;
    }

    /**
     * Registers a length rule on this field and returns it to be bounded.
     */
    public final LengthRule length() {
        return addRules(new LengthRule());
    }
}
