package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless block that calls e() on the input field it is given.
 */
public final class ClearStateBlock extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
    public static final ClearStateBlock INSTANCE = new ClearStateBlock();

    public ClearStateBlock() {
        super(1);
    }

    @Override
    public Unit invoke(c.a.d.d.i.a inputField) {
        inputField.e();
        return Unit.INSTANCE;
    }
}
