package app.auth2;

import app.model.user.BookingItem;
import c.h.c.p.q;

import z.q.c.j;

/**
 * Keeps nothing from the user object; the constructor only checks it is not null.
 */
public final class FirebaseUserAdapter implements BookingItem {
    public FirebaseUserAdapter(q firebaseUser) {
        j.e(firebaseUser, "firebaseUser");
    }
}
