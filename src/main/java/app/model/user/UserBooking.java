package app.model.user;

import kotlin.jvm.internal.Intrinsics;

/**
 * A booking bound to the user who holds it. The user is set once, in the constructor.
 */
public abstract class UserBooking extends Booking {
    public final User user;

    public UserBooking(User user) {
        super();
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }
}
