package app.booking.data

import c.h.c.p.d
import c.h.c.p.q

object UserFromDocumentMapper : Function1<d, q> {

    override fun invoke(it: d): q {
        // Throws a NullPointerException when u() returns null instead of passing a null on.
        return it.u()!!
    }

}
