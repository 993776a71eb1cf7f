// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase is not served here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String code, String detailMessage) {
        super(detailMessage);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
