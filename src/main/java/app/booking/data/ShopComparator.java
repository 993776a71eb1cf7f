package app.booking.data;

import app.model.Shop;

import java.util.Comparator;

/**
 * Orders shops by postal code, ascending.
 */
public final class ShopComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return c.h.i.u.a.h.k(((Shop) t).postalCode, ((Shop) t2).postalCode);
    }
}
