/*
 * Shared predicate that is true when a spinner's selected position is anything other than 0;
 * position 0 gives false and position 3 gives true.
 */
package app.social.form;

import android.widget.Spinner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpinnerSelectedPredicate extends Lambda<Boolean> implements Function1<Spinner, Boolean> {
    public static final SpinnerSelectedPredicate INSTANCE = new SpinnerSelectedPredicate();

    public SpinnerSelectedPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(Spinner spinner) {
        return spinner.getSelectedItemPosition() != 0;
    }
}
