package app.social.form;

/**
 * InputRulesBlock under the name the net income row takes it by (IncomeFieldsBinder).
 */
public final class ClearStateBlockN extends InputRulesBlock {
    public static final ClearStateBlockN INSTANCE = new ClearStateBlockN();
}
