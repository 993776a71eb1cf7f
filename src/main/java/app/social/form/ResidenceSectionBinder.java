/*
 * Rule block for the other-residence input. It passes TextField.conditional a
 * ResidenceLastSelectedCheck, built on this binder so the check can reach the residence spinner,
 * with ResidenceOtherRulesBlock as the rules.
 */
package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SpinnerFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ResidenceSectionBinder extends Lambda<Unit> implements Function1<TextField, Unit> {
    /**
     * This is the RESIDENCE spinner that ResidenceFieldsBinder created before constructing this
     * binder.
     */
    public final SpinnerFieldBinding binding;
    public final ResidenceFieldsBinder parent;

    @Override
    public Unit invoke(TextField textField) {
        Intrinsics.checkNotNullParameter(textField, "$receiver");
        textField.conditional(new ResidenceLastSelectedCheck(this), ResidenceOtherRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }

    public ResidenceSectionBinder(ResidenceFieldsBinder residenceFieldsBinder, SpinnerFieldBinding spinnerFieldBinding) {
        super(1);
        this.parent = residenceFieldsBinder;
        this.binding = spinnerFieldBinding;
    }
}
