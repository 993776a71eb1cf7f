/*
 * Tells whether another booking fits: with capacity 3, two documents give true and three give
 * false.
 */
package app.booking.data

import app.viewmodel.state.BookProcessState
import com.google.firebase.firestore.QuerySnapshot

class HasFreeCapacity(private val bookingReady: BookProcessState.BookingReady) : Function1<QuerySnapshot, Boolean> {

    override fun invoke(querySnapshot: QuerySnapshot): Boolean {

        return querySnapshot.documents.size < bookingReady.hourInfo.schedule.capacity
    }

}
