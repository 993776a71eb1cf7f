package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules for the free-text city field, applied only while "other" is selected.
 */
public final class ResidenceCityOtherRulesBlock extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public static final ResidenceCityOtherRulesBlock INSTANCE = new ResidenceCityOtherRulesBlock();

    public ResidenceCityOtherRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        inputField.e();
        return Unit.INSTANCE;
    }
}
