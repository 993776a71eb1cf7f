/*
 * Builds a Schedule from each query document. A missing or null field throws a
 * NullPointerException. The list is sorted by day of week, then by start, then by end, and the
 * times compare as strings.
 */
package app.booking.data

import app.model.Schedule
import com.google.firebase.firestore.QuerySnapshot

object ScheduleSnapshotMapper : Function1<QuerySnapshot, List<Schedule>> {

    override fun invoke(querySnapshot: QuerySnapshot): List<Schedule> {

        return querySnapshot.map {

            Schedule(
                it.getLong("dayOfWeek")!!.toInt(),
                it.getString("startsAt")!!,
                it.getString("endsAt")!!,
                it.getLong("visitDuration")!!.toInt(),
                it.getLong("capacity")!!.toInt(),
                it.getString("reservationsEndAt")!!,
                it.getBoolean("isActive")!!
            )

        }.sortedWith(compareBy(Schedule::dayOfWeek, Schedule::startsAt, Schedule::endsAt))
    }

}
