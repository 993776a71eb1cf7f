/*
 * Sorts a mutable list of Message objects in place, newest createdAt first, through
 * AnnouncementComparator. The shared INSTANCE returns Unit so it can serve as a callback on a
 * loaded list.
 */
package app.booking.data;

import app.model.Message;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AnnouncementSorter extends Lambda<Unit> implements Function1<ArrayList<Message>, Unit> {
    public static final AnnouncementSorter INSTANCE = new AnnouncementSorter();

    public AnnouncementSorter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<Message> messages) {
        Intrinsics.checkNotNullParameter(messages, "it");
        // Empty and single-item lists are returned untouched, without building a comparator.
        if (messages.size() > 1) {
            CollectionsKt.sortWith(messages, new AnnouncementComparator());
        }
        return Unit.INSTANCE;
    }
}
