/*
 * Orders Message items newest first: compare passes the second item's createdAt before the
 * first's, so a null createdAt sorts last.
 */
package app.booking.data;

import app.model.Message;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AnnouncementComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Message) second).createdAt, ((Message) first).createdAt);
    }
}
