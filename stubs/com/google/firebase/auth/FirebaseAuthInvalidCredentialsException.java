// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (Firebase is not served here).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String code, String detailMessage) {
        super(code, detailMessage);
    }
}
