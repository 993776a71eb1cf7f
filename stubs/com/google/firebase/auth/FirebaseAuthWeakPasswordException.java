// Stand-in for com.google.firebase.auth.FirebaseAuthWeakPasswordException (Firebase is not served here).
package com.google.firebase.auth;

public final class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String code, String detailMessage) {
        super(code, detailMessage);
    }
}
