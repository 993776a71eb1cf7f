package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules for household incomes, applied only while the income switch is checked.
 */
public final class HouseholdIncomesRulesBlock extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public static final HouseholdIncomesRulesBlock INSTANCE = new HouseholdIncomesRulesBlock();

    public HouseholdIncomesRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        inputField.e();
        return Unit.INSTANCE;
    }
}
