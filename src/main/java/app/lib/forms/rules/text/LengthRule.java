/*
 * Fails an input whose text is shorter than the bound set through atLeast, which returns the rule
 * itself for chaining.
 */
package app.lib.forms.rules.text;

import android.widget.EditText;

import androidx.annotation.NonNull;

import app.lib.forms.rules.Rule;

/**
 * The input's text must have at least a given number of characters.
 */
public final class LengthRule extends Rule<EditText> {

    /**
     * Stays 0 until atLeast is called, so by default any non-null text passes.
     */
    private int atLeast;

    @NonNull
    public LengthRule atLeast(int length) {
        atLeast = length;
        return this;
    }

    @Override
    public boolean isValid(@NonNull EditText view) {
        return view.getText() != null && view.getText().length() >= atLeast;
    }

    @NonNull
    @Override
    public String message() {
        return "Au moins " + atLeast + " caractères";
    }
}
