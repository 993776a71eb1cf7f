package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SwitchFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Attaches rules to an input field that apply only while the linked switch is checked.
 */
public final class JobTypeRule extends Lambda<Unit> implements Function1<TextField, Unit> {
    /**
     * The switch that decides whether JobTypeRulesBlock's rules apply.
     */
    public final SwitchFieldBinding binding;

    public JobTypeRule(SwitchFieldBinding switchFieldBinding) {
        super(1);
        // Arity 1, for the single input field invoke takes.
        this.binding = switchFieldBinding;
    }

    /**
     * The check is given this rule, which holds the switch binding.
     */
    @Override
    public Unit invoke(TextField inputField) {
        // The switch is read through IsWorkingCheck at the time the condition is evaluated,
        // not when the block is built.
        inputField.conditional(new IsWorkingCheck(this), JobTypeRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
