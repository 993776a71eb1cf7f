package app.booking.data

import app.model.Booking
import c.h.c.x.y_2

class BookingsQueryMapper(private val provider: ProviderImpl) : Function1<y_2, List<Booking>> {
    override fun invoke(p1: y_2): List<Booking> {
        // All conversion is left to the provider, so this mapper and its output always agree with
        // ProviderImpl.toBookings.
        return provider.toBookings(p1)
    }
}
