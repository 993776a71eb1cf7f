/*
 * Condition that compares the civil-state spinner's selected position with the length of the
 * presenter's civilStates array, reached through owner.owner.parentScreen.parent.
 */
package app.social.form;

import android.widget.Spinner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CivilStateSpinnerPredicate extends Lambda<Boolean> implements Function0<Boolean> {
    public final CivilStateBuilder owner;

    public CivilStateSpinnerPredicate(CivilStateBuilder civilStateBuilder) {
        super(0);
        this.owner = civilStateBuilder;
    }

    @Override
    public Boolean invoke() {
        // With five civil states, position 4 gives true and positions 0 to 3 give false.
        Spinner spinner = this.owner.binding.spinner;
        // the last entry is the "other" choice
        return Boolean.valueOf(spinner.getSelectedItemPosition() == this.owner.owner.parentScreen.parent.presenter.civilStates.length - 1);
    }
}
