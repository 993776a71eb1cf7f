package app.model.user;

import kotlin.jvm.internal.Intrinsics;

/**
 * An account bound to the user who holds it. The user is set once, in the constructor.
 */
public abstract class LoggedUser extends Account {
    public final User user;

    public LoggedUser(User user) {
        super();
        // A null user throws here, before the field is assigned.
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }
}
