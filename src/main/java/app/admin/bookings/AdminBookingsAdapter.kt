/*
 * Renders a mixed list in which each Booking becomes a booking row and each Date becomes an
 * hour-title row. getItemViewType maps the item's class to BOOKING or DATE, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the item back to fill it in. Delivered
 * bookings get a green background and icon tint, and all other bookings get white and light grey.
 * Tap handling is passed to each BookingViewHolder when it is created.
 */
package app.admin.bookings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirivia.auptitpanier.R
import app.ui.binding.ViewholderAdminBookingBinding
import app.ui.binding.ViewholderHoursTitleBinding
import app.model.Booking
import app.model.BookingStatus
import app.ui.DateFormats
import java.util.Date

class AdminBookingsAdapter(val onBookingClick: (Booking) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, so any element that is not a Booking or a Date throws in getItemViewType.
     * Assigning it does not notify the RecyclerView, so the caller must do that.
     */
    var items = emptyList<Any>()
    override fun getItemCount() = items.size

    companion object {
        const val BOOKING = 1
        const val DATE = 2
    }

    /**
     * For example, items [Date, Booking, Booking] give view types 2, 1, 1, and onCreateViewHolder
     * has to handle exactly these two constants.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is Booking -> BOOKING
        is Date -> DATE
        else -> throw IllegalStateException("can't handle this class type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookingViewHolder -> {
                // The cast holds because this holder was created for the position's view type,
                // which is BOOKING only when the item there is a Booking.
                val booking = items[position] as Booking
                holder.binding.apply {
                    textViewTitle.text = booking.displayName
                    // Only the time of booking.date is shown, in the same format that the
                    // hour-title rows use.
                    textViewHours.text = DateFormats.timeFormat.format(booking.date)
                    // Only a CONFIRMED booking can be tapped (to register its visit); every other
                    // status clears the listener a recycled holder may still carry.
                    when (booking.status) {
                        BookingStatus.CONFIRMED -> holder.bindBooking(true, booking)
                        else ->
                            holder.bindBooking(
                                false, booking
                            )
                    }
                    // Both branches set the background and the icon tint, so a recycled holder
                    // never keeps the green colours of a previously delivered row.
                    if (booking.status == BookingStatus.DELIVERED) {
                        root.setBackgroundColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.light_green_background_viewholder_admin_booking
                            )
                        )
                        imageViewDistributeBookings.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.green
                            )
                        )

                    } else {
                        root.setBackgroundColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.white_background_admin_booking_viewholder
                            )
                        )
                        imageViewDistributeBookings.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.light_grey
                            )
                        )
                    }
                }
            }

            is HourTitleViewHolder -> {
                val date = items[position] as Date
                // The title uses the same timeFormat as the booking rows, so a header's hour reads
                // the same way as the hours of the bookings beneath it.
                holder.binding.root.text = DateFormats.timeFormat.format(date)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        BOOKING -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_admin_booking, parent, false)

            val binding = ViewholderAdminBookingBinding.bind(view)
            // onBookingClick is captured once, at creation, rather than on every bind.
            BookingViewHolder(binding, onBookingClick)
        }

        DATE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_hours_title, parent, false)
            HourTitleViewHolder(ViewholderHoursTitleBinding.bind(view))
        }

        else -> throw IllegalStateException("viewType does not exist")
    }
}
