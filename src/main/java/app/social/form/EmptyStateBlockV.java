package app.social.form;

/**
 * NoOpCheckableBlock under the name the social help switch takes it by (IncomeFieldsBinder).
 */
public final class EmptyStateBlockV extends NoOpCheckableBlock {
    public static final EmptyStateBlockV INSTANCE = new EmptyStateBlockV();
}
