/*
 * Shows one shop's detail screen by merging the shop's state, held in a per-fragment view model,
 * with the user's bookings from the shared main view model. Each merged value is rebuilt into a
 * flat adapter list: bookings, image, main info, schedule days and contact actions. onCreate must
 * run before onViewCreated because it restores shopId and shopName, seeds and fetches the shop,
 * and builds the merged LiveData that onViewCreated observes. The user's location is stored on the
 * view binding and feeds the distance text. The book button either opens the auth screen or
 * switches to the booking tab.
 */
package com.mirivia.auptitpanier.screens.shop_detail

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.mirivia.auptitpanier.R
import app.auth.FirebaseUserAdapter
import app.model.Booking
import app.model.EmptyList
import app.model.LoadingInfo
import app.model.Shop
import app.ui.holder.ShopDetailAdapter
import app.ui.holder.ShopDetailAdapter.ShopDetailInfo
import app.tabs.TabsView
import app.booking.adapter.option.BookingOption.ShopOption
import app.ui.ViewState
import app.base.fragment.BaseFragment
import common.ui.extensions.currentWindowMetricsPointCompat
import app.model.UserBookings
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own view listener, so the view's book-button and booking clicks arrive as the two
 * overrides below.
 */
class ShopDetailFragment : BaseFragment<ShopDetailView, ShopDetailPage>(), ShopDetailView.ShopDetailListener {

    /**
     * Both lateinit values are set in onCreate from saved state or arguments, and the view-model
     * factory and createViewBinding read them. Reading them before onCreate throws.
     */
    private lateinit var shopId: String
    private lateinit var shopName: String
    override fun onStart() {
        super.onStart()
        // Listening is tied to the started state, and onStop removes the listener, so view clicks
        // are handled only between onStart and onStop.
        viewBinding.listeners.add(this)
    }

    override fun onStop() {
        viewBinding.listeners.remove(this)
        super.onStop()
    }

    private lateinit var shopDetailViewModel: ShopDetailViewModel

    /**
     * Assigned at the end of onCreate, which the fragment lifecycle runs before onViewCreated
     * observes it.
     */
    private lateinit var detailsViewState: LiveData<ShopScreenInfo>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detailsViewState.observe(viewLifecycleOwner, Observer { screenInfo ->
            val binding = viewBinding.binding
            // The bottom frame appears only once a shop is known and has at least one day of week;
            // a null or empty daysOfWeek hides it.
            binding.frameLayoutBottom.isVisible = screenInfo.shop != null && screenInfo.shop?.daysOfWeek?.isNotEmpty() == true

            val shop = screenInfo.shop
            // Throws ClassCastException if the recycler holds any other adapter type.
            val adapter = binding.recyclerView.adapter as ShopDetailAdapter

            if(shop != null) {
                binding.toolbar.textViewToolbarTitle.text = shop.name
            }
            val context = viewBinding.context
            // Location stays null until the first location update arrives, and until then MainInfo
            // gets no distance.
            val location = viewBinding.location

            // Gives the full French weekday name, for example "lundi" for a Calendar set to
            // MONDAY.
            val formatter = SimpleDateFormat("EEEE", Locale.FRENCH)

            // The whole list is rebuilt on every emission. Bookings and their plural header come
            // first, then the shop's items, and nothing but the bookings part is added while the
            // shop is null.
            val items = buildList<Any> {
                val bookings = screenInfo.bookings
                if (bookings?.isNotEmpty() == true) {
                    // The plural form follows the booking count, so one booking and three bookings
                    // pick different header strings.
                    add(context.resources.getQuantityString(
                        R.plurals.my_next_booking,
                        bookings.size
                    ))
                    addAll(bookings)
                }
                if (shop != null) {
                    shop.image?.let { add(ShopDetailInfo.Image(it)) }
                    add(ShopDetailInfo.MainInfo(shop.name, shop.shortAddress, location?.let(shop::formatDistanceFrom)))
                    add("Horaires de distributions des paniers")

                    val schedules = shop.schedules
                    if (schedules?.isNotEmpty() == true) {
                        for ((key, value) in schedules) {
                            // Schedule keys run from 0 (Sunday) to 6 (Saturday)
                            val day = Calendar.getInstance(Locale.FRENCH).apply {
                                val dayOfWeek = when (key) {
                                    0 -> Calendar.SUNDAY
                                    1 -> Calendar.MONDAY
                                    2 -> Calendar.TUESDAY
                                    3 -> Calendar.WEDNESDAY
                                    4 -> Calendar.THURSDAY
                                    5 -> Calendar.FRIDAY
                                    6 -> Calendar.SATURDAY
                                    else -> throw IllegalStateException()
                                }
                                set(Calendar.DAY_OF_WEEK, dayOfWeek)
                            }

                            // Each slot becomes "startsAt - endsAt", and a day with several slots
                            // gives several strings.
                            add(ShopDetailInfo.ScheduleDay(formatter.format(day.time), value.map { "${it.startsAt} - ${it.endsAt}" }))
                        }
                    } else {
                        // A null schedules map means schedules are not loaded yet and shows a
                        // loading row, while an empty map shows the empty-state row.
                        add(if (shop.schedules == null) LoadingInfo("Chargement des tranches horaires") else EmptyList("Aucune tranche horaire pour le moment"))
                    }
                    shop.description?.let {   add(ShopDetailInfo.Body(it)) }
                    shop.website?.let { website ->
                        add(
                            ShopDetailInfo.Action(
                                R.drawable.website,
                                website
                            ) {
                                val address = website.removePrefix("https://")
                                    .removePrefix("http://")
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$address")))
                            }
                        )
                    }

                    shop.email?.let { email ->
                        add(ShopDetailInfo.Action(
                            R.drawable.mail_address,
                            email
                        ) {
                            // Stripping the prefix keeps an address already stored as "mailto:…"
                            // from becoming "mailto:mailto:…".
                            val address = email.removePrefix("mailto:")
                            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
                        })
                    }

                    shop.phone?.let { phone ->
                        add(
                            ShopDetailInfo.Action(
                                R.drawable.phone,
                                phone
                            ) {
                                // ACTION_DIAL only fills in the dialer, and a stored "tel:" prefix
                                // is removed first so it is not doubled.
                                val number = phone.removePrefix("tel:")
                                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
                            }
                        )
                    }
                    // The address action is added for every loaded shop, even when website, email
                    // and phone are all missing.
                    add(
                        ShopDetailInfo.Action(
                            R.drawable.address,
                            shop.shortAddress,
                            OpenGoogleMapsAction(screenInfo, context))
                    )
                }

            }

            adapter.submitItems(items)
        })

        userLocationViewModel.locations.observe(viewLifecycleOwner, Observer<Location> {
            // This observer only stores the location, and the list uses it the next time
            // detailsViewState emits.
            viewBinding.location = it
        })
    }

    override fun onBookButtonClick() {
        // Nothing happens until the profile has a value, and then only when its state is Fetched;
        // all other states are ignored.
        val profile = mainViewModel.profileHolder.liveData.value ?: return
        when(profile) {
            is ViewState.Fetched -> {
                when(profile.value) {
                    is FirebaseUserAdapter -> {
                        presenter.navController.navigate(R.id.action_ShopDetailFragment_to_AuthFragment)

                    }
                    else -> {
                        // Acts only when the shop detail has a value. It pops back to the tabs
                        // destination, keeping that destination, and asks for the booking tab. The
                        // booking option is started only for a fetched, non-null user with a
                        // filled social form who is not suspended; any other user just lands on
                        // the booking tab.
                        shopDetailViewModel.detailState.value?.value?.let { shop ->
                            presenter.navController.popBackStack(R.id.TabsFragment, false)
                            mainViewModel.requestedTab.postValue(TabsView.Tab.BOOKING)

                            val userState = mainViewModel.userHolder.user.value
                            if(userState is ViewState.Fetched) {
                                val user = userState.value

                                if(user != null && user.socialFormIsFilled && !user.isSuspended) {
                                    mainViewModel.bookProcessFeature.chooseOptionBooking(ShopOption(shop),
                                        compositionRoot.useCase)
                                }
                            }


                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onBookingClick(booking: Booking) {
        // Cancelling a booking is handed to the composition root's confirmation flow, and no
        // deletion happens here.
        compositionRoot.showDeleteConfirmation(booking)
    }

    override fun createPresenter(): ShopDetailPage = ShopDetailPage(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ShopDetailView {
        val inflaterHolder = compositionRoot.inflaterHolder
        // Uses shopName, so onCreate must already have set it.
        return ShopDetailView(
            inflaterHolder.layoutInflater,
            container,
            shopName,
            compositionRoot.root.activity.windowManager.currentWindowMetricsPointCompat(),
            inflaterHolder.provider.imageLoader
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState ?: arguments)?.apply {
            shopId = getString(SHOP_ID)!!
            shopName = getString(SHOP_NAME)!!
        }

        // The factory reads shopId, so this must follow its assignment. The store returns any
        // existing view model, in which case the factory is not called.
        shopDetailViewModel = ViewModelProvider(
            viewModelStore,
            ShopDetailViewModelFactory(ShopDetailViewModel::class.java, this)
        ).get(ShopDetailViewModel::class.java)

        shopDetailViewModel.run {
            // Seeding and fetching happen only while the view model holds no state, so a reused
            // view model keeps its state and no fetch is launched.
            if (detailState.value == null) {
                // Takes the shop from the cached shops list, whether fetched or still loading with
                // partial data, so details can show before the fetch returns.
                mainViewModel.shopsHolder.shops.value?.let { state ->
                    val shop = when (state) {
                        is ViewState.Fetched -> state.value.find { it.id == shopId }
                        is ViewState.Loading -> state.value?.find { it.id == shopId }
                        else -> null
                    }
                    shop?.let {
                        if (detailState.value == null)
                            detailState.value = ViewState.Fetched(it)
                    }
                }
                val detailState = detailState.value
                // The fetch starts unless a load is already running, and it gets the current
                // state: null or the seeded Fetched shop. It runs in viewModelScope, so it is tied
                // to the view model rather than the fragment.
                if(detailState !is ViewState.Loading<*>) {
                    viewModelScope.launch(block = fetchShopDetailJob(detailState, compositionRoot.useCase))
                }
            }
        }

        val shopState = shopDetailViewModel.detailState
        val bookingsState = mainViewModel.bookingsHolder.bookings


        // Keeps the latest pair of shop state and bookings state, and each source replaces only
        // its own half. The pair is seeded from current values, so a bookings emission while the
        // shop is Fetched yields (Fetched shop, new bookings).
        detailsViewState = object : MediatorLiveData<Pair<ViewState<Shop>?, ViewState<UserBookings>?>>() {
            init {
                value = shopState.value to bookingsState.value
                addSource(shopState) {
                    val bookings = value?.second
                    value = it to bookings
                }
                addSource(bookingsState) {
                    val shop = value?.first
                    value = shop to it
                }

            }
        }.map {
            // Each merged pair becomes a ShopScreenInfo for this shopId, which onViewCreated
            // renders.
            ShopScreenInfo(shopId, it.first, it.second)
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving both values lets onCreate read them back from savedInstanceState, which it
        // prefers over arguments.
        outState.putString(SHOP_ID, shopId)
        outState.putString(SHOP_NAME, shopName)
    }

    // The shop id is read from the fragment only when the view model gets created
    class ShopDetailViewModelFactory(clazz: Class<*>, private val fragment: ShopDetailFragment): ViewModelProvider.Factory {
        /**
         * Builds a ShopDetailViewModel with the fragment's current shopId, and any other requested
         * class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ShopDetailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ShopDetailViewModel(fragment.shopId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
    companion object {
        /**
         * The same keys are used for the fragment arguments and the saved-state bundle.
         */
        const val SHOP_ID = "shop_id"
        const val SHOP_NAME = "shop_name"
    }
}
