package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the residence city spinner's field is set up: calls e() on it, then lets the presenter
 * configure it.
 */
public final class ResidenceCityChangeListener extends Lambda implements Function1<c.a.d.d.j.a, Unit> {
    public final ResidenceFieldsBuilder owner;

    public ResidenceCityChangeListener(ResidenceFieldsBuilder residenceFieldsBuilder) {
        super(1);
        this.owner = residenceFieldsBuilder;
    }

    @Override
    public Unit invoke(c.a.d.d.j.a spinnerField) {
        // e() is called before the presenter configures the field.
        spinnerField.e();
        FormPresenter.configureSpinnerField(this.owner.page.initializer.presenter, spinnerField);
        return Unit.INSTANCE;
    }
}
