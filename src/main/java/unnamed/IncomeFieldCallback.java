package unnamed;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules of the six other incomes of page 3 (one instance per field): each amount is required.
 */
public final class IncomeFieldCallback extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final IncomeFieldCallback scholarship = new IncomeFieldCallback();
    public static final IncomeFieldCallback familyAllowances = new IncomeFieldCallback();
    public static final IncomeFieldCallback cpas = new IncomeFieldCallback();
    public static final IncomeFieldCallback unemployment = new IncomeFieldCallback();
    public static final IncomeFieldCallback institution = new IncomeFieldCallback();
    public static final IncomeFieldCallback other = new IncomeFieldCallback();

    private IncomeFieldCallback() {
        super(1);
    }

    @Override
    public Unit invoke(TextField field) {
        field.buildRules();
        return Unit.INSTANCE;
    }
}
