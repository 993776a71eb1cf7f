/*
 * Holds one rule builder per monthly expense field; invoked with a field, each just calls that
 * field's buildRules, so all nine behave alike.
 */
package app.social.form;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules of the nine monthly expenses of page 5 (one instance per field): each amount is required.
 */
public final class ExpenseFieldRule extends Lambda<Unit> implements Function1<TextField, Unit> {
    /**
     * Separate instances give each field its own builder object, though they share no state and
     * act the same.
     */
    public static final ExpenseFieldRule food = new ExpenseFieldRule();
    public static final ExpenseFieldRule transportation = new ExpenseFieldRule();
    public static final ExpenseFieldRule communication = new ExpenseFieldRule();
    public static final ExpenseFieldRule medical = new ExpenseFieldRule();
    public static final ExpenseFieldRule school = new ExpenseFieldRule();
    public static final ExpenseFieldRule energy = new ExpenseFieldRule();
    public static final ExpenseFieldRule debts = new ExpenseFieldRule();
    public static final ExpenseFieldRule leisure = new ExpenseFieldRule();
    public static final ExpenseFieldRule other = new ExpenseFieldRule();

    /**
     * Private, so these nine stay the only instances; 1 is the arity Kotlin's Lambda records for a
     * one-argument function.
     */
    private ExpenseFieldRule() {
        super(1);
    }

    @Override
    public Unit invoke(TextField field) {
        field.buildRules();
        return Unit.INSTANCE;
    }
}
