package app.social.form;

/**
 * EmptyCheckableBlock under the name the household incomes switch takes it by (IncomeFieldsBinder).
 */
public final class EmptyStateBlockR extends EmptyCheckableBlock {
    public static final EmptyStateBlockR INSTANCE = new EmptyStateBlockR();
}
