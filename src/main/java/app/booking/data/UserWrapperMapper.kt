package app.booking.data

import app.auth.FirebaseUserAdapter
import app.model.user.ConnectedUser
import com.google.firebase.auth.AuthResult

object UserWrapperMapper : Function1<AuthResult, ConnectedUser> {

    override fun invoke(it: AuthResult): ConnectedUser {
        // A null from user throws here; otherwise the value is wrapped as a ConnectedUser.
        return it.user!!.let(::FirebaseUserAdapter)
    }

}
