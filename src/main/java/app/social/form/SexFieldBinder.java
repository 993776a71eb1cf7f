/*
 * Page-1 binder that creates the sex spinner in the given layout and binds it in one nested call.
 * SexRule receives this binder so it can climb to the presenter.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the sex spinner and registers it under "sex" in every registry held, with SexRule as
 * its extra action.
 */
public final class SexFieldBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    /**
     * The registries the spinner is bound into, as supplied by SocialPage1Builder.
     */
    public final FieldRegistry[] fieldRegistries;
    public final SocialPage1Builder parent;

    @Override
    public Unit invoke(LinearLayout obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutFields");
        FormPresenter formPresenter = this.parent.initializer.presenter;
        // addSpinnerField runs first as the inner argument, so the spinner already exists when
        // bindSpinnerField and SexRule receive it.
        FormPresenter.bindSpinnerField(formPresenter, FormPresenter.addSpinnerField(formPresenter, linearLayout, FormPresenter.ChoiceField.SEX), this.fieldRegistries, "sex", new SexRule(this));
        return Unit.INSTANCE;
    }

    public SexFieldBinder(SocialPage1Builder socialPage1Builder, FieldRegistry[] fieldRegistryArr) {
        super(1);
        this.parent = socialPage1Builder;
        this.fieldRegistries = fieldRegistryArr;
    }
}
