package app.lib.forms.rules.text;

import android.widget.EditText;

import androidx.annotation.NonNull;

import app.lib.forms.rules.Rule;

/**
 * The input must not be empty (blanks alone count as empty).
 */
public final class TextRules extends Rule<EditText> {

    @Override
    public boolean isValid(@NonNull EditText view) {
        // " a " passes; "   " fails because trim removes the blanks.
        return view.getText() != null && view.getText().toString().trim().length() > 0;
    }

    @NonNull
    @Override
    public String message() {
        return "Ce champ est obligatoire";
    }
}
