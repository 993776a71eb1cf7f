/*
 * Resolves a tapped info window to a Shop by matching the marker snippet against the Shop items in
 * the list adapter, then notifies every panel listener. A tap whose snippet matches no Shop is
 * ignored.
 */
package app.screens.shops

import app.model.Shop
import app.screens.tabs.shops.adapter.ShopsAdapter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class ShopInfoWindowClickListener(private val shopsPanel: ShopsPanel): GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        // markers carry the shop id as their snippet
        val shop = (shopsPanel.binding.recyclerView.adapter as ShopsAdapter).items
                .filterIsInstance<Shop>()
                .firstOrNull { it.id == marker.snippet } ?: return
        shopsPanel.listeners.forEach { it.onShopClicked(shop) }
    }
}
