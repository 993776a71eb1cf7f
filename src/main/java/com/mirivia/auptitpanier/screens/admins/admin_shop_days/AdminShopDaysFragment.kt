/*
 * Lists the upcoming opening dates of one shop and opens that shop's bookings for a tapped date.
 * onCreate reads shopId from saved state or arguments before the nested factory builds a
 * ShopDaysViewModel for it. Between onStart and onStop a shop subscription feeds viewModel.days,
 * and its registration is kept in the view model. onViewCreated turns each shop value into sorted
 * dates. It also observes the current user and pops the screen unless that user is the distributor
 * of this shop.
 */
package com.mirivia.auptitpanier.screens.admins.admin_shop_days

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mirivia.auptitpanier.R
import app.ui.ViewState
import app.base.fragment.BaseFragment
import app.model.Shop
import app.model.user.User
import app.role.Role
import app.admin.days.ShopDayAdapter
import app.admin.days.ShopDaysNavigator
import app.admin.days.ShopDaysView
import app.admin.days.ShopDaysViewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AdminShopDaysFragment : BaseFragment<ShopDaysView, ShopDaysNavigator>(), ShopDaysView.DateSelectListener {

    lateinit var shopId: String
    lateinit var viewModel: ShopDaysViewModel

    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        val useCase = compositionRoot.adminUseCase
        Timber.tag("UserFeature").d("subscribe shop: ${viewModel.shopId}")
        // Removing any earlier registration first keeps a single subscription writing to days. The
        // Loading state carries the last shop value, so the list can keep showing it while the
        // subscription restarts.
        viewModel.registration?.remove()
        viewModel.days.value = ViewState.Loading(viewModel.days.value?.value)
        viewModel.registration = useCase.provider.subscribeShop(viewModel.shopId, activity, viewModel.days)
        // Date taps reach selectDate only while the fragment is started.
        viewBinding.listeners += this
    }

    override fun onStop() {
        Timber.tag("UserFeature").d("unsubscribe shop: ${viewModel.shopId}")
        viewModel.registration?.remove()
        // Clearing the field means the remove call in onStart has nothing stale to act on.
        viewModel.registration = null
        viewBinding.listeners -= this
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.days.observe(viewLifecycleOwner) { state ->
            val binding = viewBinding.binding
            val shop = state?.value
            if (shop != null) {
                binding.textViewShopName.text = shop.name
                val adapter = binding.recyclerView.adapter as ShopDayAdapter
                val now = Date()
                // Next occurrence of each opening day, today included
                adapter.submitItems(
                    shop.daysOfWeek?.map { day ->
                        val calendar = Calendar.getInstance(Locale.FRENCH)
                        // Days are stored as 0 for Sunday through 6 for Saturday; any other value
                        // throws while the list is being built.
                        val dayOfWeek =
                            when (day) {
                                0 -> Calendar.SUNDAY
                                1 -> Calendar.MONDAY
                                2 -> Calendar.TUESDAY
                                3 -> Calendar.WEDNESDAY
                                4 -> Calendar.THURSDAY
                                5 -> Calendar.FRIDAY
                                6 -> Calendar.SATURDAY
                                else -> throw IllegalStateException()
                            }
                        // Setting DAY_OF_WEEK stays within the current week, which starts on
                        // Monday in the French locale, so the result may lie in the past. For
                        // example, on a Thursday, day 1 moves back to this week's Monday, and
                        // seven days are then added.
                        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
                        val date = calendar.time
                        // Comparing day keys keeps today as today even when its time of day is
                        // slightly before now.
                        if(date < now && Shop.dayKeyFormat.format(date) != Shop.dayKeyFormat.format(now)) {
                            calendar.add(Calendar.DAY_OF_MONTH, 7)
                        }
                        calendar.time
                    }?.sorted().orEmpty()
                )
            }else{
                val adapter = binding.recyclerView.adapter as ShopDayAdapter
                // A state without a shop (an error, or a first load) empties the list.
                adapter.submitItems(listOf())
            }
        }

        mainViewModel.userHolder.user.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Fetched) {
                handleShopDays(state.value)
            }
        }
    }

    private fun handleShopDays(user: User?) {
        // A null user leaves the screen open; any other user stays only if the role is DISTRIBUTOR
        // and the user's shopId equals this screen's shop.
        if (user != null && !(user.role == Role.DISTRIBUTOR && user.shopId == shopId)) {
            presenter.navController.popBackStack(R.id.AdminShopDaysFragment, true)
        }
    }

    override fun createPresenter() = ShopDaysNavigator(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ShopDaysView(compositionRoot.inflaterHolder.layoutInflater, parent)

    override fun selectDate(date: Date) {
        // Only a Fetched state is used, so taps during loading or after an error do nothing even
        // when an older shop value is still shown.
        val value = (viewModel.days.value as? ViewState.Fetched)?.value

        if (value != null) {
            presenter.navController.navigate(
                R.id.action_AdminShopDaysFragment_to_AdminShopDayBookingsFragment,
                bundleOf("shopId" to value.id, "shopName" to value.name, "date" to date)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is preferred over arguments, and a missing bundle or key throws. shopId is
        // set here because the view model factory below reads it.
        shopId = (savedInstanceState ?: arguments)!!.getString("shopId")!!
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(ShopDaysViewModel::class.java, this))
            .get(ShopDaysViewModel::class.java)
    }

    class ViewModelFactory(
        modelClass: Class<*>,
        private val fragment: AdminShopDaysFragment
    ) : ViewModelProvider.Factory {
        /**
         * Only ShopDaysViewModel or one of its supertypes is accepted. The new instance is bound
         * to the fragment's current shopId.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(ShopDaysViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return ShopDaysViewModel(fragment.shopId) as T
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the id lets onCreate restore it from the bundle it checks first.
        outState.putString("shopId", shopId)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
