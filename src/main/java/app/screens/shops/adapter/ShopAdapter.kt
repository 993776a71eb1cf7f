/*
 * Extends BookingListAdapter so one list can also show Shop rows. Each override first asks the
 * base class through itemTypeAt or createHolder, and handles Shop itself only when that returns
 * null; any other item or view type throws IllegalStateException. Shop rows are bound with the
 * base's lastLocation and report taps through onShopDetailClick, while booking clicks given to the
 * base are ignored.
 */
package app.screens.shops.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking.list.BookingListAdapter
import app.booking.data.GlideImageLoader
import app.model.Booking
import app.model.Shop
import app.ui.binding.ViewholderShopBinding

open class ShopAdapter(
    val imageLoader: GlideImageLoader,
    val onShopDetailClick: (Shop) -> Unit
) : BookingListAdapter(NoOpShopClick) {
    private object NoOpShopClick : (Booking) -> Unit {
        override fun invoke(booking: Booking) {
            // Do nothing
        }
    }
    override fun getItemViewType(position: Int): Int =
        itemTypeAt(position) ?: when (items[position]) {
            is Shop -> VIEW_TYPE_SHOP
            else -> throw IllegalStateException()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The base call binds its own holders; only Shop holders continue.
        if (holder !is ShopViewHolder) return
        val shop = items[position] as Shop
        holder.bind(shop, lastLocation)
    }

    override fun submitItems(items: List<Any>) {
        setItems( items)
        // Redraws every row, since no change detail is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        createHolder(parent, viewType)
            ?: when (viewType) {
                VIEW_TYPE_SHOP -> {
                    val binding = ViewholderShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ShopViewHolder(binding, imageLoader, onShopDetailClick)
                }
                else -> throw IllegalStateException()
            }

    companion object {
        private const val VIEW_TYPE_SHOP = 5
    }
}
