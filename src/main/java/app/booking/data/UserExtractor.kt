package app.booking.data

import c.h.c.p.d
import c.h.c.p.q

class UserExtractor : Function1<d, q> {

    override fun invoke(it: d): q {
        // Throws a NullPointerException when u() returns null, so callers only ever receive a
        // non-null q.
        return it.u()!!
    }

}
