package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared block that leaves the checkable field unchanged.
 */
public final class EmptyStateBlock extends Lambda implements Function1<c.a.d.d.h.a, Unit> {
    public static final EmptyStateBlock INSTANCE = new EmptyStateBlock();

    public EmptyStateBlock() {
        super(1);
    }

    @Override
    public Unit invoke(c.a.d.d.h.a checkableField) {
        return Unit.INSTANCE;
    }
}
