package app.divider;

import z.q.b.l;
import z.q.c.k;

/** Consumes an int value and does nothing with it. */
public final class IntValueConsumer extends k implements l<Integer, z.l> {
    /**
     * One shared instance is enough, since the consumer keeps no state.
     */
    public static final IntValueConsumer INSTANCE = new IntValueConsumer();

    public IntValueConsumer() {
        // Declares arity 1 for the single int argument.
        super(1);
    }

    @Override
    public Object f(Object value) {
        ((Number) value).intValue();
        return z.l.a;
    }
}
