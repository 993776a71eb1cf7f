/*
 * Requires a checkbox or switch to be checked, failing with a fixed message otherwise; the rule
 * holds no state.
 */
package app.lib.forms.rules.checkbox;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import app.lib.forms.rules.Rule;

/**
 * The checkbox or switch must be checked.
 */
public final class CheckedRule extends Rule<CompoundButton> {

    @Override
    public boolean isValid(@NonNull CompoundButton view) {
        return view.isChecked();
    }

    @NonNull
    @Override
    public String message() {
        return "Doit être coché";
    }
}
