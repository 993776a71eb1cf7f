package app.admin.bookings;

import com.mirivia.auptitpanier.screens.admins.admin_shop_day_bookings.AdminShopDayBookingsFragment;

/** The day's bookings screen whose view model, use case and context a visit handler uses. */
public final class DayBookingsScreen {
    /**
     * The fragment whose view model and composition root the visit handlers read.
     */
    public final AdminShopDayBookingsFragment fragment;

    public DayBookingsScreen(AdminShopDayBookingsFragment fragment) {
        this.fragment = fragment;
    }
}
