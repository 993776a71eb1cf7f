/*
 * Kotlin one-argument function that unboxes its Integer argument and returns Unit; a null argument
 * throws NullPointerException. INSTANCE lets callers share one object.
 */
package app.divider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Consumes an int value and does nothing with it. */
public final class IntValueConsumer extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IntValueConsumer INSTANCE = new IntValueConsumer();

    public IntValueConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(Integer value) {
        value.intValue();
        return Unit.INSTANCE;
    }
}
