// Stand-in for com.google.firebase.auth.FirebaseAuth: e-mail/password and anonymous accounts kept
// in firebase.StandInData, with the errors the real service gives.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import firebase.StandInData;

/**
 * Every Task returned here is already complete, whereas the real service completes its tasks
 * later, after a network call.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted.";

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        StandInData.Account account = StandInData.signedIn;
        return account == null ? null : new FirebaseUser(account);
    }

    /**
     * No e-mail format check is made here. The real service fails a malformed address with
     * ERROR_INVALID_EMAIL.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (find(email) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        return signIn(StandInData.addAccount(newUid(), email, password, false));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        StandInData.Account account = find(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", NO_USER));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return signIn(account);
    }

    public Task<AuthResult> signInAnonymously() {
        StandInData.Account current = StandInData.signedIn;
        return signIn(current != null && current.anonymous ? current : StandInData.addAccount(newUid(), null, null, true));
    }

    public void signOut() {
        StandInData.signedIn = null;
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (find(email) == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", NO_USER));
        }
        // No mail is sent. The address is only recorded in StandInData.passwordResetEmails.
        StandInData.passwordResetEmails.add(email);
        return Tasks.forResult(null);
    }

    private static Task<AuthResult> signIn(StandInData.Account account) {
        StandInData.signedIn = account;
        FirebaseUser user = new FirebaseUser(account);
        return Tasks.forResult(() -> user);
    }

    private static StandInData.Account find(String email) {
        for (StandInData.Account account : StandInData.accounts.values()) {
            if (!account.anonymous && email.equalsIgnoreCase(account.email)) return account;
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
