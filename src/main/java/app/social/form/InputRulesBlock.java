package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.text.TextField;

/**
 * Shared stateless block that calls buildRules() on the input field it is given.
 */
public final class InputRulesBlock extends Lambda<Unit> implements Function1<TextField, Unit> {
    public static final InputRulesBlock INSTANCE = new InputRulesBlock();

    public InputRulesBlock() {
        super(1);
    }

    @Override
    public Unit invoke(TextField inputField) {
        inputField.buildRules();
        return Unit.INSTANCE;
    }
}
