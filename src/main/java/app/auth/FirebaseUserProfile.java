/*
 * Builds a LoggedUser around user after checking that firebaseUser and user are both non-null.
 * Java requires super(user) to come first, so the checks run after the superclass constructor has
 * received user.
 */
package app.auth;

import app.model.user.User;
import app.model.user.LoggedUser;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseUserProfile extends LoggedUser {
    public FirebaseUserProfile(FirebaseUser firebaseUser, User user) {
        super(user);
        Intrinsics.checkNotNullParameter(firebaseUser, "firebaseUser");
        Intrinsics.checkNotNullParameter(user, "user");
    }
}
