/*
 * Plain pair of a shop and a calendar day, both required to be non-null and held in public final
 * fields.
 */
package app.booking.adapter;

import app.model.Shop;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ShopDay {
    public final Shop shop;
    public final Date dayDate;

    public ShopDay(Shop shop, Date dayDate) {
        Intrinsics.checkNotNullParameter(shop, "shop");
        Intrinsics.checkNotNullParameter(dayDate, "dayDate");
        this.shop = shop;
        this.dayDate = dayDate;
    }
}
