/*
 * Shows a mixed list of rows in a RecyclerView: String titles, LoadingInfo, EmptyList, Exception
 * and Booking items. itemTypeAt maps an item's runtime type to a view-type code. createHolder
 * inflates the matching layout and wraps it in a binding and a holder. onBindViewHolder then casts
 * the item at the same position to fill that holder. All three read the items list, so it must not
 * change between choosing a type and binding. submitItems replaces the list and refreshes every
 * row, while setItems only replaces it. itemTypeAt and createHolder return null for input they do
 * not handle.
 */
package app.booking.list

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.Booking
import app.model.BookingStatus
import app.model.EmptyList
import app.model.LoadingInfo
import app.ui.DateFormats
import app.ui.binding.ViewholderBookingBinding
import app.ui.binding.ViewholderEmptyListBinding
import app.ui.binding.ViewholderExceptionBinding
import app.ui.binding.ViewholderLoadingInfoBinding
import app.ui.binding.ViewholderTitleBinding
import com.mirivia.auptitpanier.R
import common.ui.extensions.setOnClickAction
import common.ui.extensions.toUserMessage

/**
 * onBookingCancelClick is passed to each BookingViewHolder that createHolder builds. The cancel
 * icon of a booking row reaches it through that holder.
 */
abstract class BookingListAdapter(
        private val onBookingCancelClick: (Booking) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * JvmName renames the property setter to assignItems. Without it, the setter would have the
     * same JVM signature as the explicit setItems(List) below, and the two would clash.
     */
    @set:JvmName("assignItems")
    var items: List<Any> = emptyList()

    /** Replaces the rows; the subclasses' form of `items = ...`. */
    fun setItems(items: List<Any>) {
        // Unlike submitItems, this makes no notify call. Rows on screen keep their old content
        // until something notifies the adapter.
        this.items = items
    }

    var lastLocation: Location? = null

    /**
     * Determines the view type for an item in the data set, or null if the item is not supported.
     * @param position Position of the item in the data set.
     */
    fun itemTypeAt(position: Int): Int? {

        // The item's runtime class picks the code. A Booking gives ITEM, which is 4, and any
        // unlisted type, such as an Integer, gives null.
        return when (items[position]) {
            is String -> TITLE
            is LoadingInfo -> LOADING_INFO
            is EmptyList -> EMPTY_LIST
            is Exception -> EXCEPTION
            is Booking -> ITEM
            else -> null
        }
    }

    /**
     * Provides a new ViewHolder to represent an item in the data set, or null for an unknown view type.
     *
     * @param viewType The view type of the new View.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TITLE -> {
                // attachToRoot is false because RecyclerView attaches the row view itself. The
                // layout root must be a TextView, or the cast throws a ClassCastException.
                val itemView = inflater.inflate(R.layout.viewholder_title, parent, false)
                TitleViewHolder(ViewholderTitleBinding(itemView as TextView))
            }
            LOADING_INFO -> {
                val itemView = inflater.inflate(R.layout.viewholder_loading_info, parent, false)
                // Required children are looked up once, when the holder is created. A missing ID
                // fails at once, with the resource name in the message, rather than during a later
                // bind.
                val progressBar = itemView.findViewById<ProgressBar>(R.id.progressbar)
                        ?: throw NullPointerException("Missing required view with ID: "
                                + itemView.resources.getResourceName(R.id.progressbar))
                val textView = itemView.findViewById<TextView>(R.id.textView)
                        ?: throw NullPointerException("Missing required view with ID: "
                                + itemView.resources.getResourceName(R.id.textView))
                // The root of this layout must be a ConstraintLayout for this cast to succeed.
                LoadingInfoViewHolder(
                        ViewholderLoadingInfoBinding(
                                itemView as ConstraintLayout,
                                progressBar,
                                textView))
            }
            EMPTY_LIST -> {
                val itemView = inflater.inflate(R.layout.viewholder_empty_list, parent, false)
                EmptyListViewHolder(ViewholderEmptyListBinding(itemView as TextView))
            }
            EXCEPTION -> {
                val itemView = inflater.inflate(R.layout.viewholder_exception, parent, false)
                ExceptionViewHolder(ViewholderExceptionBinding(itemView as TextView))
            }
            ITEM -> {
                val itemView = inflater.inflate(R.layout.viewholder_booking, parent, false)
                // A booking row needs five child views. Any missing one throws a
                // NullPointerException naming its ID, before the holder exists.
                val imageViewCancel = itemView.findViewById<ImageView>(R.id.imageViewCancel)
                        ?: throw NullPointerException("Missing required view with ID: "
                                + itemView.resources.getResourceName(R.id.imageViewCancel))
                val imageViewLogo = itemView.findViewById<ImageView>(R.id.imageViewLogo)
                        ?: throw NullPointerException("Missing required view with ID: "
                                + itemView.resources.getResourceName(R.id.imageViewLogo))
                val linearLayout = itemView.findViewById<LinearLayout>(R.id.linearLayout)
                        ?: throw NullPointerException("Missing required view with ID: "
                                + itemView.resources.getResourceName(R.id.linearLayout))
                val textViewBookingDate = itemView.findViewById<TextView>(R.id.textViewBookingDate)
                        ?: throw NullPointerException("Missing required view with ID: "
                                + itemView.resources.getResourceName(R.id.textViewBookingDate))
                val textViewShopName = itemView.findViewById<TextView>(R.id.textViewShopName)
                        ?: throw NullPointerException("Missing required view with ID: "
                                + itemView.resources.getResourceName(R.id.textViewShopName))
                // The holder keeps the cancel callback, so every booking row shares the same
                // handler.
                BookingViewHolder(
                        ViewholderBookingBinding(itemView as ConstraintLayout,
                                imageViewCancel,
                                imageViewLogo,
                                linearLayout,
                                textViewBookingDate,
                                textViewShopName),
                        onBookingCancelClick
                )
            }
            else -> null
        }
    }

    /**
     * Replaces the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder's class decides which cast to apply. This only works if items at this
        // position has the type that itemTypeAt reported when the holder was chosen.
        when (holder) {

            is TitleViewHolder -> {

                // The cast relies on itemTypeAt having mapped this position to TITLE; a
                // list changed without resubmitting would throw ClassCastException.
                holder.binding.root.text = items[position] as String
            }

            is LoadingInfoViewHolder -> {

                // If the list changed without a notify, this cast throws a ClassCastException.
                holder.binding.textView.text = (items[position] as LoadingInfo).title
            }

            is EmptyListViewHolder -> {

                holder.binding.root.text = (items[position] as EmptyList).text
            }

            is ExceptionViewHolder -> {

                // The shown text comes from toUserMessage, called with the TextView's context.
                holder.binding.root.text = (items[position] as Exception).toUserMessage(holder.binding.root.context)
            }

            is BookingViewHolder -> {

                val booking = items[position] as Booking

                // Inside apply, date, shopName and status resolve against this booking.
                booking.apply {

                    // trim strips any whitespace around the formatted long date.
                    holder.binding.textViewBookingDate.text = DateFormats.longDateFormat.format(date).trim()

                    holder.binding.textViewShopName.text = shopName

                    // Only a CONFIRMED booking gets a visible, clickable cancel icon. Every other
                    // status hides it.
                    if (status == BookingStatus.CONFIRMED) {

                        holder.binding.imageViewCancel.visibility = View.VISIBLE

                        // A new listener is made on each bind and captures this holder and
                        // booking. A recycled holder therefore acts on the booking it now shows.
                        holder.binding.imageViewCancel.setOnClickAction(BookingCancelListener(holder, booking))

                    } else {

                        // Holders are reused across positions, so the icon is hidden here.
                        holder.binding.imageViewCancel.visibility = View.GONE
                        // The listener set when a CONFIRMED booking was bound earlier is also
                        // removed. Otherwise a hidden icon could still carry a cancel action for
                        // another booking.
                        holder.binding.imageViewCancel.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Return the size of the data set (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Submit the list of items and update the adapter.
     */
    open fun submitItems(items: List<Any>) {
        // The list is replaced before the notify call, so the rebind reads the new items.
        this.items = items
        // No diff is computed, so every row is rebound and each position's type is chosen again.
        notifyDataSetChanged()
    }

    companion object {

        /**
         * These values are what itemTypeAt returns and createHolder accepts; they
         * must stay distinct.
         */
        const val TITLE = 0
        /**
         * Codes 1 to 4 are private, so only this class can use them.
         */
        private const val LOADING_INFO = 1
        private const val EMPTY_LIST = 2
        private const val EXCEPTION = 3
        private const val ITEM = 4
    }

}

