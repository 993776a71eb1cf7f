/*
 * Adds the residence-charges input to a field layout and binds it into every registry of the
 * shared array, with ResidenceChargesRule as its rule block. SocialPage4Builder hands one of these
 * to the presenter's addSection, together with the page's field layout and a legend.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ChargesFieldBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final FieldRegistry[] fieldRegistries;
    public final SocialPage4Builder parent;

    @Override
    public Unit invoke(LinearLayout obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutFields");
        FormPresenter formPresenter = this.parent.parent.presenter;
        FormPresenter.InputField formField = FormPresenter.InputField.RESIDENCE_CHARGES;
        // Unlike NumberOfChildrenFieldBinder, the name argument here is the enum's label rather
        // than a literal, so changing that label changes the name the field is bound under.
        FormPresenter.bindInputField(formPresenter, FormPresenter.addInputField(formPresenter, linearLayout, formField), this.fieldRegistries, formField.label, ResidenceChargesRule.INSTANCE);
        return Unit.INSTANCE;
    }

    public ChargesFieldBinder(SocialPage4Builder socialPage4Builder, FieldRegistry[] fieldRegistryArr) {
        super(1);
        this.parent = socialPage4Builder;
        this.fieldRegistries = fieldRegistryArr;
    }
}
