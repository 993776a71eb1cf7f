/*
 * Exposes FirestoreMappers.toBooking as the shared INSTANCE, a one-argument Kotlin function from
 * DocumentSnapshot to Booking. The only step of its own is the null check on the snapshot; the
 * delegate does all the mapping.
 */
package app.booking.data;

import app.model.Booking;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemMapper extends Lambda<Booking> implements Function1<DocumentSnapshot, Booking> {
    public static final ItemMapper INSTANCE = new ItemMapper();

    public ItemMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Booking invoke(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "documentSnapshot");
        return FirestoreMappers.toBooking(documentSnapshot);
    }
}
