package app.auth2;

import app.model.user.User;
import app.model.user.UserBooking;
import com.google.firebase.auth.FirebaseUser;

import z.q.c.j;

public final class FirebaseUserProfile extends UserBooking {
    public FirebaseUserProfile(FirebaseUser firebaseUser, User user) {
        // The user is handed to the superclass before the null checks run.
        super(user);
        j.e(firebaseUser, "firebaseUser");
        j.e(user, "user");
    }
}
