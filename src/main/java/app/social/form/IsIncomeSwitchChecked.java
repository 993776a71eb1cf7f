/*
 * Condition that is true while the income switch in the owner's binding is checked. It reads
 * mySwitch on every call, so it follows the switch's current state.
 */
package app.social.form;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsIncomeSwitchChecked extends Lambda<Boolean> implements Function0<Boolean> {
    public final HouseholdIncomesBuilder owner;

    public IsIncomeSwitchChecked(HouseholdIncomesBuilder householdIncomesBuilder) {
        super(0);
        this.owner = householdIncomesBuilder;
    }

    @Override
    public Boolean invoke() {
        CompoundButton mySwitch = this.owner.binding.mySwitch;
        return Boolean.valueOf(mySwitch.isChecked());
    }
}
