/*
 * Sets up the civil-state "other" text input so that its rules are paired with a spinner
 * condition. invoke hands conditional a CivilStateSpinnerPredicate, which reads this builder's
 * binding and owner, together with the shared CivilStateOtherRulesBlock.
 */
package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SpinnerFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CivilStateBuilder extends Lambda<Unit> implements Function1<TextField, Unit> {
    public final CivilStateFieldsBinder owner;
    public final SpinnerFieldBinding binding;

    public CivilStateBuilder(CivilStateFieldsBinder civilStateFieldsBinder, SpinnerFieldBinding spinnerFieldBinding) {
        super(1);
        this.owner = civilStateFieldsBinder;
        this.binding = spinnerFieldBinding;
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.conditional(new CivilStateSpinnerPredicate(this), CivilStateOtherRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
