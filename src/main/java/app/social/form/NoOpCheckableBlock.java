/*
 * Shared block for a CheckBoxField that does nothing: invoke leaves its argument untouched and
 * returns Unit, filling a Function1 slot that needs no work.
 */
package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.checkbox.CheckBoxField;

public final class NoOpCheckableBlock extends Lambda<Unit> implements Function1<CheckBoxField, Unit> {
    public static final NoOpCheckableBlock INSTANCE = new NoOpCheckableBlock();

    public NoOpCheckableBlock() {
        super(1);
    }

    @Override
    public Unit invoke(CheckBoxField checkableField) {
        return Unit.INSTANCE;
    }
}
