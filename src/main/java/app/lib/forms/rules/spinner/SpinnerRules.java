package app.lib.forms.rules.spinner;

import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;

import app.lib.forms.rules.Rule;

/**
 * A choice must be made: a position is selected and the adapter does not disable it (a hint row
 * the adapter disables is no choice).
 */
public final class SpinnerRules extends Rule<Spinner> {

    @Override
    public boolean isValid(@NonNull Spinner view) {
        int position = view.getSelectedItemPosition();
        SpinnerAdapter adapter = view.getAdapter();
        // -1 (no selection) fails; an adapter that is not a ListAdapter cannot disable rows, so
        // any selected position of it passes.
        return position > -1 && !(adapter instanceof ListAdapter && !((ListAdapter) adapter).isEnabled(position));
    }

    @NonNull
    @Override
    public String message() {
        return "Veuillez faire un choix";
    }
}
