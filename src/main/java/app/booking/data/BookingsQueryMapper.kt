/*
 * Turns a Firestore query snapshot into a list of bookings by delegating to the provider's
 * toBookings.
 */
package app.booking.data

import app.model.Booking
import com.google.firebase.firestore.QuerySnapshot

class BookingsQueryMapper(private val provider: ProviderImpl) : Function1<QuerySnapshot, List<Booking>> {
    override fun invoke(p1: QuerySnapshot): List<Booking> {
        return provider.toBookings(p1)
    }
}
