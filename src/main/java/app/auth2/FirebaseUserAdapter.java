package app.auth2;

import app.model.user.BookingItem;
import com.google.firebase.auth.FirebaseUser;

import z.q.c.j;

/**
 * Keeps nothing from the user object; the constructor only checks it is not null.
 */
public final class FirebaseUserAdapter implements BookingItem {
    public FirebaseUserAdapter(FirebaseUser firebaseUser) {
        j.e(firebaseUser, "firebaseUser");
    }
}
