package app.booking.data

import app.model.user.User
import c.h.c.x.g

object SlotMapper : Function1<g, User?> {

    override fun invoke(it: g): User? {
        return when {
            // Yields null when b() is false, so a missing user reaches callers as null, not as an
            // exception.
            it.b() -> FirestoreMappers.toUser(it)
            else -> null
        }
    }

}
