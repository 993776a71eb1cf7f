/*
 * Boolean supplier telling TextField.conditional whether the institution spinner sits on the
 * position of the presenter's final institution.
 */
package app.social.form;

import android.widget.Spinner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class InstitutionSelectedCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final InstitutionFormBinder parent;

    @Override
    public Boolean invoke() {
        Spinner spinner = this.parent.binding.spinner;
        Intrinsics.checkNotNullExpressionValue(spinner, "bindingInstitution.spinner");
        // With five institutions, only position 4 yields true. With an empty array the target is
        // -1, which is what getSelectedItemPosition returns when nothing is selected.
        return Boolean.valueOf(spinner.getSelectedItemPosition() == this.parent.parent.parent.parent.presenter.institutions.length - 1);
    }

    public InstitutionSelectedCheck(InstitutionFormBinder institutionFormBinder) {
        super(0);
        this.parent = institutionFormBinder;
    }
}
