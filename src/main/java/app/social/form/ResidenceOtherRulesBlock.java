/*
 * A stateless callback that only builds the rules of the given text field, so the single shared
 * INSTANCE serves every binding.
 */
package app.social.form;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResidenceOtherRulesBlock extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final ResidenceOtherRulesBlock INSTANCE = new ResidenceOtherRulesBlock();
    public ResidenceOtherRulesBlock(){super(1);}

    @Override
    public Unit invoke(TextField textField) {
        textField.buildRules();
        return Unit.INSTANCE;
    }

}
