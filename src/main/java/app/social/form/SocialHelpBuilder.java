/*
 * Makes a text input's rules conditional on the social-help switch. invoke pairs an
 * IsSocialHelpSwitchChecked, which reads this builder's binding, with the shared
 * SocialHelpRulesBlock.
 */
package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SwitchFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SocialHelpBuilder extends Lambda<Unit> implements Function1<TextField, Unit> {
    public final SwitchFieldBinding binding;

    public SocialHelpBuilder(SwitchFieldBinding switchFieldBinding) {
        super(1);
        this.binding = switchFieldBinding;
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.conditional(new IsSocialHelpSwitchChecked(this), SocialHelpRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }
}
