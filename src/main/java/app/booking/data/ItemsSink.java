/*
 * Consumes a Booking list without acting on it. After the null check, the shared INSTANCE simply
 * returns Unit, so the list is neither read nor changed.
 */
package app.booking.data;

import app.model.Booking;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ItemsSink extends Lambda<Unit> implements Function1<ArrayList<Booking>, Unit> {
    public static final ItemsSink INSTANCE = new ItemsSink();

    public ItemsSink() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ArrayList<Booking> bookings) {
        Intrinsics.checkNotNullParameter(bookings, "it");
        return Unit.INSTANCE;
    }
}
