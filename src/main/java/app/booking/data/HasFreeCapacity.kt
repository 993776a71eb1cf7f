package app.booking.data

import app.viewmodel.state.BookProcessState
import c.h.c.x.y_2

class HasFreeCapacity(private val bookingReady: BookProcessState.BookingReady) : Function1<y_2, Boolean> {

    override fun invoke(querySnapshot: y_2): Boolean {

        // Strictly less: with capacity 5, four entries leave room and a fifth means the slot is
        // full.
        return querySnapshot.i().size < bookingReady.hourInfo.schedule.people
    }

}
