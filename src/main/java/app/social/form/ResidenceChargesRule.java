/*
 * Stateless rule block for the residence-charges input, used by ChargesFieldBinder. Unlike
 * PhoneRule, it adds no bound after buildRules.
 */
package app.social.form;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requires the text field to be filled, and adds nothing more.
 */
public final class ResidenceChargesRule extends Lambda<Unit> implements Function1<TextField, Unit> {
    /**
     * One shared instance serves each binding, since the block keeps no state.
     */
    public static final ResidenceChargesRule INSTANCE = new ResidenceChargesRule();

    @Override
    public Unit invoke(TextField textField) {
        Intrinsics.checkNotNullParameter(textField, "$receiver");
        textField.buildRules();
        return Unit.INSTANCE;
    }

    public ResidenceChargesRule() {
        super(1);
    }
}
