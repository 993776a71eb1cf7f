package app.booking.data

import app.auth2.FirebaseUserAdapter
import app.model.user.BookingItem
import com.google.firebase.auth.AuthResult

object UserWrapperMapper : Function1<AuthResult, BookingItem> {

    override fun invoke(it: AuthResult): BookingItem {
        // A null from user throws here; otherwise the value is wrapped as a BookingItem.
        return it.user!!.let(::FirebaseUserAdapter)
    }

}
