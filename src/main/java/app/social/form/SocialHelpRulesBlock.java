package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules for social help input, applied only while its switch is checked.
 */
public final class SocialHelpRulesBlock extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public static final SocialHelpRulesBlock INSTANCE = new SocialHelpRulesBlock();

    public SocialHelpRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        inputField.e();
        return Unit.INSTANCE;
    }
}
