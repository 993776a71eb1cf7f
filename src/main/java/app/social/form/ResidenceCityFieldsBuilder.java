package app.social.form;

import app.ui.binding.SpinnerFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the free-text city field rules that apply only while the city spinner shows "other".
 */
public final class ResidenceCityFieldsBuilder extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public final ResidenceFieldsBuilder owner;
    public final SpinnerFieldBinding binding;

    public ResidenceCityFieldsBuilder(ResidenceFieldsBuilder residenceFieldsBuilder, SpinnerFieldBinding spinnerFieldBinding) {
        super(1);
        this.owner = residenceFieldsBuilder;
        this.binding = spinnerFieldBinding;
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        c.a.d.d.e formField = inputField;
        formField.b(new IsOtherCitySelected(this), ResidenceCityOtherRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
