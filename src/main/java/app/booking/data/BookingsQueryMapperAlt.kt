package app.booking.data

import app.model.Booking
import c.h.c.x.y_2

class BookingsQueryMapperAlt(private val provider: ProviderImpl
) : Function1<y_2, List<Booking>> {
    override fun invoke(p1: y_2): List<Booking> {
        // Hands the snapshot to the provider unchanged, giving the same result as
        // BookingsQueryMapper.
        return provider.toBookings(p1)
    }
}
