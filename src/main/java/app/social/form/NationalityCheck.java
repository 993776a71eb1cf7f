/*
 * Condition callback for NationalityOtherRule. It reads the captured nationality spinner each time
 * it runs and compares the selection with the length of the presenter's nationalities array.
 */
package app.social.form;

import android.widget.Spinner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NationalityCheck extends Lambda<Boolean> implements Function0<Boolean> {
  public final NationalityOtherRule parent;

  public NationalityCheck(NationalityOtherRule nationalityOtherRule) {
    super(0);
    this.parent = nationalityOtherRule;
  }

  @Override
  public Boolean invoke() {
    // The selection is read on every call, so the result follows what the user has picked. With
    // five nationalities, only position 4 gives true.
    Spinner spinner = parent.bindingNationality.spinner;
    // true while the last entry ("other") of the nationality list is selected
    return spinner.getSelectedItemPosition() == parent.parent.page.initializer.presenter.nationalities.length - 1;
  }
}
