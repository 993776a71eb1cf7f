/*
 * Holds one builder per other-income field of page 3; invoking any of them calls the field's
 * buildRules and returns Unit, the same for all six.
 */
package app.social.form;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules of the six other incomes of page 3 (one instance per field): each amount is required.
 */
public final class IncomeFieldRule extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final IncomeFieldRule scholarship = new IncomeFieldRule();
    public static final IncomeFieldRule familyAllowances = new IncomeFieldRule();
    public static final IncomeFieldRule cpas = new IncomeFieldRule();
    public static final IncomeFieldRule unemployment = new IncomeFieldRule();
    public static final IncomeFieldRule institution = new IncomeFieldRule();
    public static final IncomeFieldRule other = new IncomeFieldRule();

    /**
     * Private, so these six constants are the only instances; super(1) records the lambda's arity
     * of one parameter.
     */
    private IncomeFieldRule() {
        super(1);
    }

    @Override
    public Unit invoke(TextField field) {
        field.buildRules();
        return Unit.INSTANCE;
    }
}
