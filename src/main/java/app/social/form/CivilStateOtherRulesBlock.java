package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules for the free-text civil state field, applied only while "other" is selected.
 */
public final class CivilStateOtherRulesBlock extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public static final CivilStateOtherRulesBlock INSTANCE = new CivilStateOtherRulesBlock();

    public CivilStateOtherRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        inputField.e();
        return Unit.INSTANCE;
    }
}
