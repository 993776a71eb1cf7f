package app.auth;

import app.model.user.ConnectedUser;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

/**
 * The anonymous user.
 * Keeps nothing from the user object; the constructor only checks it is not null.
 */
public final class FirebaseUserAdapter implements ConnectedUser {
    public FirebaseUserAdapter(FirebaseUser firebaseUser) {
        Intrinsics.checkNotNullParameter(firebaseUser, "firebaseUser");
    }
}
