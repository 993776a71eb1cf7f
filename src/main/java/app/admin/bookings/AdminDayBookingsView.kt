/*
 * Shows the bookings of one shop for a single date, with a search bar and with scan, inventory and
 * right-toolbar buttons that only act when that date is today. The init block wires each button to
 * a DayBookingsClickListener chosen by an integer index, installs dividers and search handling,
 * and starts with search hidden. Callers assign bookings and then call refreshBookings, which
 * filters by the normalized search text and hands the adapter a flat list of hourly Date headers,
 * each followed by its bookings. User actions are not handled here but forwarded to every
 * registered DayBookingsListener.
 */
package app.admin.bookings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.model.Booking
import app.model.Shop
import app.ui.DividerDecorationBuilder
import app.ui.base.ToolbarHolder
import app.ui.binding.FragmentAdminShopDayBookingsBinding
import app.ui.binding.ToolbarBinding
import com.mirivia.auptitpanier.R
import common.ui.extensions.removeAccents
import common.ui.extensions.setClickListener
import common.ui.extensions.textChanged
import app.sizing.SizeSpec.DrawableSize as DrawableDivider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AdminDayBookingsView(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    val date: Date,
    val shopName: String
) : ToolbarHolder<FragmentAdminShopDayBookingsBinding, AdminDayBookingsView.DayBookingsListener>(
    FragmentAdminShopDayBookingsBinding.inflate(layoutInflater, parent, false)
) {

    override fun getToolbarBinding(): ToolbarBinding
        = binding.toolbar

    override fun getTitle(): String = "Réservations '$shopName'"

    override fun hasBackButton(): Boolean = true

    override fun hasRightButton(): Boolean = false

    init {
        setupToolbar()
        // Formats the full French weekday, day and month name, such as "mardi 5 mars", and
        // capitalize upper-cases its first letter.
        binding.textViewTitleDate.text =
            SimpleDateFormat("EEEE d MMMM", Locale.FRENCH).format(date).capitalize()
        // A booking update reaches listeners only when the screen's date is today; on any other
        // day the callback does nothing.
        binding.recyclerView.adapter = AdminBookingsAdapter { booking ->
            if (Shop.isSameDay(date, Date())) {
                listeners.forEach { it.onBookingUpdated(booking) }
            }
        }

        // Indexes 0 to 4 pick the branch in DayBookingsClickListener.onClick, so these three and
        // the two search buttons below must stay in step with it.
        binding.imageViewButtonScan.click(0)
        binding.textViewInventory.click(1)
        binding.toolbar.imageViewRightButton.click(2)
        binding.toolbar.imageViewRightButton.setImageResource(R.drawable.ic_book_as_anonymous)
        updateInventoryButtons()

        val decorationBuilder = DividerDecorationBuilder()
        // Both drawables use !!, so init throws if either resource cannot be loaded.
        decorationBuilder.setDivider(1, DrawableDivider(ContextCompat.getDrawable(context, R.drawable.divider)!!))
        decorationBuilder.extraSpaceDivider =
            DrawableDivider(ContextCompat.getDrawable(context, R.drawable.divider_with_extra_space)!!)
        binding.recyclerView.addItemDecoration(decorationBuilder.build())
        // Done or Search on the keyboard notifies listeners and drops focus but keeps the typed
        // text and the open bar; returning true consumes the action.
        binding.editTextSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeSearch()
                true
            } else false
        }
        binding.linearLayoutSearch.isVisible = false
        binding.imageViewSearch.setOnClickListener(DayBookingsClickListener(3, this))
        binding.imageViewClose.setOnClickListener(DayBookingsClickListener(4, this))
        // Every text change re-filters the list immediately.
        binding.editTextSearch.textChanged { refreshBookings() }

        resetSearch()
    }

    /**
     * Holds the unfiltered bookings, and null shows as an empty list; assigning it does not
     * redraw, so refreshBookings must follow.
     */
    var bookings: List<Booking>? = null

    /**
     * Scan, inventory and right button do nothing unless the date is today, while opening and
     * closing search work on any date.
     */
    class DayBookingsClickListener(private val index: Int, private val view: AdminDayBookingsView) :
        View.OnClickListener {

        override fun onClick(v: View) {
            when (index) {
                0 -> { // SCAN
                    if (!Shop.isSameDay(view.date, Date())) return
                    // Scan and right button clear any open search before notifying listeners.
                    view.resetSearch()
                    view.listeners.forEach { it.onScanClicked() }
                    return
                }

                1 -> { //  INVENTORY
                    if (Shop.isSameDay(view.date, Date())) {
                        view.listeners.forEach { it.onInventoryClicked() }
                    }
                    return
                }

                2 -> { // RIGHT BUTTON
                    if (Shop.isSameDay(view.date, Date())) {
                        view.resetSearch()
                        view.listeners.forEach { it.onRightButtonClicked() }
                    }
                    return
                }

                3 -> { // SEARCH
                    view.binding.linearLayoutSearch.isVisible = true
                    view.binding.editTextSearch.requestFocus()
                    view.listeners.forEach { it.onSearchOpened() }
                    // Opening the bar hides the scan button.
                    view.updateScanButton()
                    return
                }

                4 -> { // CLOSE SEARCH
                    view.resetSearch()
                    return
                }
            }
            return
        }
    }

    private fun View.click(index: Int) {
        setClickListener(DayBookingsClickListener(index, this@AdminDayBookingsView))

    }

    fun updateScanButton() {
        // The scan button shows only on today's date with the search bar closed; GONE also frees
        // its layout space.
        val showScanButton =
            Shop.isSameDay(date, Date()) && !(binding.linearLayoutSearch.isVisible)
        with(binding.imageViewButtonScan) {
            visibility = if (showScanButton) View.VISIBLE else View.GONE
            isEnabled = showScanButton
        }
    }

    /**
     * Unlike resetSearch, this leaves the text and the bar as they are.
     */
    fun closeSearch() {
        listeners.forEach {
            it.onSearchCleared()
        }
        binding.editTextSearch.clearFocus()
    }

    /**
     * The bar is hidden before updateScanButton so the scan button can reappear on today's date.
     */
    fun resetSearch() {
        binding.editTextSearch.setText("")
        closeSearch()
        binding.linearLayoutSearch.isVisible = false
        updateScanButton()
    }

    fun refreshBookings() {
        // Relies on the adapter set in init and throws if another adapter replaced it.
        val adapter = (binding.recyclerView.adapter as AdminBookingsAdapter)
        val allBookings = bookings ?: run {
            adapter.items = emptyList()
            adapter.notifyDataSetChanged()
            return
        }

        // "  Élodie " becomes "elodie"; blank text gives null, which keeps the full list.
        val normalizedSearch = binding.editTextSearch.text?.trim()?.toString()?.toLowerCase()?.removeAccents()
            ?.takeIf { it.isNotEmpty() }

        val filteredBookings = normalizedSearch?.let { query ->
            allBookings.filter { booking ->
                val firstName = booking.formattedFirstName
                val lastName = booking.formattedLastName
                val fullName = booking.fullName.value

                // A booking matches when any name it has contains the query.
                firstName?.contains(query) == true || lastName?.contains(query) == true ||
                    fullName?.contains(query) == true
            }
        } ?: allBookings

        // Hour precision: bookings at 9:10 and 9:55 on the same day share one key, which parses
        // back to a 9:00 Date used as the group header. groupBy keeps first-seen order, so groups
        // follow the input order, and nothing here sorts them.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH", Locale.FRENCH)
        val items = mutableListOf<Any>()
        val groupAndSortedBookings = filteredBookings.groupBy { booking ->
            dateFormat.format(booking.date)
        }

        groupAndSortedBookings.forEach { (key, list) ->
            items += dateFormat.parse(key)!!
            items.addAll(list)
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Inventory turns INVISIBLE and keeps its space on other days, while the right button is GONE;
     * the scan button is then recomputed.
     */
    fun updateInventoryButtons() { // permit to hide or view some buttons as the date is today or not
        if (Shop.isSameDay(date, Date())) {
            with(binding.textViewInventory) {
                visibility = View.VISIBLE
                isEnabled = true
            }

            with(binding.toolbar.imageViewRightButton) {
                visibility = View.VISIBLE
                isEnabled = true
            }
        } else {
            with(binding.textViewInventory) {
                visibility = View.INVISIBLE
                isEnabled = false
            }
            with(binding.toolbar.imageViewRightButton) {
                visibility = View.GONE
                isEnabled = false
            }
        }
        updateScanButton()
    }

    /**
     * Each callback is sent to all registered listeners.
     */
    interface DayBookingsListener : ToolbarHolder.ToolbarListener {
        fun onSearchOpened()
        fun onInventoryClicked()
        fun onBookingUpdated(booking: Booking)
        fun onSearchCleared()
        fun onScanClicked()
        fun onRightButtonClicked()
    }

}
