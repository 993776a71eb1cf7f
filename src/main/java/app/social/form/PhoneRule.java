/*
 * Shared, stateless rule block that PhoneFieldBinder passes to bindInputField for the phone input.
 */
package app.social.form;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requires the text field to be filled with at least 9 characters.
 */
public final class PhoneRule extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final PhoneRule INSTANCE = new PhoneRule();

    @Override
    public Unit invoke(TextField textField) {
        Intrinsics.checkNotNullParameter(textField, "$receiver");
        textField.buildRules();
        // The bound is added after buildRules on the same field. An eight-character number falls
        // short of 9.
        textField.length().atLeast(9);
        return Unit.INSTANCE;
    }

    public PhoneRule() {
        super(1);
    }
}
