/*
 * Shows one shop's bookings for one day and lets a distributor of that shop record visits. The
 * shop id, shop name and date come from the saved state or the arguments, and they are needed
 * before the view model can be built. The view model listens between onStart and onStop, and its
 * bookings feed the counters and the list. Visits are confirmed in dialogs whose positive button
 * runs QrCodeVisitHandler or AnonymousVisitHandler, each wrapping this fragment in a
 * DayBookingsScreen. QR scans go out through IntentIntegrator and come back in onActivityResult;
 * openDialog tracks the one dialog that stop and update events close.
 */
package com.mirivia.auptitpanier.screens.admins.admin_shop_day_bookings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import common.ui.extensions.sendEmail
import app.admin.bookings.DayBookingsScreen
import app.admin.bookings.QrCodeVisitHandler
import app.admin.bookings.AnonymousVisitHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.mirivia.auptitpanier.R
import com.mirivia.auptitpanier.common.ScanQRCodeActivity
import app.role.Role
import app.model.Booking
import app.model.BookingStatus
import app.model.Shop
import app.admin.bookings.AdminDayBookingsView
import app.admin.bookings.ShopDayBookingsNavigator
import app.admin.bookings.ShopDayBookingsViewModel
import app.ui.DateFormats
import app.ui.ViewState
import app.base.fragment.BaseFragment
import common.ui.extensions.showSoftKeyboard
import com.google.zxing.integration.android.IntentIntegrator
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment for one shop and one day. It acts as the listener for the clicks and booking updates
 * that the AdminDayBookingsView sends.
 */
class AdminShopDayBookingsFragment : BaseFragment<AdminDayBookingsView, ShopDayBookingsNavigator>(),
    AdminDayBookingsView.DayBookingsListener {

    /**
     * The ViewModelFactory reads shopId and date, so both must be assigned before the
     * ViewModelProvider call in onCreate.
     */
    lateinit var shopId: String
    private lateinit var shopName: String
    lateinit var date: Date

    lateinit var mAdminShopDayBookingsViewModel: ShopDayBookingsViewModel
    /**
     * The dialog that onStop, onBookingUpdated and showQuitConfirmation dismiss. Null when no
     * tracked dialog is showing.
     */
    private var openDialog: MaterialDialog? = null

    /**
     * Builds the view model with this fragment's shopId and date, which a no-argument factory
     * could not supply.
     */
    class ViewModelFactory(private val modelClass: Class<*>, private val fragment: AdminShopDayBookingsFragment): ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that ShopDayBookingsViewModel cannot be assigned to is rejected.
            if (!modelClass.isAssignableFrom(ShopDayBookingsViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return ShopDayBookingsViewModel(fragment.shopId, fragment.date) as T
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved state takes priority over the arguments. If both are null, or the shopId or
        // shopName key is missing, the !! throws.
        val bundle = (savedInstanceState ?: arguments)!!
        this.shopId = bundle.getString("shopId")!!
        this.shopName = bundle.getString("shopName")!!
        this.date = bundle.getSerializable("date") as Date
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory(ShopDayBookingsViewModel::class.java, this)
        // ViewModelProvider keeps the instance for this fragment, so the factory runs only when no
        // view model exists yet.
        mAdminShopDayBookingsViewModel = ViewModelProvider(this, factory)[ShopDayBookingsViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        mAdminShopDayBookingsViewModel.startListening(requireActivity(), compositionRoot.adminUseCase)
        // Registration in listeners is paired with the removal in onStop; both rely on the
        // view existing between start and stop.
        viewBinding!!.listeners.add(this)
        viewBinding!!.updateScanButton()
    }

    override fun onStop() {
        // Closes any tracked dialog before listening stops, so no dialog outlives the stopped
        // screen.
        openDialog?.dismiss()
        openDialog = null
        mAdminShopDayBookingsViewModel.stopListening()
        viewBinding!!.listeners.remove(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdminShopDayBookingsViewModel.bookings.observe(
            viewLifecycleOwner,
            Observer {
                val dayBookingsView = viewBinding!!
                // Any state other than Fetched gives null, and both counters then show an empty
                // string.
                val bookings = if (it is ViewState.Fetched) it.value else null
                // Example: two CONFIRMED bookings and one DELIVERED booking give a reservation
                // count of "3" and a delivered count of "1"; bookings with any other status are
                // not counted.
                val confirmedBookings = bookings?.filter { booking -> booking.status == BookingStatus.CONFIRMED || booking.status == BookingStatus.DELIVERED }
                val deliveredBookings = confirmedBookings?.filter { booking -> booking.status == BookingStatus.DELIVERED }
                dayBookingsView.binding.textViewReservationCount.text = confirmedBookings?.size?.toString().orEmpty()
                dayBookingsView.binding.textViewReservationDeiveredCount.text = deliveredBookings?.size?.toString().orEmpty()

                // The list receives only the confirmed and delivered bookings.
                dayBookingsView.bookings = confirmedBookings
                dayBookingsView.updateInventoryButtons()
                dayBookingsView.refreshBookings()
            }
        )

        mainViewModel.userHolder.user.observe(viewLifecycleOwner, Observer {

            if (it is ViewState.Fetched) {
                it.value?.let { user ->
                    if (user.role != Role.DISTRIBUTOR || user.shopId != shopId) {
                        // When the user is not the distributor of this shop, the back stack is
                        // popped up to and including AdminShopDaysFragment.
                        presenter!!.navController.popBackStack(R.id.AdminShopDaysFragment, true)
                    }
                }
            }

        })
    }

    override fun createPresenter() = ShopDayBookingsNavigator(this)

    override fun onRightButtonClicked() {
        onRightClicked()
    }

    override fun onSearchOpened() {
        requireActivity().showSoftKeyboard()
    }

    override fun onRightClicked() {
        mAdminShopDayBookingsViewModel.runIfIdle(requireContext()) {
            val state = mainViewModel.userHolder.user.value
            val user = if (state is ViewState.Fetched) state.value else null

            // This role and shop check is repeated here because the user can change after the
            // screen opened.
            if (user != null && user.role == Role.DISTRIBUTOR && user.shopId == shopId) {
                val now = Date()

                // Anonymous visits are offered only when the screen's date is today. Other days
                // get a toast instead.
                if (Shop.isSameDay(date, now)) {
                    // The dialog is kept in openDialog so onStop and onBookingUpdated can dismiss it.
                    openDialog = MaterialDialog(requireContext()).apply {
                        title(res = R.string.dialog_title_new_visitor)
                        message(text = "Souhaitez-vous enregistrer la visite de anonyme pour ${DateFormats.timeFormat.format(now)}?")
                        // The handler gets the time taken when the dialog was built, not the time
                        // the button is pressed.
                        positiveButton(R.string.action_confirm, click = AnonymousVisitHandler(
                            DayBookingsScreen(this@AdminShopDayBookingsFragment), now))
                        negativeButton(android.R.string.cancel)

                        show()
                    }
                } else {
                    Toast.makeText(requireContext(), "Attention vous n'êtes pas à la date du jour.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onScanClicked() {
        mAdminShopDayBookingsViewModel.runIfIdle(requireContext()) {
            // forSupportFragment sends the scan result back to this fragment's onActivityResult.
            val intentIntegrator = IntentIntegrator.forSupportFragment(this)
            intentIntegrator.setCaptureActivity(ScanQRCodeActivity::class.java)
            intentIntegrator.setBeepEnabled(true)
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            intentIntegrator.setPrompt("Positionner votre caméra sur un QRCode")
            intentIntegrator.setBarcodeImageEnabled(true)
            intentIntegrator.initiateScan()
        }
    }

    override fun onInventoryClicked() {
        val state = mainViewModel.userHolder.user.value
        val user = if (state is ViewState.Fetched) state.value else null

        if (user != null && user.role == Role.DISTRIBUTOR && user.shopId == shopId) {
            // The pattern gives the day, the full French month name and a four-digit year.
            val subject = "Inventaire de '$shopName' en date du ${SimpleDateFormat("dd MMMM yyyy", Locale.FRENCH).format(date)} par ${user.firstName}"
            requireContext().sendEmail("inventory@shop.example", subject)
        }
    }

    override fun onBookingUpdated(updatedBooking: Booking) {
        // Any earlier dialog is closed first, so at most one tracked dialog is open.
        openDialog?.dismiss()
        openDialog = null

        val state = mainViewModel.userHolder.user.value
        val user = if (state is ViewState.Fetched) state.value else null

        // Only CONFIRMED bookings open a dialog. For any other status, this method only closes the
        // open dialog.
        if (user != null && user.role == Role.DISTRIBUTOR && user.shopId == shopId && updatedBooking.status == BookingStatus.CONFIRMED) {
            openDialog = MaterialDialog(requireContext()).apply {
                title(res = R.string.dialog_title_register_from_app)
                message(text = "Souhaitez-vous enregistrer la visite de ${updatedBooking.displayName} pour ${SimpleDateFormat("HH:mm").format(updatedBooking.date)}?")
                // The handler records the visit using the booking's own time and user id.
                positiveButton(R.string.action_confirm, click = QrCodeVisitHandler(
                    DayBookingsScreen(this@AdminShopDayBookingsFragment), updatedBooking.date, updatedBooking.userId))
                negativeButton(android.R.string.cancel)

                show()
            }
        }
    }

    override fun onBackPressed() {
        val now = Date()
        // On the current day, leaving needs a confirmation. On any other day, the screen closes at
        // once.
        if (Shop.isSameDay(date, now)) {
            val text = "Êtes-vous sûr de vouloir quitter cet écran et revenir sur le listing des dates ?"
            showQuitConfirmation(title = "Quitter cet écran", message = text)
        } else {
            super.onBackPressed()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        AdminDayBookingsView(compositionRoot.inflaterHolder.layoutInflater, container, date, shopName)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code give null and are ignored.
        val result = if (requestCode == IntentIntegrator.REQUEST_CODE)
            IntentIntegrator.parseActivityResult(resultCode, data)
        else
            null
        if (result != null) {
            if (result.contents == null) {
                // scan cancelled
            } else if (viewBinding != null) {
                mAdminShopDayBookingsViewModel.runIfIdle(requireContext()) {

                    // The scanned text is used directly as the user id.
                    val userId = result.contents
                    Timber.tag("qrcode").d(userId)

                    val bookingsState = mAdminShopDayBookingsViewModel.bookings.value
                    // If the bookings are not in the Fetched state, the scan is dropped without
                    // feedback.
                    if (bookingsState is ViewState.Fetched) {
                        // The first CONFIRMED booking for that user takes the same path as a
                        // booking update.
                        val booking = bookingsState.value.find { it.status == BookingStatus.CONFIRMED && it.userId == userId }
                        if (booking != null) {
                            onBookingUpdated(booking)
                        } else {
                            val now = Date()
                            // With no matching booking, a visit can still be recorded, but only on
                            // the current day. These dialogs are not kept in openDialog.
                            if (Shop.isSameDay(date, now)) {
                                MaterialDialog(requireContext()).apply {
                                    title(text = "Visite non enregistrée")
                                    message(text = "Aucune réservation pour aujourd'hui n'est enregistré pour cet étudiant.\nSouhaitez vous enregistrer la visite pour ${DateFormats.timeFormat.format(now)}?")
                                    positiveButton(R.string.action_confirm, click = QrCodeVisitHandler(
                                        DayBookingsScreen(this@AdminShopDayBookingsFragment), now, userId))
                                    negativeButton(android.R.string.cancel)

                                    show()
                                }
                            } else {
                                MaterialDialog(requireContext()).apply {
                                    title(text = "Visite non enregistrée")
                                    message(text = "Aucun action possible pour ce QRCode quand il ne s'agit pas de la date d'aujourd'hui.")
                                    positiveButton(android.R.string.ok)

                                    show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These are the three keys that onCreate reads back first.
        outState.putString("shopId", shopId)
        outState.putString("shopName", shopName)
        outState.putSerializable("date", date)
    }

    /** The view model the visit handlers (QrCodeVisitHandler, AnonymousVisitHandler) act on. */
    fun viewModel(): ShopDayBookingsViewModel = mAdminShopDayBookingsViewModel

    /** Asks before leaving the screen; leaving goes back to the list of dates. */
    private fun showQuitConfirmation(title: String, message: String) {
        // The previous tracked dialog is closed so that only the quit dialog remains tracked.
        openDialog?.dismiss()
        openDialog = MaterialDialog(requireContext()).apply {
            title(text = title)
            message(text = message)
            // Inside the lambda, super refers to BaseFragment's onBackPressed. This skips the
            // same-day check, so confirming does not reopen this dialog.
            positiveButton(android.R.string.ok) { super.onBackPressed() }
            negativeButton(android.R.string.cancel)
            show()
        }
    }

    /** The search is closed: the keyboard goes away, the typed filter stays. */
    override fun onSearchCleared() {
        // If the fragment is detached and activity is null, nothing happens.
        activity?.let { common.util.DialogUtils.hideKeyboard(it) }
    }
}
