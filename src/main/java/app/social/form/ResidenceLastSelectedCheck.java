/*
 * Reports whether the residence spinner currently shows the last entry of the presenter's
 * residences array.
 */
package app.social.form;

import android.widget.Spinner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResidenceLastSelectedCheck extends Lambda<Boolean> implements Function0<Boolean> {
        public final ResidenceSectionBinder parentBinding;
        public ResidenceLastSelectedCheck(ResidenceSectionBinder parentBinding){
            super(0);
            this.parentBinding = parentBinding;
        }

        @Override public Boolean invoke() {
            Spinner spinnerResidence = parentBinding.binding.spinner;
            Intrinsics.checkNotNullExpressionValue(spinnerResidence, "bindingResidence.spinner");
            // With four residences this is true only at position 3. With no selection the position
            // is -1, which matches only when the array is empty.
            return spinnerResidence.getSelectedItemPosition() == parentBinding.parent.parent.parent.presenter.residences.length - 1;
        }
    }
