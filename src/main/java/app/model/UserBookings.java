/*
 * Wraps a user's booking list. It works out once, at construction, whether every booking is
 * cancelled, and on request filters the confirmed bookings that are still shown at the current
 * time. Equality and hashing depend on the list alone.
 */
package app.model;

import static app.util.StringBuilders.newBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserBookings {

    public final List<Booking> bookings;
    // True when no booking is left that isn't cancelled
    public final boolean allCancelled;

    public UserBookings(List<Booking> bookings) {
        Intrinsics.checkNotNullParameter(bookings, "bookings");
        this.bookings = bookings;
        boolean foundActive;
        // Scans up to the first booking whose status isn't CANCELLED and stops there. An empty
        // list finds none, so allCancelled is true for it. The flag is not recomputed if the list
        // is changed later.
        Iterator<Booking> iterator = this.bookings.iterator();

        while (true) {
            if (iterator.hasNext()) {
                Booking element = iterator.next();
                if (element.status == BookingStatus.CANCELLED) {
                    continue;
                }

                foundActive = true;
            } else {
                foundActive = false;
            }

            break;
        }
        this.allCancelled = !foundActive;
    }

    /**
     * Builds a new list on each call, in list order, keeping CONFIRMED bookings whose
     * displayedUntil is now or later. One whose displayedUntil equals now exactly is still kept.
     * The time is read once, so every booking is tested against the same instant.
     */
    public final List<Booking> getUpcomingConfirmedBookings() {
        Date now = new Date();
        Iterable<Booking> allBookings = this.bookings;
        Collection<Booking> upcoming = new ArrayList<>();
        Iterator<Booking> iterator = allBookings.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Booking booking = iterator.next();
                if ((booking.status == BookingStatus.CONFIRMED) && booking.displayedUntil.compareTo(now) >= 0) {
                    upcoming.add(booking);
                }
            } else {
                break;
            }
        }
        return (List<Booking>) upcoming;
    }

    /**
     * Equal when the booking lists are equal; allCancelled follows from the list, so it is not
     * compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserBookings) {
                UserBookings otherBookings =
                        (UserBookings) other;
                if (Intrinsics.areEqual(bookings,
                        otherBookings.bookings)) {
                    return true;
                }
            }
            return false;

        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Booking> bookings =
                this.bookings;
        return bookings != null ? bookings.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = newBuilder("UserBookingsSinceDayOfWeek(bookings=").append(this.bookings).append(")");
        return sb.toString();
    }
}
