/*
 * Condition that compares the residence-city spinner's selected position with the length of the
 * presenter's residenceCities array, reached through owner.owner.page.initializer.
 */
package app.social.form;

import android.widget.Spinner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsOtherCitySelected extends Lambda<Boolean> implements Function0<Boolean> {
    public final ResidenceCityFieldsBuilder owner;

    public IsOtherCitySelected(ResidenceCityFieldsBuilder residenceCityFieldsBuilder) {
        super(0);
        this.owner = residenceCityFieldsBuilder;
    }

    @Override
    public Boolean invoke() {
        // With 10 cities, only position 9 gives true.
        Spinner spinner = this.owner.binding.spinner;
        // the last entry is the "other" choice
        return Boolean.valueOf(spinner.getSelectedItemPosition() == this.owner.owner.page.initializer.presenter.residenceCities.length - 1);
    }
}
