/*
 * Provides three shared one-argument callbacks that take a string and return Unit. All three are
 * instances of this class, told apart only by their variant number.
 */
package app.auth.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringAction extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Picks the branch in invoke. The constructor does not check it, so any int is accepted.
     */
    public final int variant;
    public static final EmptyStringAction lastName = new EmptyStringAction(0);
    public static final EmptyStringAction firstName = new EmptyStringAction(1);
    public static final EmptyStringAction password = new EmptyStringAction(2);

    public EmptyStringAction(int variant) {
        super(1);
        this.variant = variant;
    }

    // Every known variant ignores the string and does nothing.
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String text) {
        int i = this.variant;
        if (i == 0) {
            return Unit.INSTANCE;
        } else if (i == 1) {
            return Unit.INSTANCE;
        } else if (i == 2) {
            return Unit.INSTANCE;
        } else {
            // An unknown variant throws NullPointerException, because throwing null raises one.
            throw null;
        }
    }
}
