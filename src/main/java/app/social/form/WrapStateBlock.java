package app.social.form;

import app.ui.binding.SwitchFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Attaches rules to an input field that apply only while the linked switch is checked.
 */
public final class WrapStateBlock extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public final SwitchFieldBinding binding;

    public WrapStateBlock(SwitchFieldBinding switchFieldBinding) {
        super(1);
        this.binding = switchFieldBinding;
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        c.a.d.d.e formField = inputField;
        // The switch is read through IsWrapSwitchChecked at the time the condition is evaluated,
        // not when the block is built.
        formField.b(new IsWrapSwitchChecked(this), ClearStateBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
