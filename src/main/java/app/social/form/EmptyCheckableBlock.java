package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared block that leaves the checkable field unchanged.
 */
public final class EmptyCheckableBlock extends Lambda implements Function1<c.a.d.d.h.a, Unit> {
    public static final EmptyCheckableBlock INSTANCE = new EmptyCheckableBlock();

    public EmptyCheckableBlock() {
        super(1);
    }

    @Override
    public Unit invoke(c.a.d.d.h.a checkableField) {
        return Unit.INSTANCE;
    }
}
