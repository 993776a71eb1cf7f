/*
 * A NavHelper built around the shop detail fragment, with nothing added.
 */
package com.mirivia.auptitpanier.screens.shop_detail;

import app.ui.nav.NavHelper;

public final class ShopDetailPage extends NavHelper {
    public ShopDetailPage(ShopDetailFragment fragment) {
        super(fragment);
    }
}
