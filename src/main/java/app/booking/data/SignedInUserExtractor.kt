package app.booking.data

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

/**
 * Stateless singleton, so one instance serves every sign-in result.
 */
object SignedInUserExtractor : Function1<AuthResult, FirebaseUser> {

    override fun invoke(it: AuthResult): FirebaseUser {
        // Throws a NullPointerException when user is null instead of passing a null on.
        return it.user!!
    }

}
