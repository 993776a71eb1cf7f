/*
 * Builds a custom info window for a map marker by inflating the shop row layout used in the list
 * and restyling it for the map: a 200dp minimum width, no image, a map-specific background and, on
 * API 23 and up, a foreground. The Shop comes from the marker's tag, which ShopsPanel sets when it
 * adds markers, and the screen size comes from the list adapter.
 */
package app.screens.shops

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ViewholderShopBinding
import app.model.Shop
import app.screens.tabs.shops.adapter.ShopsAdapter
import com.mirivia.auptitpanier.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import common.ui.extensions.dpToPx

class ShopMarkerInfoAdapter(private val shopsPanel: ShopsPanel): GoogleMap.InfoWindowAdapter {

    /**
     * getInfoWindow always returns a view, so the map uses it for the whole window instead of
     * asking for contents here.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View {

        val binding      = ViewholderShopBinding.inflate(shopsPanel.layoutInflater, null, false)
        binding.root.minWidth = shopsPanel.context.dpToPx(200f)
        binding.imageView.visibility  = View.GONE
        binding.root.background  = ContextCompat.getDrawable(shopsPanel.context, R.drawable.background_viewholder_shop_on_map)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.root.foreground = shopsPanel.context.getDrawable(R.drawable.foreground_viewholder_shop_on_map)
        }

        // The cast throws if a marker's tag is not a Shop. The lambda given to bindShop forwards a
        // shop to every listener's onShopClicked, as a list tap does.
        bindShop(binding, marker.tag as Shop, (shopsPanel.binding.recyclerView.adapter as ShopsAdapter).screenSize, null, { shop-> shopsPanel.listeners.forEach { it.onShopClicked(shop)} }, true)
        return binding.root
    }
}
