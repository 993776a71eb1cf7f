/*
 * Shared stateless block that calls buildRules() on the text input it receives; CivilStateBuilder
 * pairs it with the civil-state spinner condition.
 */
package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.text.TextField;

public final class CivilStateOtherRulesBlock extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final CivilStateOtherRulesBlock INSTANCE = new CivilStateOtherRulesBlock();

    public CivilStateOtherRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.buildRules();
        return Unit.INSTANCE;
    }
}
