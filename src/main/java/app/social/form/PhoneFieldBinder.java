/*
 * Adds the phone input to a page-1 field layout and binds it under "phone" into each registry of
 * the shared array, with PhoneRule adding its minimum length. The presenter comes from the
 * enclosing SocialPage1Builder's initializer.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFieldBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final FieldRegistry[] fieldRegistries;
    public final SocialPage1Builder parent;

    @Override
    public Unit invoke(LinearLayout obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutFields");
        // Page-1 binders reach the presenter through initializer, whereas page-4 binders use
        // parent.
        FormPresenter formPresenter = this.parent.initializer.presenter;
        // The enum constant only picks which input addInputField creates. The name it is bound
        // under is the literal passed below.
        FormPresenter.InputField formField = FormPresenter.InputField.PHONE;
        // The extra action passed here is PhoneRule, so the phone field receives that
        // rule configuration.
        FormPresenter.bindInputField(formPresenter, FormPresenter.addInputField(formPresenter, linearLayout, formField), this.fieldRegistries, "phone", PhoneRule.INSTANCE);
        return Unit.INSTANCE;
    }

    public PhoneFieldBinder(SocialPage1Builder socialPage1Builder, FieldRegistry[] fieldRegistryArr) {
        super(1);
        this.parent = socialPage1Builder;
        this.fieldRegistries = fieldRegistryArr;
    }
}
