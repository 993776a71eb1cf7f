/*
 * Makes a text input's rules conditional on an income switch. invoke pairs an
 * IsIncomeSwitchChecked, which reads this builder's binding, with the shared
 * HouseholdIncomesRulesBlock, so the switch is read when the condition is evaluated rather than
 * when this builder runs.
 */
package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SwitchFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HouseholdIncomesBuilder extends Lambda<Unit> implements Function1<TextField, Unit> {
    public final SwitchFieldBinding binding;

    public HouseholdIncomesBuilder(SwitchFieldBinding switchFieldBinding) {
        super(1);
        this.binding = switchFieldBinding;
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.conditional(new IsIncomeSwitchChecked(this), HouseholdIncomesRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
