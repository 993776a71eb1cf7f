package app.booking.data

import app.auth2.FirebaseUserAdapter
import app.model.user.BookingItem
import c.h.c.p.d

object UserWrapperMapper : Function1<d, BookingItem> {

    override fun invoke(it: d): BookingItem {
        // A null from u() throws here; otherwise the value is wrapped as a BookingItem.
        return it.u()!!.let(::FirebaseUserAdapter)
    }

}
