/*
 * Wraps the booking fragment layout as a toolbar screen. It turns taps into calls on every
 * registered BookingListener, and its show methods fill in the shop card, day, hour and option
 * list. The init block wires the confirm button, the summary taps, the option adapter, its
 * decorations and the social form text. The location field is state shared with showShop and has
 * to be set before showShop for a distance to appear. The extension properties at the end give
 * descriptive names to the binding's generic field names.
 */
package app.booking.adapter

import android.graphics.Typeface
import android.location.Location
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirivia.auptitpanier.R
import app.ui.binding.FragmentBookingBinding
import app.ui.binding.ToolbarBinding
import app.model.Booking
import app.model.Shop
import app.booking.adapter.option.ChooseOptionBookingAdapter
import app.booking.adapter.option.ChooseOptionBookingAdapter.Companion.VIEW_TYPE_SHOP
import app.booking.adapter.option.ChooseOptionBookingAdapter.Companion.VIEW_TYPE_SHOP_DAY
import app.booking.adapter.option.ChooseOptionBookingAdapter.Companion.VIEW_TYPE_SHOP_DAY_HOUR
import app.booking.adapter.option.BookingOption
import app.ui.FontStyleSpan
import app.ui.DividerSizesBuilder
import app.ui.base.ToolbarHolder
import common.ui.extensions.applyDefaults
import common.ui.extensions.dpToPx
import common.ui.extensions.onClick
import common.ui.extensions.setTextOrGone
import common.ui.extensions.setUp
import app.sizing.SizeSpec.DrawableSize
import app.sizing.SizeSpec.FixedSize
import app.recycler.RecyclerHelper
import app.recycler.StickyHeaderDecoration
import common.ui.extensions.viewForPosition
import common.ui.extensions.setBottomBorders
import common.ui.extensions.setDividers
import common.ui.extensions.setEndBorders
import common.ui.extensions.setSize
import common.ui.extensions.setTopBorders
import app.ui.binding.LayoutBookingShopInfoBinding
import app.ui.binding.ProgressBinding
import app.ui.binding.ScrollFormBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookingScreen(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?
) : ToolbarHolder<FragmentBookingBinding, BookingScreen.BookingListener>(
    FragmentBookingBinding.inflate(
        layoutInflater,
        parent,
        false
    )
) {

    /**
     * Builds the screen once. The top and bottom info panels and the recycler start hidden, while
     * the shop card, day and hour stay as the layout declares them until their show methods run.
     */
    init {
        bindToolbar()
        binding.buttonConfirmBooking.setUp(context.getString(R.string.action_confirm_book)) {
            listeners.forEach { it.onConfirm() }
        }
        binding.linearLayoutTopInfo.visibility = View.GONE
        binding.linearLayoutBottomInfo.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE

        // Each summary element requests a different mode: the shop card requests List, the day
        // requests PickShop and the hour requests PickShopAndDayDate.
        binding.layoutShopInfo.root.onClick { _ -> listeners.forEach { it.onModeChanged(BookingMode.List) } }
        binding.textViewDay.onClick { _ -> listeners.forEach { it.onModeChanged(BookingMode.PickShop) } }
        binding.textViewHour.onClick { _ -> listeners.forEach { it.onModeChanged(BookingMode.PickShopAndDayDate) } }

        // Both adapter callbacks fan out to every listener. showBookings casts the adapter back to
        // ChooseOptionBookingAdapter, so assigning a different adapter type here would make that
        // cast throw.
        binding.recyclerView.adapter = ChooseOptionBookingAdapter(
            { optionBooking -> listeners.forEach { it.onOptionSelected(optionBooking) } },
            { booking -> listeners.forEach { it.onBookingSelected(booking) } }
        )
        // Spacing and borders per view type
        binding.recyclerView.addItemDecoration(DividerSizesBuilder().apply {
            applyDefaults(context)
            // Shop rows get a fixed 10dp gap. Day and day-hour rows get dividers plus top, bottom
            // and end borders taken from drawables, and each `!!` throws during construction if
            // its drawable resolves to null.
            setSize(
                VIEW_TYPE_SHOP,
                FixedSize(context.dpToPx(10f)))
            setDividers(
                setOf(VIEW_TYPE_SHOP_DAY, VIEW_TYPE_SHOP_DAY_HOUR),
                DrawableSize(ContextCompat.getDrawable(context, R.drawable.background_divider_border)!!))
            setTopBorders(
                setOf(VIEW_TYPE_SHOP_DAY, VIEW_TYPE_SHOP_DAY_HOUR),
                DrawableSize(ContextCompat.getDrawable(context, R.drawable.background_top_border)!!))
            setBottomBorders(
                setOf(VIEW_TYPE_SHOP_DAY, VIEW_TYPE_SHOP_DAY_HOUR),
                DrawableSize(ContextCompat.getDrawable(context, R.drawable.background_bottom_border)!!))
            setEndBorders(
                setOf(VIEW_TYPE_SHOP_DAY, VIEW_TYPE_SHOP_DAY_HOUR),
                DrawableSize(ContextCompat.getDrawable(context, R.drawable.background_bottom_border_end_recyclerview)!!))
        }.build())

        // Header views come from StickyHeaderCallback, which decides how they are built, clicked
        // and spanned.
        binding.recyclerView.addItemDecoration(
            StickyHeaderDecoration(
                recyclerHelper = StickyHeaderCallback()))
        binding.scrollViewSocialForm.buttonFillSocialForm.onClick { _ -> listeners.forEach { it.onSocialFormRequested() } }
        // The explanation is joined from three sentences, and only the middle one gets a bold
        // span. The length guard skips setSpan on an empty string, and SPAN_INCLUSIVE_EXCLUSIVE
        // means text inserted at the span's start takes the bold style.
        binding.scrollViewSocialForm.textViewInfo.text = SpannableStringBuilder()
            .append("Ce formulaire permet de collecter des données personnelles concernant l’étudiant et d’avoir un aperçu de sa situation sociale et financière. ")
            .append( SpannableString("Il n'impacte en aucun cas l'aide attribuée au sein de l'ASEB. ")
                .apply { if (length > 0) setSpan(FontStyleSpan("sans-serif", Typeface.DEFAULT_BOLD), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } )
            .append("Ces données confidentielles seront traitées seulement et uniquement par l’assistante sociale de l’ASEB dans le cadre de ses activités.")
    }

    override fun getToolbarBinding(): ToolbarBinding
            = binding.toolbar
    override fun hasBackButton() = false
    override fun hasRightButton() = false
    override fun getTitle(): String
            = context.getString(R.string.fragment_booking_toolbar_title)


    /**
     * Hands the mixed list to the adapter as it is; the adapter decides which view type each item
     * uses.
     */
    fun showBookings(bookings: List<Any>) {
        (binding.recyclerView.adapter as ChooseOptionBookingAdapter).submitItems(bookings)
    }

    /**
     * Formats with DateFormat.FULL in French, which gives the weekday, day number, month name and
     * year with a lowercase weekday; capitalize() uppercases only the first letter. A null date
     * hides the text and its separator together, so neither is left showing alone.
     */
    fun showDay(dayDate: Date?) {
        if (dayDate != null) {
            binding.textViewDay.text = SimpleDateFormat
                .getDateInstance(SimpleDateFormat.FULL, Locale.FRENCH)
                .format(dayDate)
                .capitalize()
            binding.separator1.visibility = View.VISIBLE
            binding.textViewDay.visibility = View.VISIBLE
        } else {
            binding.separator1.visibility = View.GONE
            binding.textViewDay.visibility = View.GONE
        }
    }

    /**
     * Uses a 24-hour clock, so 2:05 pm shows as 14:05. A null time hides the hour and separator2
     * together.
     */
    fun showHour(time: Date?) {
        if (time != null) {
            binding.textViewHour.text = SimpleDateFormat("HH:mm", Locale.FRENCH)
                .format(time)
            binding.separator2.visibility = View.VISIBLE
            binding.textViewHour.visibility = View.VISIBLE
        } else {
            binding.separator2.visibility = View.GONE
            binding.textViewHour.visibility = View.GONE
        }
    }

    /**
     * Inside apply the receiver is the card's root, so visibility applies to the whole card. The
     * distance gets null when location is null, and shop.formatDistanceFrom is called only when a
     * location is set.
     */
    fun showShop(shop: Shop?) {
        binding.layoutShopInfo
            .root
            .apply { if (shop != null) {
                        binding.layoutShopInfo.textViewTitle.text = shop.name
                        binding.layoutShopInfo.textViewAddress.text = shop.shortAddress
                        binding.layoutShopInfo.textViewDistance.setTextOrGone(location?.let { shop.formatDistanceFrom(it) })
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
            }

    }

    /**
     * Read only inside showShop, so setting it does not redraw an already shown card; showShop has
     * to be called again.
     */
    var location: Location? = null

    /**
     * Modes sent through onModeChanged when the shop card, day or hour is tapped.
     */
    enum class BookingMode {
        List, PickShop, PickShopAndDayDate
    }
    /**
     * Listeners also receive toolbar events through ToolbarListener. Every callback here is
     * delivered to all registered listeners in registration order.
     */
    interface BookingListener: ToolbarHolder.ToolbarListener {
        fun onOptionSelected(option: BookingOption)
        fun onBookingSelected(booking: Booking)
        fun onModeChanged(mode: BookingMode)
        fun onConfirm()
        fun onSocialFormRequested()
    }

    /**
     * Header views are built by viewForPosition for the header's adapter position. Clicking a
     * header scrolls the list to that position, and only position 0 is treated as full span.
     */
    private class StickyHeaderCallback: RecyclerHelper {

        override fun createViewFor(parent: RecyclerView, position: Int) =
              parent.viewForPosition(position)

        override fun onHeaderClick(parent: RecyclerView, position: Int) {
            parent.scrollToPosition(position)
        }

        override fun isFullSpan(position: Int) = position == 0
    }
}

// The booking layout's view names for the fields of its binding.
val FragmentBookingBinding.buttonConfirmBooking: ProgressBinding get() = header
/**
 * The shop card's binding is exposed as the layout's sidebar field.
 */
val FragmentBookingBinding.layoutShopInfo: LayoutBookingShopInfoBinding get() = sidebar
val FragmentBookingBinding.linearLayoutTopInfo get() = topPanel
val FragmentBookingBinding.linearLayoutBottomInfo get() = bottomPanel
val FragmentBookingBinding.screenUserSuspended get() = statusView
val FragmentBookingBinding.scrollViewSocialForm: ScrollFormBinding get() = actionView
val FragmentBookingBinding.separator1 get() = dividerView
val FragmentBookingBinding.separator2 get() = spacerView
val FragmentBookingBinding.textViewDay get() = titleText
val FragmentBookingBinding.textViewHour get() = subtitleText
/**
 * Names for the confirm button's inner title and error views.
 */
val ProgressBinding.textView get() = titleText
val ProgressBinding.textViewError get() = errorText
/**
 * The shop card's title, address and distance map onto detailText, itemQuantity and itemTotal. If
 * the layout ids change, only these mappings need updating.
 */
val LayoutBookingShopInfoBinding.textViewTitle get() = detailText
val LayoutBookingShopInfoBinding.textViewAddress get() = itemQuantity
val LayoutBookingShopInfoBinding.textViewDistance get() = itemTotal
/**
 * Names for the social form's title, fill button and explanation text; init uses the button and
 * the text.
 */
val ScrollFormBinding.textViewTitleSocialForm get() = formTitle
val ScrollFormBinding.buttonFillSocialForm get() = formButton
val ScrollFormBinding.textViewInfo get() = formText
