/*
 * Condition that is true while the social-help switch in the owner's binding is checked. It reads
 * mySwitch on each call, so it tracks the switch's current state.
 */
package app.social.form;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsSocialHelpSwitchChecked extends Lambda<Boolean> implements Function0<Boolean> {
    public final SocialHelpBuilder owner;

    public IsSocialHelpSwitchChecked(SocialHelpBuilder socialHelpBuilder) {
        super(0);
        this.owner = socialHelpBuilder;
    }

    @Override
    public Boolean invoke() {
        CompoundButton mySwitch = this.owner.binding.mySwitch;
        return Boolean.valueOf(mySwitch.isChecked());
    }
}
