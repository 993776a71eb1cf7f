package app.viewmodel.state

import app.model.user.Booking
import app.model.user.BookingItem

/**
 * Returns its argument unchanged, since a Booking is used directly as a BookingItem.
 */
object SubscriptionMapper {
    operator fun invoke(responseDto: Booking): BookingItem = responseDto
}
