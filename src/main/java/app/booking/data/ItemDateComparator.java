package app.booking.data;

import app.model.Booking;

import java.util.Comparator;

/**
 * Orders bookings by date, earliest first; throws ClassCastException if items are not Booking.
 */
public final class ItemDateComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return c.h.i.u.a.h.k(((Booking) t).date, ((Booking) t2).date);
    }
}
