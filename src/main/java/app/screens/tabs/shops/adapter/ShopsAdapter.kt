package app.screens.tabs.shops.adapter

import android.graphics.Point
import android.location.Location
import app.booking.data.GlideImageLoader
import app.model.Shop
import app.screens.shops.adapter.ShopAdapter

/**
 * The shops tab's list: the shop rows of ShopAdapter, with the distance from the user's latest
 * location and the screen's size.
 */
class ShopsAdapter(
    imageLoader: GlideImageLoader,
    onShopDetailClick: (Shop) -> Unit
) : ShopAdapter(imageLoader, onShopDetailClick) {

    /** Size of the screen, which bounds the shop window on the map; ShopsPanel sets it. */
    var screenSize = Point()

    /** Rows show their distance from the latest location. */
    fun updateUserLocation(location: Location?) {
        // A null location is stored as given.
        lastLocation = location
        // Every row is rebound, since any row's distance can change with the location.
        notifyDataSetChanged()
    }
}
