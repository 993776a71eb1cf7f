package app.booking.data

import app.model.Schedule
import c.h.c.x.y_2

object ScheduleSnapshotMapper : Function1<y_2, List<Schedule>> {

    override fun invoke(querySnapshot: y_2): List<Schedule> {

        // Every field is required; a missing or mistyped one throws and fails the whole mapping
        // rather than skipping that entry.
        return querySnapshot.map {

            // Sorted by day, then start, then end; the times compare as strings, so their format
            // decides the order.
            Schedule(
                day = it.f("dayOfWeek")!!.toInt(),
                from = it.h("startsAt", String::class.java)!!,
                to = it.h("endsAt", String::class.java)!!,
                duration = it.f("visitDuration")!!.toInt(),
                people = it.f("capacity")!!.toInt(),
                limitHour = it.h("reservationsEndAt", String::class.java)!!,
                isActive = it.h("isActive", Boolean::class.javaObjectType)!!
            )

        }.sortedWith(compareBy(Schedule::day, Schedule::from, Schedule::to))
    }

}
