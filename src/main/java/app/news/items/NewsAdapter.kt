/*
 * Extends BookingListAdapter so the same list can also show Message rows, using view type 5. Type
 * lookup and holder creation go to the base class first, and a Message row is handled here only
 * when the base returns null; any other unknown item or type throws. New lists go through
 * submitItems, which diffs them against the current items using NewsDiffCallback and then
 * dispatches the changes.
 */
package app.news.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.booking.list.BookingListAdapter
import app.booking.data.GlideImageLoader
import app.model.Booking
import app.model.Identifiable
import app.model.Message
import app.ui.binding.ViewholderMessageBinding
import common.ui.extensions.setTextOrHide
import com.mirivia.auptitpanier.R
import java.text.SimpleDateFormat
import java.util.Locale

class NewsAdapter(
    private val imageLoader: GlideImageLoader,
    onBookingCancelClick: ((Booking) -> Unit)
) : BookingListAdapter(onBookingCancelClick) {
    /**
     * Rows count as the same item only if they are the same class. Identifiable items and Bookings
     * are then compared by id, and anything else (header strings, markers, errors) by equals on
     * the whole object.
     */
    class NewsDiffCallback(
        private val oldItems: List<Any>,
        private val newItems: List<Any>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldItems[oldItemPosition]
            val newData = newItems[newItemPosition]
            if (oldData.javaClass != newData.javaClass) return false
            // For example, a header changing from the singular to the plural text is seen as a
            // removal plus an insertion, not as a change.
            val oldId = if (oldData is Identifiable) oldData.id else if (oldData is Booking) oldData.id else oldData
            val newId = if (newData is Identifiable) newData.id else if (newData is Booking) newData.id else newData
            return oldId == newId
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This relies on equals, so an item type that does not override it matches only the
            // identical instance and is rebound on every submit.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        // A non-null type from the base class wins; Messages reach the type-5 branch only when the
        // base returns null.
        itemTypeAt(position) != null -> itemTypeAt(position)!!
        items[position] is Message -> 5
        else -> throw IllegalStateException("can't handle this class type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binds its own holder types first; message holders are filled in below.
        super.onBindViewHolder(holder, position)
        (holder as? MessageViewHolder)?.let {
            // This assumes a MessageViewHolder here is always bound at a Message position, as
            // created for type 5; otherwise the cast throws.
            val item = items[position] as Message
            it.binding.textViewDate.text = SimpleDateFormat("dd MMMM yyyy", Locale.FRENCH).format(item.createdAt) // date
            // A null or empty shop list hides the view; otherwise the names are joined, e.g. ["A",
            // "B"] gives "A, B".
            it.binding.textViewShops.setTextOrHide(item.shopNames?.takeIf { shopNames -> shopNames.isNotEmpty() }?.joinToString(", ")) // vendeurs concernés, possiblement aucun
            it.binding.textViewTitle.text = item.title // titre
            it.binding.textViewBody.setTextOrHide(item.message) // message, pas toujours renseigné

            item.image?.let { image ->
                it.binding.imageView.visibility = View.VISIBLE  // image, pas toujours renseignée
                (it.binding.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The view keeps the image's aspect ratio, e.g. an 800x600 image gives
                    // "800:600"; reassigning layoutParams applies the new ratio.
                    dimensionRatio = "${image.width}:${image.height}"
                    it.binding.imageView.layoutParams = this
                }

                // The 400-wide preview is preferred, with the original as fallback.
                val imageUrl = image.preview400w ?: image.original
                it.imageLoader
                    .loadImage(it.itemView.context, imageUrl)
                    .into(it.binding.imageView)
            } ?: run {
                // Holders are recycled, so the previous message's image is cleared and the view
                // hidden.
                it.binding.imageView.setImageURI(null)
                it.binding.imageView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)?.apply {
            // Only holders of type 0 created by the base class get the app background colour.
            if (viewType == 0) {
                itemView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.background_app))
            }
        } ?: run {
            when (viewType) {
                5 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_message, parent, false)
                    ViewholderMessageBinding.bind(view).let { MessageViewHolder(it, imageLoader) }
                }
                else -> throw IllegalStateException("viewType does not exist")
            }
        }
    }

    override fun submitItems(items: List<Any>) {
        val listDiffCallback = NewsDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(listDiffCallback)
        // The diff was computed against the old list, so the new items must be in place before the
        // updates are dispatched.
        setItems(items)
        diffResult.dispatchUpdatesTo(this)
    }
}
