/*
 * Maps a Firestore query snapshot to bookings by passing it to the provider's toBookings.
 */
package app.booking.data

import app.model.Booking
import com.google.firebase.firestore.QuerySnapshot

class BookingsQueryMapperAlt(private val provider: ProviderImpl
) : Function1<QuerySnapshot, List<Booking>> {
    override fun invoke(p1: QuerySnapshot): List<Booking> {
        return provider.toBookings(p1)
    }
}
