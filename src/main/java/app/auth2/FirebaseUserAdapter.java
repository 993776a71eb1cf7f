package app.auth2;

import app.model.user.BookingItem;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps nothing from the user object; the constructor only checks it is not null.
 */
public final class FirebaseUserAdapter implements BookingItem {
    public FirebaseUserAdapter(FirebaseUser firebaseUser) {
        Intrinsics.checkNotNullParameter(firebaseUser, "firebaseUser");
    }
}
