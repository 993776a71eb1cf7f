/*
 * Closed set of booking-flow states: Idle, a loaded shop, a loaded shop day with its bookings, and
 * BookingReady with the shop, day, hour slot and fetch date; because the class is sealed, a when
 * over these states needs no else branch.
 */
package app.viewmodel.state

import app.booking.adapter.ShopDay
import app.model.Booking
import app.model.HourSlot
import app.model.Shop
import app.ui.Result
import java.util.Date

sealed class BookProcessState {
    object Idle: BookProcessState()
    class ShopDetailLoaded(val shopDetailPullState: Result<Shop, Shop>): BookProcessState()
    class ShopDetailAndDateLoaded(val shopDetailAndDateInfoPullState: Result<ShopDay, List<Booking>>): BookProcessState()
    class BookingReady(val shop: Shop, val dayDate: Date, val hourInfo: HourSlot, val fetchedDate: Date): BookProcessState()
}
