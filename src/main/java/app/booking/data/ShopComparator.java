/*
 * Orders Shop items by ascending postalCode through compareValues, which ranks a null postal code
 * ahead of any value.
 */
package app.booking.data;

import app.model.Shop;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ShopComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Shop) first).postalCode, ((Shop) second).postalCode);
    }
}
