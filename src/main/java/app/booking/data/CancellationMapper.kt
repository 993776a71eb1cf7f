package app.booking.data

import app.model.Shop
import c.h.c.x.g

object CancellationMapper : Function1<g, Shop?> {
    override fun invoke(it: g): Shop? {
        return when {
            // Yields null when b() is false, so a missing shop reaches callers as null, not as an
            // exception.
            it.b() -> FirestoreMappers.toShop(it)
            else -> null
        }
    }
}
