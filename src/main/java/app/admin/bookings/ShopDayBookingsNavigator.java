/*
 * Navigation helper bound to the admin shop day bookings fragment. It adds nothing to NavHelper
 * except requiring that fragment type.
 */
package app.admin.bookings;

import com.mirivia.auptitpanier.screens.admins.admin_shop_day_bookings.AdminShopDayBookingsFragment;

import app.ui.nav.NavHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShopDayBookingsNavigator extends NavHelper {
    public ShopDayBookingsNavigator(AdminShopDayBookingsFragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
