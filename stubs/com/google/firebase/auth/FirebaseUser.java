// Stand-in for com.google.firebase.auth.FirebaseUser: one account of firebase.StandInData.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import firebase.StandInData;

public class FirebaseUser {
    private final StandInData.Account account;

    FirebaseUser(StandInData.Account account) {
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public boolean isAnonymous() {
        return account.anonymous;
    }

    /**
     * This always succeeds. The real delete can fail when the user's last sign-in is not recent.
     */
    public Task<Void> delete() {
        StandInData.accounts.remove(account.uid);
        if (StandInData.signedIn == account) StandInData.signedIn = null;
        return Tasks.forResult(null);
    }
}
