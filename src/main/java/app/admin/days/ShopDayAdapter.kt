/*
 * Adds day-header rows for Date items to the booking list adapter. Each position and view type
 * goes first to the parent's handling, and this class falls back to its own HEADER handling only
 * when the parent returns null. Each header shows the full French date, capitalised, and the
 * header for today gets a green "Auj." in parentheses. Taps on a header go through DayViewHolder,
 * which is given onDateClick.
 */
package app.admin.days

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirivia.auptitpanier.R
import app.ui.binding.ViewholderShopDayBinding
import app.model.Shop
import app.booking.list.BookingListAdapter
import common.util.DialogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A no-op callback is passed to BookingListAdapter, and day taps use onDateClick instead.
 */
class ShopDayAdapter(val onDateClick: (date: Date) -> Unit) : BookingListAdapter({}) {
    companion object {
        const val HEADER = 5
    }

    override fun getItemViewType(position: Int): Int {
        // When itemTypeAt returns null, only a Date maps to HEADER, and any other item throws.
        return itemTypeAt(position) ?: when (val item = items[position]) {
            is Date -> HEADER
            else -> throw IllegalStateException("can't handle this class type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The parent binds first for every holder, and the when below acts only on DayViewHolder.
        super.onBindViewHolder(holder, position)
        when (holder) {
            is DayViewHolder -> {
                val date = items[position] as Date
                // Today is taken from a fresh Date() at bind time, so a header keeps or lacks its
                // suffix until it is bound again.
                if (Shop.isSameDay(date, Date())) {
                    val bothFormat = SpannableStringBuilder()
                    val normalFormat =
                        SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL, Locale.FRENCH)
                            .format(date)
                    // capitalize() upper-cases only the first letter of the weekday that starts
                    // the FULL format.
                    bothFormat.append(normalFormat.capitalize()).append(" (")
                    val color =
                        ContextCompat.getColor(holder.itemView.context, R.color.green)
                    val boldSpan = SpannableString("Auj.").apply {
                        if (isNotEmpty()) {
                            // The span runs from 0 to length and so covers the whole label. The
                            // isNotEmpty check avoids making a zero-length span.
                            setSpan(
                                ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // The label is appended after " (", so only the label is coloured and the
                    // parentheses keep the default colour.
                    bothFormat.append(boldSpan).append(")")
                    holder.binding.root.text = bothFormat
                } else {
                    val normalFormat =
                        SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL, Locale.FRENCH)
                            .format(date)
                    holder.binding.root.text = normalFormat.capitalize()
                }
                DialogUtils.setOnClickListener(
                    holder.binding.root,
                    DayClickListener(holder, date)
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = createHolder(parent, viewType) ?: when (viewType) {
        HEADER -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_shop_day, parent, false)
            DayViewHolder(ViewholderShopDayBinding.bind(view), onDateClick)
        }

        else -> throw IllegalStateException("viewType does not exist")
    }
}
