/*
 * Shared stateless block that calls buildRules() on the text input it receives;
 * ResidenceCityFieldsBuilder pairs it with the other-city spinner condition.
 */
package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.text.TextField;

public final class ResidenceCityOtherRulesBlock extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final ResidenceCityOtherRulesBlock INSTANCE = new ResidenceCityOtherRulesBlock();

    public ResidenceCityOtherRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.buildRules();
        return Unit.INSTANCE;
    }
}
