/*
 * Selectable booking choices, each a nested subclass that carries one more level of detail than
 * the last: a shop; a shop and a day; or a shop, a day, an hour slot and an availability flag. The
 * base class has no fields, so the kinds differ only by their runtime type and their own fields.
 */
package app.booking.adapter.option;

import app.model.HourSlot;
import app.model.Shop;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BookingOption {

    public static final class ShopOption extends BookingOption {
        public final Shop shop;

        public ShopOption(Shop shop) {
            // super(null) selects the DefaultConstructorMarker constructor, and the marker itself
            // is ignored.
            super(null);
            Intrinsics.checkNotNullParameter(shop, "shop");
            this.shop = shop;
        }
    }

    public static final class ShopDayOption extends BookingOption {
        public final Shop shop;
        public final Date dayDate;

        /**
         * Shop and day are both required; a null for either throws.
         */
        public ShopDayOption(Shop shop, Date dayDate) {
            super(null);
            Intrinsics.checkNotNullParameter(shop, "shop");
            Intrinsics.checkNotNullParameter(dayDate, "dayDate");
            this.shop = shop;
            this.dayDate = dayDate;
        }
    }

    public static final class HourOption extends BookingOption {
        public final Shop shop;
        public final Date dayDate;
        public final HourSlot hourInfo;
        /**
         * The flag is held beside the slot rather than inside it, and the constructor accepts
         * false as readily as true.
         */
        public final boolean available;

        public HourOption(Shop shop, Date dayDate, HourSlot hourInfo, boolean available) {
            super(null);
            Intrinsics.checkNotNullParameter(shop, "shop");
            Intrinsics.checkNotNullParameter(dayDate, "dayDate");
            Intrinsics.checkNotNullParameter(hourInfo, "hourInfo");
            this.shop = shop;
            this.dayDate = dayDate;
            this.hourInfo = hourInfo;
            this.available = available;
        }
    }

    public BookingOption() {
    }

    /**
     * Only the nested subclasses chain here, and it simply delegates to the no-arg constructor.
     */
    public BookingOption(DefaultConstructorMarker marker) {
        this();
    }
}
