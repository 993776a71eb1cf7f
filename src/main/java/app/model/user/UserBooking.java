package app.model.user;

import z.q.c.j;

/**
 * A booking bound to the user who holds it. The user is set once, in the constructor.
 */
public abstract class UserBooking extends Booking {
    public final User user;

    public UserBooking(User user) {
        super();
        j.e(user, "user");
        this.user = user;
    }
}
