package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.fragment.BaseFragment
import app.model.Booking
import app.model.EmptyList
import app.model.LoadingInfo
import app.news.items.NewsAdapter
import app.role.Role
import app.ui.ViewState
import app.ui.nav.NavHelper
import com.mirivia.auptitpanier.R
import com.mirivia.auptitpanier.screens.tabs.TabsFragment

class NewsFragment : BaseFragment<NewsView, NavHelper>(), NewsView.NewsListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createPresenter(): NavHelper {
        // The parent must be a TabsFragment; the cast throws if this fragment is hosted anywhere
        // else.
        return NewsTab(requireParentFragment() as TabsFragment)
    }

    override fun onStart() {
        // Registered in onStart and removed in onStop, so each start/stop cycle adds this listener
        // once and never duplicates it.
        super.onStart()
        (viewBinding as NewsView).listeners.add(this)
    }

    override fun onStop() {
        (viewBinding as NewsView).listeners.remove(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission rebuilds the whole list: the bookings section comes first, then the
        // messages section.
        mainViewModel.newsInfo.observe(viewLifecycleOwner) { newsInfo ->
            val newsView = viewBinding as NewsView
            val adapter = newsView.binding.recyclerView.adapter as NewsAdapter
            val context = newsView.context

            mutableListOf<Any>().apply {
                when(newsInfo.bookingsViewState) {
                    is ViewState.Fetched -> {
                        val upcomingConfirmedBookings = newsInfo.bookingsViewState.value.upcomingConfirmedBookings
                        // A fetched but empty booking list adds nothing, not even the header.
                        if (upcomingConfirmedBookings.isNotEmpty()) {
                            add(context.resources.getQuantityString(R.plurals.my_next_booking, upcomingConfirmedBookings.size))
                            addAll(upcomingConfirmedBookings)
                        }
                    }
                    is ViewState.Error -> {
                        // On error the header uses quantity 0 and the error object follows it.
                        add(context.resources.getQuantityString(R.plurals.my_next_booking, 0))
                        add(newsInfo.bookingsViewState.error)
                    }
                    is ViewState.Loading -> {
                        // A non-null value means earlier data exists, so it stays visible below
                        // the loading row while it refreshes.
                        val bookingsListItemViewState = newsInfo.bookingsViewState.value
                        val upcomingConfirmedBookings = bookingsListItemViewState?.upcomingConfirmedBookings
                        add(context.resources.getQuantityString(R.plurals.my_next_booking, upcomingConfirmedBookings?.size ?: 0))
                        add(LoadingInfo(when(bookingsListItemViewState) {
                            null -> "Chargement de vos réservations"
                            else -> "Récupération de vos réservations"
                        }))
                        if (upcomingConfirmedBookings != null) {
                            addAll(upcomingConfirmedBookings)
                        }
                    }
                    else -> {}
                }

                when(newsInfo.messagesViewState) {
                    is ViewState.Fetched -> {
                        val messages = newsInfo.messagesViewState.value
                        // Visited shops are known only once the user is fetched; until then this
                        // is null and shop-targeted messages are hidden.
                        val visitedShopIdsValue = (newsInfo.userViewState as? ViewState.Fetched)?.value?.visitedShopIds
                        val filteredMessages = messages.filter { message ->
                            val messageShopIds = message.shopIds
                            // Messages without shop ids go to everyone. Otherwise at least one
                            // shop must be shared, e.g. shopIds [1, 2] with visited [2, 5] keeps
                            // the message.
                            if (messageShopIds.isNullOrEmpty()) return@filter true
                            if (visitedShopIdsValue.isNullOrEmpty()) return@filter false
                            val commonShopIds = messageShopIds intersect visitedShopIdsValue
                            commonShopIds.isNotEmpty()
                        }
                        addAll(filteredMessages)
                        // The placeholder shows when everything was filtered out, not only when
                        // the server returned no messages.
                        if (filteredMessages.isEmpty()) {
                            add(EmptyList("Vous n'avez aucun message pour le moment"))
                        }
                    }
                    is ViewState.Loading -> add(LoadingInfo(when(newsInfo.messagesViewState.value) {
                        null -> "Chargement des messages"
                        else -> "Récupération des messages"
                    }))
                    is ViewState.Error -> add(newsInfo.messagesViewState.error)
                    else -> {}
                }

            }.let { items -> adapter.submitItems(items) }
        }
        mainViewModel.shopHolder.shop.observe(viewLifecycleOwner) { userState ->
            (viewBinding as NewsView).updateRightButton(userState)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): NewsView {
        val inflaterHolder = compositionRoot.inflaterHolder()
        return NewsView(inflaterHolder.layoutInflater, parent,
            compositionRoot.storage.imageLoader)
    }

    override fun onRightButtonClick() {
        val user = (mainViewModel.shopHolder.shop.value as? ViewState.Fetched)?.value
        // Only a distributor with a shop id can navigate; any other user gets no action.
        if (user?.role != Role.DISTRIBUTOR || user.shopId == null) return
        (presenter as NewsTab).let {
            it.navController.navigate(R.id.action_TabsFragment_to_AdminShopDaysFragment, bundleOf("shopId" to user.shopId))
        }
    }

    override fun onBookingSelected(booking: Booking) {
        compositionRoot.onBookingSelected(booking)
    }
}
