/*
 * Builds the residence group of page 4: a RESIDENCE spinner, a RESIDENCE_OTHER input and a
 * RESIDENCE_LIVING spinner, all bound into the shared registries. The other input's rule is a
 * ResidenceSectionBinder that holds the residence spinner, and DialogUtils.linkOtherField ties the
 * input's root view to that spinner and the presenter's residences. Each spinner gets its own
 * ResidenceSpinnerRule, built from this binder with 0 or 1.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.ui.binding.InputFieldBinding;
import app.ui.binding.SpinnerFieldBinding;
import app.validation.FieldRegistry;

import common.util.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ResidenceFieldsBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final FieldRegistry[] fieldRegistries;
    public final SocialPage4Builder parent;

    @Override
    public Unit invoke(LinearLayout obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutFields");
        FormPresenter formPresenter = this.parent.parent.presenter;
        // The spinner must exist before the "other" input is bound, because the input's rule and
        // the linkOtherField call both take it.
        SpinnerFieldBinding bindingResidence = FormPresenter.addSpinnerField(formPresenter, linearLayout, FormPresenter.ChoiceField.RESIDENCE);
        FormPresenter formPresenter2 = this.parent.parent.presenter;
        FormPresenter.InputField formField = FormPresenter.InputField.RESIDENCE_OTHER;
        // The other input is created before any binding, so its root view is ready for
        // linkOtherField below.
        InputFieldBinding bindingResidenceOther = FormPresenter.addInputField(formPresenter2, linearLayout, formField);
        FormPresenter formPresenter3 = this.parent.parent.presenter;
        FieldRegistry[] fieldRegistryArr = this.fieldRegistries;
        String label = formField.label;
        // The input is bound under its enum label, while the two spinners below use the literal
        // names "residence" and "residenceLiving".
        FormPresenter.bindInputField(formPresenter3, bindingResidenceOther, fieldRegistryArr, label, new ResidenceSectionBinder(this, bindingResidence));
        LinearLayout residenceOtherRoot = bindingResidenceOther.rootView;
        Intrinsics.checkNotNullExpressionValue(residenceOtherRoot, "bindingResidenceOther.root");
        // By this point both the spinner and the input exist and the input is already bound. The
        // residence spinner itself is bound only after the link.
        DialogUtils.linkOtherField(bindingResidence, residenceOtherRoot, this.parent.parent.presenter.residences);
        FormPresenter formPresenter4 = this.parent.parent.presenter;
        FieldRegistry[] fieldRegistryArr2 = this.fieldRegistries;
        // The 0 here and the 1 below distinguish the two spinner bindings that share the one rule
        // class.
        FormPresenter.bindSpinnerField(formPresenter4, bindingResidence, fieldRegistryArr2, "residence", new ResidenceSpinnerRule(0, this));
        FormPresenter formPresenter5 = this.parent.parent.presenter;
        // The living spinner is added after the linked pair, so it follows them in the order of
        // calls on this layout.
        SpinnerFieldBinding bindingResidenceLiving = FormPresenter.addSpinnerField(formPresenter5, linearLayout, FormPresenter.ChoiceField.RESIDENCE_LIVING);
        FieldRegistry[] fieldRegistryArr3 = this.fieldRegistries;
        FormPresenter.bindSpinnerField(formPresenter5, bindingResidenceLiving, fieldRegistryArr3, "residenceLiving", new ResidenceSpinnerRule(1, this));
        return Unit.INSTANCE;
    }

    public ResidenceFieldsBinder(SocialPage4Builder socialPage4Builder, FieldRegistry[] fieldRegistryArr) {
        super(1);
        this.parent = socialPage4Builder;
        this.fieldRegistries = fieldRegistryArr;
    }
}
