/*
 * Condition callback for JobTypeRule. It returns whether the switch in that rule's binding is
 * checked, and reads it fresh on each call.
 */
package app.social.form;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsWorkingCheck extends Lambda<Boolean> implements Function0<Boolean> {
  public final JobTypeRule parent;

  public IsWorkingCheck(JobTypeRule jobTypeRule) {
    super(0);
    this.parent = jobTypeRule;
  }

  @Override
  public Boolean invoke() {
    CompoundButton compoundButton = parent.binding.mySwitch;
    return compoundButton.isChecked();
  }
}
