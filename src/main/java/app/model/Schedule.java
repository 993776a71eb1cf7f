/*
 * Value object holding a day number, start and end strings, a visit duration, a capacity, a
 * reservations cutoff string and an active flag. HourSlot refers to one of these for each slot.
 * equals, hashCode and toString use all seven fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a weekly schedule for one day of the week.
 */
public final class Schedule {
    public final int capacity;
    public final String endsAt;
    public final boolean isActive;
    public final String reservationsEndAt;
    public final String startsAt;
    public final int visitDuration;
    public final int dayOfWeek;

    /**
     * Only the three strings are checked. The ints are stored without range checks, so dayOfWeek,
     * visitDuration and capacity take whatever value the caller gives.
     */
    public Schedule(int dayOfWeek, String startsAt, String endsAt, int visitDuration, int capacity, String reservationsEndAt, boolean isActive) {
        Intrinsics.checkNotNullParameter(startsAt, "startsAt");
        Intrinsics.checkNotNullParameter(endsAt, "endsAt");
        Intrinsics.checkNotNullParameter(reservationsEndAt, "reservationsEndAt");
        this.dayOfWeek = dayOfWeek;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.visitDuration = visitDuration;
        this.capacity = capacity;
        this.reservationsEndAt = reservationsEndAt;
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) obj;
        // Stops at the first differing field; isActive is compared last, once the other six match.
        if (this.dayOfWeek != schedule.dayOfWeek || !Intrinsics.areEqual(this.startsAt, schedule.startsAt) || !Intrinsics.areEqual(this.endsAt, schedule.endsAt) || this.visitDuration != schedule.visitDuration || this.capacity != schedule.capacity || !Intrinsics.areEqual(this.reservationsEndAt, schedule.reservationsEndAt)) {
            return false;
        }
        return this.isActive == schedule.isActive;
    }

    @Override
    public int hashCode() {
        // Computes (((((dayOfWeek*31 + h(startsAt))*31 + h(endsAt))*31 + visitDuration)*31 +
        // capacity)*31 + h(reservationsEndAt))*31 + (isActive ? 1 : 0), with null strings counting
        // as 0. A dayOfWeek of 1 contributes 31^6 = 887503681; from 3 upward that product
        // overflows and wraps as int arithmetic.
        int result = this.dayOfWeek * 31;
        result = (result + (this.startsAt != null ? this.startsAt.hashCode() : 0)) * 31;
        result = (((result + (this.endsAt != null ? this.endsAt.hashCode() : 0)) * 31 + this.visitDuration) * 31 + this.capacity) * 31;
        result = (result + (this.reservationsEndAt != null ? this.reservationsEndAt.hashCode() : 0)) * 31;
        return result + (this.isActive ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Schedule(dayOfWeek=");
        sb.append(this.dayOfWeek);
        sb.append(", startsAt=");
        sb.append(this.startsAt);
        sb.append(", endsAt=");
        sb.append(this.endsAt);
        sb.append(", visitDuration=");
        sb.append(this.visitDuration);
        sb.append(", capacity=");
        sb.append(this.capacity);
        sb.append(", reservationsEndAt=");
        sb.append(this.reservationsEndAt);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(")");
        return sb.toString();
    }

}
