/*
 * Drives the booking tab by turning shared view-model state into what the BookingScreen shows:
 * which panels are visible, and the mixed list of items in its recycler. Three observers feed it:
 * the user's location, `bookingRequiredInfo` (which sets both panel visibility and list content)
 * and the booking result (which sets the confirm button and may show a dialog). User actions come
 * back through the `BookingListener` callbacks and go on to `bookProcessFeature`, the user state,
 * navigation or `compositionRoot`. The fragment is registered as a listener only between `onStart`
 * and `onStop`. After a booking result has been shown in a dialog, the result live data is reset
 * to null so the same dialog is not raised again.
 */
package app.booking.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.fragment.BaseFragment
import app.booking.adapter.option.BookingOption
import app.booking.adapter.option.ChooseOptionBookingAdapter
import app.filter.ui.DistanceComparator
import app.model.Booking
import app.model.EmptyList
import app.model.LoadingInfo
import app.model.user.User
import app.ui.BookingActions
import app.ui.BookingScheduler
import app.ui.DateFormats
import app.ui.Result
import app.ui.ViewState
import app.ui.base.ToolbarHolder
import app.ui.nav.NavHelper
import app.viewmodel.MainViewModel
import app.viewmodel.state.BookProcessState
import app.viewmodel.state.UserFeature
import common.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.mirivia.auptitpanier.R
import com.mirivia.auptitpanier.screens.tabs.TabsFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

/** The use cases and the user's state, as this screen calls them. */
private val MainViewModel.userViewModel
    get() = userHolder
/**
 * Reads the user state held by a `UserFeature`; `onConfirm` and `onSocialFormRequested` reach it
 * through `userViewModel`.
 */
private val UserFeature.userLiveData
    get() = user

/**
 * Serves as both the fragment hosting the `BookingScreen` and the screen's listener, with a
 * `NavHelper` built from the parent `TabsFragment` as its presenter.
 */
class BookingFragment : BaseFragment<BookingScreen, NavHelper>(),
    BookingScreen.BookingListener {


    /**
     * Hands the tapped option (a shop, a day or an hour) to the booking process, together with the
     * dependencies from the composition root.
     */
    override fun onOptionSelected(optionBooking: BookingOption) {
        Timber.tag("optionBooking").d(optionBooking.toString())
        mainViewModel.bookProcessFeature.chooseOptionBooking(optionBooking,compositionRoot.dependencies())

    }

    override fun onStart() {
        super.onStart()
        // Registering here and removing the listener in `onStop` ties the screen callbacks to the
        // started lifecycle, so a stopped fragment receives no clicks and each restart adds a
        // single registration.
        viewBinding.listeners.add(this)
    }

    override fun onStop() {
        // The listener is removed before `super.onStop`, so no callback reaches the fragment while
        // it is leaving the started state.
        viewBinding.listeners.remove(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
		// A null location is ignored, so the last known one stays in use. The screen keeps the
		// value for sorting shops, and the adapter gets it as `lastLocation`. The shop order
		// itself is only rebuilt when `bookingRequiredInfo` next emits.
		userLocationViewModel.locations.observe(viewLifecycleOwner) { location ->
            with(getScreen(this)) {
                if (location != null) {
                    this.location = location
                    (binding.recyclerView.adapter as ChooseOptionBookingAdapter).lastLocation = location
                }
            }
		}
        // Panel visibility follows a fixed precedence. With no info, only the list shows. Then a
        // suspended user, then an unfilled social form, then "has upcoming bookings or still idle"
        // (list only), and finally one layout per step of the booking process.
        mainViewModel.bookingRequiredInfo.observe(viewLifecycleOwner) { requiredInfo ->
            with(getScreen(this)) {

                when (requiredInfo) {
                    null -> {
                        binding.scrollViewSocialForm.root.visibility = View.GONE
                        binding.screenUserSuspended.root.visibility = View.GONE
                        binding.linearLayoutTopInfo.visibility = View.GONE
                        binding.linearLayoutBottomInfo.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE

                    }
                    else -> {
                        // Suspension is checked first, so a suspended user whose social form is
                        // also unfilled sees the suspended panel rather than the form.
                        if (requiredInfo.user.isSuspended) {
                            binding.scrollViewSocialForm.root.visibility = View.GONE
                            binding.screenUserSuspended.root.visibility = View.VISIBLE
                            binding.linearLayoutTopInfo.visibility = View.GONE
                            binding.linearLayoutBottomInfo.visibility = View.GONE
                            binding.recyclerView.visibility = View.GONE
                        } else if (requiredInfo.user.socialFormIsFilled.not()) {
                            // The form panel's title greets the user by first name through the
                            // `welcome_x` format string.
                            binding.scrollViewSocialForm.textViewTitleSocialForm.text =
                                context.getString(R.string.welcome_x, requiredInfo.user.firstName)
                            binding.scrollViewSocialForm.root.visibility = View.VISIBLE
                            binding.screenUserSuspended.root.visibility = View.GONE
                            binding.linearLayoutTopInfo.visibility = View.GONE
                            binding.linearLayoutBottomInfo.visibility = View.GONE
                            binding.recyclerView.visibility = View.GONE
                        } else if (requiredInfo.userBookingsSinceDayOfWeek.upcomingConfirmedBookings.isEmpty()
                            .not() || requiredInfo.bookProcess is BookProcessState.Idle
                        ) {
                            // Reached when the user already has an upcoming confirmed booking, or
                            // has not picked a shop yet. In both cases only the list is shown,
                            // carrying either the bookings or the shop choices.
                            binding.scrollViewSocialForm.root.visibility = View.GONE
                            binding.screenUserSuspended.root.visibility = View.GONE
                            binding.linearLayoutTopInfo.visibility = View.GONE
                            binding.linearLayoutBottomInfo.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                        } else {
                            binding.scrollViewSocialForm.root.visibility = View.GONE
                            binding.screenUserSuspended.root.visibility = View.GONE
                            // The top info fills in step by step. After a shop is picked it shows
                            // the shop. After a day is picked it shows the shop and day. When the
                            // booking is ready it also shows the hour and the bottom info, and the
                            // list is hidden.
                            when (requiredInfo.bookProcess) {
                                is BookProcessState.ShopDetailLoaded -> {
                                    showShop(requiredInfo.bookProcess.shopDetailPullState.origin)
                                    showDay(null)
                                    showHour(null)
                                    binding.linearLayoutTopInfo.visibility = View.VISIBLE
                                    binding.textViewDay.visibility = View.GONE
                                    binding.textViewHour.visibility = View.GONE
                                    binding.linearLayoutBottomInfo.visibility = View.GONE
                                    binding.recyclerView.visibility = View.VISIBLE
                                }
                                is BookProcessState.ShopDetailAndDateLoaded -> {
                                    showShop(requiredInfo.bookProcess.shopDetailAndDateInfoPullState.origin.shop)
                                    showDay(requiredInfo.bookProcess.shopDetailAndDateInfoPullState.origin.dayDate)
                                    showHour(null)
                                    binding.linearLayoutTopInfo.visibility = View.VISIBLE
                                    binding.layoutShopInfo.root.visibility = View.VISIBLE
                                    binding.textViewDay.visibility = View.VISIBLE
                                    binding.textViewHour.visibility = View.GONE
                                    binding.linearLayoutBottomInfo.visibility = View.GONE
                                    binding.recyclerView.visibility = View.VISIBLE
                                }
                                is BookProcessState.BookingReady -> {
                                    // In `BookingReady` the selection is complete, so shop, day
                                    // and hour all come straight from the state rather than from a
                                    // pull result.
                                    showShop(requiredInfo.bookProcess.shop)
                                    showDay(requiredInfo.bookProcess.dayDate)
                                    showHour(requiredInfo.bookProcess.hourInfo.hourDate)
                                    binding.layoutShopInfo.root.visibility = View.VISIBLE
                                    binding.textViewDay.visibility = View.VISIBLE
                                    binding.textViewHour.visibility = View.VISIBLE
                                    binding.linearLayoutTopInfo.visibility = View.VISIBLE
                                    binding.linearLayoutBottomInfo.visibility = View.VISIBLE
                                    binding.recyclerView.visibility = View.GONE
                                }
                                else -> {
                                    // Any other process state hides the top info, bottom info and
                                    // list together.
                                    binding.linearLayoutTopInfo.visibility = View.GONE
                                    binding.linearLayoutBottomInfo.visibility = View.GONE
                                    binding.recyclerView.visibility = View.GONE
                                }
                            }
                        }
                    }
                }



                // The list content is built from the same `requiredInfo` as the visibility above,
                // so each item set matches the panel that shows it. Upcoming bookings take
                // priority over any step of the booking process.
                showBookings(
                    if (requiredInfo != null){
                        // For two upcoming bookings the list becomes four items: the plural
                        // heading, booking 1, booking 2 and the `InstructionItem`.
                        val bookingList = requiredInfo.userBookingsSinceDayOfWeek.upcomingConfirmedBookings as ArrayList<Booking>
                        if(bookingList.isNotEmpty()){
                            (ArrayList<Any>(1+bookingList.size+2).apply {
                                // `getQuantityString` picks the singular or plural heading from
                                // the number of bookings.
                                this += context.resources.getQuantityString(R.plurals.my_next_booking,bookingList.size)
                                addAll(bookingList)
                                this += ChooseOptionBookingAdapter.InstructionItem
                            })
                        }else{
                           when{
                               // An unfilled social form yields no items, since the form panel is
                               // shown instead. The suspended case has no branch here; its list is
                               // hidden by the visibility code.
                               requiredInfo.user.socialFormIsFilled.not()->{
                                   listOf()
                               }
                               // Before a shop is chosen, the list is a heading followed by one
                               // `ShopOption` per shop. Shops are ordered by `DistanceComparator`
                               // when a location is known, and kept in their given order
                               // otherwise.
                               requiredInfo.bookProcess is BookProcessState.Idle -> (ArrayList<Any>(1+requiredInfo.shops.size).apply {
                                   this += context.getString(R.string.choose_shop)
                                   addAll(requiredInfo.shops.let {
                                       it
                                           .let { shops->
                                               location?.let {location->
                                                   shops.sortedWith(DistanceComparator(shops,location))
                                               }?:shops

                                           }
                                           .map { BookingOption.ShopOption(it) }
                                   })
                               })
                               // Once a shop's details are pulled, a success is turned into
                               // bookable days. A failure puts the error object in as the only
                               // item. Any other pull state shows a loading item naming the shop.
                               requiredInfo.bookProcess is BookProcessState.ShopDetailLoaded->{
                                   when(val pullState = requiredInfo.bookProcess.shopDetailPullState){
                                       is Result.Success ->{
                                           val shop = pullState.value
                                           // `buildBookableSlots` combines the user's bookings
                                           // since the day of week with the shop schedules into a
                                           // map keyed by day. Each key becomes a `ShopDayOption`.
                                           val availableDate = BookingScheduler.buildBookableSlots(requiredInfo.userBookingsSinceDayOfWeek,shop.schedules!!)

                                           (ArrayList<Any>(1+availableDate.size).apply {
                                               this += context.getString(R.string.choose_day)
                                               // An empty map produces a single `EmptyList` item,
                                               // so the heading is never shown alone.
                                               addAll(availableDate.takeIf { it.isNotEmpty() }?.map { BookingOption.ShopDayOption(pullState.value,it.key) } ?: arrayListOf(EmptyList(context.getString(R.string.no_day_available))))
                                           })
                                       }
                                       is Result.Failure ->{
                                           arrayListOf(pullState.error)
                                       }
                                       else ->{
                                           arrayListOf(LoadingInfo( "Chargement des horaires de l'épicerie ${requiredInfo.bookProcess.shopDetailPullState.origin.name}"))
                                       }
                                   }
                               }
                               // Once a day is chosen, the pull's value holds the existing
                               // bookings for that shop and day. Each hour slot of the chosen day
                               // becomes an `HourOption` flagged by whether it still has room.
                               requiredInfo.bookProcess is BookProcessState.ShopDetailAndDateLoaded->{
                                   when(val pullState = requiredInfo.bookProcess.shopDetailAndDateInfoPullState){
                                       is Result.Success ->{
                                           val shop = pullState.origin.shop
                                           val availableDate = BookingScheduler.buildBookableSlots(requiredInfo.userBookingsSinceDayOfWeek,shop.schedules!!)


                                           val timeSlots = ArrayList<BookingOption>(10)
                                           // `orEmpty` covers a chosen day that is missing from
                                           // the slot map. That gives no slots, and the
                                           // `EmptyList` item below.
                                           availableDate[pullState.origin.dayDate].orEmpty().forEach {hourInfo ->
                                               val formattedDate = DateFormats.dateTimeFormat.format(hourInfo.hourDate)
                                               // Bookings are matched to a slot by comparing
                                               // formatted date strings, so both sides must use the
                                               // same `dateTimeFormat`.
                                               val currentBookings = pullState.value.filter { it.formattedDate == formattedDate }
                                               // A slot with capacity 3 and two matching bookings
                                               // is available (2 < 3); with three matching bookings
                                               // it is not (3 < 3 is false).
                                               timeSlots += BookingOption.HourOption(pullState.origin.shop, pullState.origin.dayDate,hourInfo, currentBookings.size < hourInfo.schedule.capacity)
                                           }


                                           (ArrayList<Any>(1+ timeSlots.size).apply {
                                               this += context.getString(R.string.choose_hour)
                                               // With no slots, the list is the heading plus a
                                               // single "no hour available" `EmptyList` item.
                                               addAll(timeSlots.takeIf { it.isNotEmpty() } ?: arrayListOf(EmptyList(context.getString(R.string.no_hour_available))))
                                           })
                                       }
                                       is Result.Failure ->{
                                           arrayListOf(pullState.error)
                                       }
                                       else ->{
                                           // The loading item names the shop and the chosen date,
                                           // written in full French date form.
                                           arrayListOf(LoadingInfo( "Chargement des horaires de l'épicerie ${pullState.origin.shop.name} pour la date du ${SimpleDateFormat.getDateInstance(DateFormat.FULL, Locale.FRENCH).format(pullState.origin.dayDate)}"))
                                       }
                                   }


                               }
                               else->{
                                   // Any other process state yields no items; the visibility code
                                   // hides the list for `BookingReady` and the remaining states.
                                   emptyList()
                               }
                           }

                        }
                    }else {
                        // With no required info, the list is emptied while it stays visible.
                        emptyList()
                    }

                )

            }
        }

        // Each booking result is handled in two passes: first the confirm button's label, enabled
        // state, progress bar and error text are set, then a fetched or failed result raises a
        // dialog.
        mainViewModel.bookProcessFeature.bookingResultLiveData.observe(viewLifecycleOwner) { state ->
            getScreen(this).run{
                when{
                    state is ViewState.Fetched->{
                        binding.buttonConfirmBooking.textView.text = context.getString(R.string.action_book)
                        binding.buttonConfirmBooking.root.isEnabled = false
                        binding.buttonConfirmBooking.progressBar.visibility = View.VISIBLE
                        DialogUtils.setTextOrGone(binding.buttonConfirmBooking.textViewError, null)
                    }
                    state is ViewState.Loading->{
                        // While the booking is in flight, the button shows the `is_booking` label
                        // and is disabled with its progress bar showing, and any earlier error
                        // text is cleared.
                        binding.buttonConfirmBooking.textView.text = context.getString(R.string.is_booking)
                        binding.buttonConfirmBooking.root.isEnabled = false
                        binding.buttonConfirmBooking.progressBar.visibility = View.VISIBLE
                        DialogUtils.setTextOrGone(binding.buttonConfirmBooking.textViewError, null)
                    }
                    state is ViewState.Error->{
                        binding.buttonConfirmBooking.textView.text = context.getString(R.string.action_book)
                        binding.buttonConfirmBooking.root.isEnabled = false
                        binding.buttonConfirmBooking.progressBar.visibility = View.VISIBLE
                        // The error text falls back to a generic string when the error has no
                        // message.
                        DialogUtils.setTextOrGone(binding.buttonConfirmBooking.textViewError, state.error.message?: context.getString(R.string.an_error_has_occured))
                    }
                    else->{
                        // Any other value, including the null set after a dialog, returns the
                        // button to its idle, enabled form. `INVISIBLE` keeps the progress bar's
                        // layout space, so the button does not change size.
                        binding.buttonConfirmBooking.textView.text = context.getString(R.string.action_book)
                        binding.buttonConfirmBooking.root.isEnabled = true
                        binding.buttonConfirmBooking.progressBar.visibility = View.INVISIBLE
                        DialogUtils.setTextOrGone(binding.buttonConfirmBooking.textViewError,null)
                    }
                }
            }

            when {
                state is ViewState.Fetched<*> -> {
                    MaterialDialog(requireContext()).apply {
                        title(text = "Réservation effectué")
                        // The fetched value is cast to `BookingReady`. Its shop name and slot time
                        // make up the confirmation message, with the time written in a French
                        // day-month-year pattern.
                        val bookingReady = state.value as BookProcessState.BookingReady
                        message(
                            text = "Réservation à l'épicerie \"${bookingReady.shop.name}\" pour la date du ${
                                SimpleDateFormat(
                                    "EEEE dd MMMM yyyy 'à' HH:mm", Locale.FRENCH
                                ).format(bookingReady.hourInfo.hourDate)
                            }"
                        )
                        positiveButton(
                            res = android.R.string.ok
                        )
                        show()
                    }

                    // Setting the value to null notifies the observer again, which falls into the
                    // idle branch above and re-enables the button. It also keeps the dialog from
                    // reappearing when the observer is attached again.
                    mainViewModel.bookProcessFeature.bookingResultLiveData.value = null
                }

                state is ViewState.Error -> {
                    MaterialDialog(requireContext()).apply {
                        title(res = R.string.error)
                        message(
                            text = DialogUtils.toUserMessage(state.error, requireContext())
                        )
                        positiveButton(
                            res = android.R.string.ok
                        )
                        show()
                    }
                    // Reset for the same reason as after a success: the error dialog is shown once
                    // and the button returns to idle.
                    mainViewModel.bookProcessFeature.bookingResultLiveData.value = null
                }
            }
        }
    }



    override fun onConfirm() {
        // Booking starts only when the user state is fetched and holds a non-null user. In any
        // other state, such as loading or an error, the tap does nothing.
        val userState = mainViewModel.userViewModel.userLiveData.value
        when {
            userState is ViewState.Fetched<*> ->{
                if(userState.value != null){
                    // The booking is made with the context, the current user and the user use case
                    // from the composition root.
                    mainViewModel.bookProcessFeature.bookSelectedDate(
                        requireContext(),
                        userState.value as User,
                        compositionRoot.userUseCase()
                    )
                }
            }
        }

    }

    override fun onModeChanged(mode: BookingScreen.BookingMode) {
        // Passes the mode change to the booking process along with the dependencies from the
        // composition root.
        mainViewModel.bookProcessFeature.onProcessAction(mode,compositionRoot.dependencies())
    }

    override fun onSocialFormRequested() {
        // Navigates to the social form only for a loaded user whose form is not yet filled. The
        // route goes from the tabs host, through the presenter's nav controller.
        val userState = mainViewModel.userViewModel.userLiveData.value
        when{
            userState is ViewState.Fetched<*> ->{
                val user = userState.value as User?
                if(user!=null && user.socialFormIsFilled.not()){
                    presenter.navController.navigate(R.id.action_TabsFragment_to_SocialFormFragment, null)
                }
            }
        }
    }

    /**
     * `requireParentFragment` throws when there is no parent fragment, and the cast requires that
     * parent to be a `TabsFragment`.
     */
    override fun createPresenter(): NavHelper = TabsFragmentHolder(requireParentFragment() as TabsFragment)

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): BookingScreen {
        // The screen is inflated with the composition root's layout inflater rather than the one
        // passed in, using the given group as parent.
        return BookingScreen(compositionRoot.inflaterHolder().layoutInflater, group)
    }

    override fun onBookingSelected(booking: Booking) {
        // Passes the tapped booking to the composition root.
        compositionRoot.selectBooking(booking)
    }

    companion object{
        /**
         * Used by every observer to reach the screen's binding; the cast requires that
         * `viewBinding` was created by `createViewBinding`.
         */
        fun getScreen(fragment: BookingFragment): BookingScreen = fragment.viewBinding as BookingScreen
    }


}
