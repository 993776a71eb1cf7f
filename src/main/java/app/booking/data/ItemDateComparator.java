/*
 * Orders Booking items by date ascending, earliest first. compareValues places a null date before
 * any non-null one.
 */
package app.booking.data;

import app.model.Booking;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemDateComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Booking) first).date, ((Booking) second).date);
    }
}
