/*
 * Groups one hour slot's start date, the date until which it is displayed, and the Schedule it
 * belongs to; all three must be non-null. Equality is by identity because equals is not
 * overridden.
 */
package app.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class HourSlot {
    public final Date displayedUntil;
    public final Date hourDate;
    public final Schedule schedule;

    public HourSlot(Date hourDate, Date displayedUntil, Schedule schedule) {
        Intrinsics.checkNotNullParameter(hourDate, "hourDate");
        Intrinsics.checkNotNullParameter(displayedUntil, "displayedUntil");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        this.hourDate = hourDate;
        this.displayedUntil = displayedUntil;
        this.schedule = schedule;
    }
}
