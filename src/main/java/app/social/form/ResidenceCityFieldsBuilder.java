/*
 * Sets up the residence-city "other" text input so that its rules depend on the city spinner.
 * invoke pairs an IsOtherCitySelected, which reads this builder's binding and its owner's
 * presenter, with the shared ResidenceCityOtherRulesBlock.
 */
package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SpinnerFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResidenceCityFieldsBuilder extends Lambda<Unit> implements Function1<TextField, Unit> {
    public final ResidenceFieldsBuilder owner;
    public final SpinnerFieldBinding binding;

    public ResidenceCityFieldsBuilder(ResidenceFieldsBuilder residenceFieldsBuilder, SpinnerFieldBinding spinnerFieldBinding) {
        super(1);
        this.owner = residenceFieldsBuilder;
        this.binding = spinnerFieldBinding;
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.conditional(new IsOtherCitySelected(this), ResidenceCityOtherRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
