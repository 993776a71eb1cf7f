/*
 * Shared stateless block that calls buildRules() on the text input it receives; SocialHelpBuilder
 * pairs it with the social-help switch condition.
 */
package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.text.TextField;

public final class SocialHelpRulesBlock extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final SocialHelpRulesBlock INSTANCE = new SocialHelpRulesBlock();

    public SocialHelpRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.buildRules();
        return Unit.INSTANCE;
    }
}
