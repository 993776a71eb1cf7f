package unnamed;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules of the nine monthly expenses of page 5 (one instance per field): each amount is required.
 */
public final class ExpenseFieldCallback extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final ExpenseFieldCallback food = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback transportation = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback communication = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback medical = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback school = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback energy = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback debts = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback leisure = new ExpenseFieldCallback();
    public static final ExpenseFieldCallback other = new ExpenseFieldCallback();

    private ExpenseFieldCallback() {
        super(1);
    }

    @Override
    public Unit invoke(TextField field) {
        field.buildRules();
        return Unit.INSTANCE;
    }
}
