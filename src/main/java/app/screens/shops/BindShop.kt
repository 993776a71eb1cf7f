package app.screens.shops

import android.graphics.Point
import app.booking.data.GlideImageLoader
import app.model.Shop
import app.ui.binding.ViewholderShopBinding

/**
 * Fills a shop row: name, address, the shop's image when an image loader is given (the map's
 * window shows none), the click, and on the map a width of at most three quarters of the screen.
 */
fun bindShop(binding: ViewholderShopBinding, shop: Shop, screenSize: Point, imageLoader: GlideImageLoader?, onShopClick: (Shop) -> Unit, onMap: Boolean) {
    binding.textViewTitle.text = shop.name
    binding.textViewAddress.text = shop.fullAddress
    val image = shop.image
    if (imageLoader != null && image != null) {
        // The 200-wide preview is used when present, and the original otherwise.
        imageLoader.loadImage(binding.imageView.context, image.preview200w ?: image.original).into(binding.imageView)
    }
    binding.rootView.setOnClickListener { onShopClick(shop) }
    if (onMap) {
        // Multiplying before dividing keeps integer precision. For example, a 1080 px wide screen
        // gives 810.
        binding.rootView.maxWidth = screenSize.x * 3 / 4
    }
}
