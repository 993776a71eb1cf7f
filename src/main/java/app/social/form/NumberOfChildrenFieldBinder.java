/*
 * Adds the number-of-dependent-children input to a field layout and binds it, configured by
 * NumberOfChildrenRule, into each registry of the shared array. The presenter is reached through
 * the enclosing page-2 binder's parent.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NumberOfChildrenFieldBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final SocialFormPage2Binder parent;
    /**
     * The registries the input is bound into. The same field goes into each of them.
     */
    public final FieldRegistry[] fieldRegistries;

    @Override
    public Unit invoke(LinearLayout obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutFields");
        FormPresenter formPresenter = this.parent.parent.presenter;
        FormPresenter.InputField formField = FormPresenter.InputField.NUMBER_OF_DEPENDENT_CHILDREN;
        // The name is the literal "numberOfDependentChildren", not the enum's label as in
        // ChargesFieldBinder, so renaming the enum constant leaves it unchanged.
        FormPresenter.bindInputField(formPresenter, FormPresenter.addInputField(formPresenter, linearLayout, formField), this.fieldRegistries, "numberOfDependentChildren", NumberOfChildrenRule.INSTANCE);
        return Unit.INSTANCE;
    }

    public NumberOfChildrenFieldBinder(SocialFormPage2Binder socialFormPage2Binder, FieldRegistry[] fieldRegistryArr) {
        super(1);
        this.parent = socialFormPage2Binder;
        this.fieldRegistries = fieldRegistryArr;
    }
}
