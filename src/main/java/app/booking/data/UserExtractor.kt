package app.booking.data

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

class UserExtractor : Function1<AuthResult, FirebaseUser> {

    override fun invoke(it: AuthResult): FirebaseUser {
        // Throws a NullPointerException when user is null, so callers only ever receive a
        // non-null FirebaseUser.
        return it.user!!
    }

}
