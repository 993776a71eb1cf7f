/*
 * Extends the booking list adapter so one list can also show choices of shop, then day, then hour
 * slot, plus an instruction row. getItemViewType asks the parent through itemTypeAt first and uses
 * the local view types only when that returns null. onCreateViewHolder likewise tries the parent's
 * createHolder before building local holders. onBindViewHolder always lets the parent bind first,
 * then fills the option rows and routes their clicks to onChooseOptionBookingClick.
 */
package app.booking.adapter.option

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapter.BindingHolder
import app.booking.list.BookingListAdapter
import app.model.Booking
import app.model.HourSlot
import app.ui.binding.ViewholderBookingInstructionBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.TagBinding
import app.ui.binding.TwoTextBinding
import com.mirivia.auptitpanier.R
import common.util.DialogUtils.setTextOrGone
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The chosen option goes to onChooseOptionBookingClick, while onBookingCancelClick is only handed
 * to the parent adapter.
 */
class ChooseOptionBookingAdapter(
    val onChooseOptionBookingClick: (option: BookingOption) -> Unit,
    onBookingCancelClick: (booking: Booking) -> Unit)
    : BookingListAdapter(onBookingCancelClick) {

    companion object {
        /**
         * These values are mapped only after itemTypeAt returns null, and they are passed to the
         * parent's createHolder too, so they must not be types the parent already builds.
         */
        const val VIEW_TYPE_SHOP = 5
        const val VIEW_TYPE_SHOP_DAY = 6
        const val VIEW_TYPE_SHOP_DAY_HOUR = 7
        private const val VIEW_TYPE_INSTRUCTION = 8
    }

    /**
     * InstructionItem is a marker object put in items; its row carries no data and is only
     * inflated.
     */
    object InstructionItem

    override fun getItemViewType(position: Int): Int {
        return when (val type = itemTypeAt(position)) {
            // Null means the parent does not claim this position; an item of any other class
            // throws IllegalStateException.
            null -> when (items[position]) {
                is BookingOption.ShopOption -> VIEW_TYPE_SHOP
                is BookingOption.ShopDayOption -> VIEW_TYPE_SHOP_DAY
                is BookingOption.HourOption -> VIEW_TYPE_SHOP_DAY_HOUR
                is InstructionItem -> VIEW_TYPE_INSTRUCTION
                else -> throw IllegalStateException()
            }
            else -> type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The when below has no branch for the parent's holders or the instruction holder, so
        // those rows keep what the parent bound.
        super.onBindViewHolder(holder, position)
        // Holder class names do follow the option shown: ShopOptionViewHolder shows a ShopOption,
        // HourOptionViewHolder shows an HourOption, and each cast must follow the view type
        // mapping.
        when(holder) {
            is ShopOptionViewHolder -> {
                val adapterItem = items[position] as BookingOption.ShopOption
                holder.bindOption(adapterItem)
                val shop = adapterItem.shop
                holder.binding.hintText.text = shop.name
                holder.binding.labelText.text = shop.shortAddress
                // The distance shows only once lastLocation is known; otherwise null is passed and
                // the view is hidden.
                setTextOrGone(holder.binding.countText, lastLocation?.let { shop.formatDistanceFrom(it) })
                // Holders are recycled, so old tags must be cleared or the previous shop's days
                // would pile up.
                holder.binding.tagContainer.removeAllTags()
                // A null list hides the container, but an empty list leaves it visible with no
                // tags.
                shop.daysOfWeekFormatted?.let { days ->
                    for (day in days) {
                        holder.binding.tagContainer.addTag(day.uppercase(Locale.getDefault()))
                    }
                    holder.binding.tagContainer.visibility = View.VISIBLE
                } ?: run {
                    holder.binding.tagContainer.visibility = View.GONE
                }
            }
            is DayOptionViewHolder -> {
                val adapterItem = items[position] as BookingOption.ShopDayOption
                holder.bindOption(adapterItem)
                // The full French date starts with a lowercase weekday, so capitalize uppercases
                // its first letter.
                holder.binding.root.text = SimpleDateFormat.getDateInstance(DateFormat.FULL, Locale.FRENCH).format(adapterItem.dayDate).capitalize()
            }
            is HourOptionViewHolder -> {
                val adapterItem = items[position] as BookingOption.HourOption
                // The time uses the 24-hour clock, so 9:05 in the evening reads "21:05".
                holder.binding.messageText.text = SimpleDateFormat("HH:mm", Locale.FRENCH).format(adapterItem.hourInfo.hourDate)
                // titleText is shown only for slots that are not available.
                holder.binding.titleText.visibility = if(adapterItem.available) View.GONE else View.VISIBLE
                val color = if (adapterItem.available) {
                    holder.bindOption(adapterItem)
                    Color.BLACK
                } else {
                    // A recycled holder may still carry the click listener of an available slot,
                    // so it is cleared here.
                    holder.root.setOnClickListener(null)
                    ContextCompat.getColor(holder.itemView.context, R.color.greyText2)
                }
                holder.binding.messageText.setTextColor(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A non-null holder means the parent handles this view type.
        val baseHolder = super.createHolder(parent, viewType)
        if (baseHolder != null) {
            // TITLE rows from the parent get the app background colour.
            if (viewType == TITLE) {
                baseHolder.itemView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.background_app))
            }
            return baseHolder
        }
        return when (viewType) {
            VIEW_TYPE_SHOP -> ShopOptionViewHolder(onChooseOptionBookingClick, TagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_SHOP_DAY -> DayOptionViewHolder(onChooseOptionBookingClick, SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_SHOP_DAY_HOUR -> HourOptionViewHolder(onChooseOptionBookingClick, TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_INSTRUCTION -> BindingHolder(ViewholderBookingInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalStateException()
        }
    }
}
