/*
 * Builds an Account from a FirebaseUser that must not be null; nothing is read from that user or
 * kept.
 */
package app.auth;

import app.model.user.Account;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseUserAccount extends Account {
    public FirebaseUserAccount(FirebaseUser firebaseUser) {
        super();
        Intrinsics.checkNotNullParameter(firebaseUser, "firebaseUser");
    }
}
