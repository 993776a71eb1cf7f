package app.booking.data;

import app.model.Message;

import java.util.Comparator;

/**
 * Compares the second item against the first, so announcements sort newest createdAt first.
 */
public final class AnnouncementComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return c.h.i.u.a.h.k(((Message) t2).createdAt, ((Message) t).createdAt);
    }
}
