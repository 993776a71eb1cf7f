/*
 * Navigation helper tied to the admin shop days fragment. It adds only that constructor type to
 * NavHelper.
 */
package app.admin.days;

import com.mirivia.auptitpanier.screens.admins.admin_shop_days.AdminShopDaysFragment;

import app.ui.nav.NavHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShopDaysNavigator extends NavHelper {
    public ShopDaysNavigator(AdminShopDaysFragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
