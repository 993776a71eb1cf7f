package app.social.form;

import app.ui.binding.SwitchFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gives an input field rules that apply only while the income switch is checked.
 */
public final class HouseholdIncomesBuilder extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public final SwitchFieldBinding binding;

    public HouseholdIncomesBuilder(SwitchFieldBinding switchFieldBinding) {
        super(1);
        this.binding = switchFieldBinding;
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        c.a.d.d.e formField = inputField;
        formField.b(new IsIncomeSwitchChecked(this), HouseholdIncomesRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
