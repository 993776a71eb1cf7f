/*
 * Sorts a Shop list in place by ascending postalCode through ShopComparator. The shared INSTANCE
 * returns Unit so it can be used as a callback.
 */
package app.booking.data;

import app.model.Shop;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ShopSorter extends Lambda<Unit> implements Function1<ArrayList<Shop>, Unit> {
    public static final ShopSorter INSTANCE = new ShopSorter();

    public ShopSorter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<Shop> shops) {
        Intrinsics.checkNotNullParameter(shops, "it");
        // No size check comes before the sort, so empty and single-item lists still go through
        // sortWith.
        CollectionsKt.sortWith(shops, new ShopComparator());
        return Unit.INSTANCE;
    }
}
