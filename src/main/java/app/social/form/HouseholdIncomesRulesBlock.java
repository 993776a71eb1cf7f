/*
 * Shared stateless block that calls buildRules() on the text input it receives;
 * HouseholdIncomesBuilder pairs it with the income-switch condition.
 */
package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.text.TextField;

public final class HouseholdIncomesRulesBlock extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final HouseholdIncomesRulesBlock INSTANCE = new HouseholdIncomesRulesBlock();

    public HouseholdIncomesRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.buildRules();
        return Unit.INSTANCE;
    }
}
