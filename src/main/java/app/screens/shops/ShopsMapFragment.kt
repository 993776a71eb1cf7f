/*
 * Shows the shops as either a list or a map inside one panel, driven by two LiveData sources: the
 * shops state from MainViewModel and the user's location. Each shops update goes two ways: the raw
 * list goes to the panel's map through setShops, and updateShopList turns the ViewState into
 * adapter items. Those items are message strings for empty, loading or error, or shops sorted by
 * distance once a location is known. The camera is moved from three places under the same
 * condition, so whichever of map readiness, data or tab visibility comes last triggers it. The
 * list-or-map mode and camera position are copied into fields in onDestroyView and saved in the
 * instance state, so they survive both view recreation and process recreation.
 */
package app.screens.shops

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.base.fragment.BaseFragment
import app.model.Shop
import app.screens.tabs.shops.adapter.ShopsAdapter
import app.filter.ui.DistanceComparator
import common.util.DialogUtils
import common.ui.extensions.requestAccessLocationPermissions
import app.ui.ViewState
import app.viewmodel.MainViewModel
import com.mirivia.auptitpanier.R
import com.mirivia.auptitpanier.screens.tabs.TabsFragment
import com.google.android.gms.maps.model.CameraPosition

/** The shops, as this screen calls them. */
private val MainViewModel.shops
    get() = shopsHolder.shops

class ShopsMapFragment : BaseFragment<ShopsPanel, ShopTab>(), ShopsPanel.ShopsListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Starts true, so a first view with no saved state opens in list mode; onCreateView applies
     * it.
     */
    private var showingList = true
    /**
     * Stays null until it is restored from saved state or captured from the panel in
     * onDestroyView.
     */
    private var cameraPosition: CameraPosition? = null
    /**
     * Set once, from the first location emitted; it only stops the shops list from being re-sorted
     * on later locations.
     */
    private var userLocation: Location? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.shops.observe(viewLifecycleOwner, Observer { shops ->
            val panel = viewBinding!!
            // States that carry no value give an empty list, so the panel then clears its shops.
            val shopList = shops.value ?: emptyList()
            if (shopList.isNotEmpty()) {
                if (userVisibleHint && viewBinding!!.isListVisible().not() && viewBinding!!.mapReady.not()) {
                    viewBinding!!.moveCamera(cameraPosition, shops.value)
                }
            }
            panel.setShops(shopList)
            // The whole ViewState is passed, so loading and error messages reach the list and not
            // only fetched data.
            updateShopList(shops)
        })
        userLocationViewModel.locations.observe(viewLifecycleOwner, Observer { location ->
            val panel = viewBinding!!
            // The adapter gets every non-null location, but a full re-sort happens only on the
            // first one.
            if (location != null)
                (panel.binding.recyclerView.adapter as ShopsAdapter).updateUserLocation(location)
            if (userLocation == null) {
                userLocation = location
                // updateShopList reads the current location itself, so this re-run is what sorts
                // shops that were fetched before any location arrived.
                mainViewModel.shops.value?.let { shops -> updateShopList(shops) }
            }
        })
        val mapFragment = viewBinding!!.mapFragment.value
        // This callback can arrive after the view is destroyed, hence viewBinding?.let instead of
        // viewBinding!!.
        mapFragment.getMapAsync { gMap ->
            viewBinding?.let { panel ->
                panel.onMapReady(gMap)
                // The map can arrive after the shops were delivered, so the current shops are
                // pushed again here.
                panel.setShops(mainViewModel.shops.value?.value ?: emptyList())
                // The camera is moved only when this tab is visible, the map (not the list) is
                // showing, and mapReady is false. The same check appears in the shops observer
                // and in setUserVisibleHint, so whichever of map, data or visibility comes last
                // triggers it.
                if (userVisibleHint && viewBinding!!.isListVisible().not() && viewBinding!!.mapReady.not()) {
                    panel.moveCamera(cameraPosition, mainViewModel.shops.value?.value)
                }

                //enable myLocation button
                if (DialogUtils.checkOrAskDialogPermission(requireContext())) {
                    gMap.isMyLocationEnabled = true
                } else {
                    requestAccessLocationPermissions()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only this request code is handled; results for any other code are neither acted on
            // nor forwarded.
            1234 -> {
                // An empty grantResults counts as not granted, and the result is then not
                // forwarded to the activity.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    context?.let {
                        if (DialogUtils.checkOrAskDialogPermission(it)) {
                            // googleMap may still be null if the map has not loaded yet, in which
                            // case nothing is enabled.
                            viewBinding?.googleMap?.isMyLocationEnabled = true
                        }
                    }
                    // forward the result to the hosting activity
                    activity?.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun onMapShown() {
        // Showing the map moves the camera only if mapReady is still false.
        if (viewBinding!!.mapReady.not())
            viewBinding!!.moveCamera(cameraPosition, mainViewModel.shops.value?.value)
    }

    private fun updateShopList(shops: ViewState<List<Shop>>) {
        // Both strings are looked up before the state is inspected, and requireContext throws if
        // the fragment is detached.
        val emptyMsg = requireContext().getString(R.string.empty_shops)
        val loadingMsg = requireContext().getString(R.string.loading_shops)

        val listItems =
            when (shops) {
                is ViewState.Fetched -> {
                    val shopsValue = shops.value
                    if (shopsValue is List<*> && shopsValue.isEmpty())
                        // The adapter gets a mixed list: a single string item stands in for shops.
                        listOf(emptyMsg)
                    else {
                        var sortedShops = shops.value as List<Shop>
                        val userLocation = userLocationViewModel.locations.value
                        if (userLocation != null)
                            // With a location, for example three shops at 5 km, 1 km and 3 km, the
                            // order becomes 1, 3, 5 km; without one, the fetched order is kept.
                            sortedShops = sortedShops.sortedWith(
                                DistanceComparator(
                                    sortedShops, userLocation
                                )
                            )
                        sortedShops
                    }
                }
                is ViewState.Loading -> listOf(loadingMsg)
                is ViewState.Error -> listOf(shops.error)
                else -> throw NoWhenBranchMatchedException()
            }
        (viewBinding!!.binding.recyclerView.adapter as ShopsAdapter).submitItems(listItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            showingList = it.getBoolean("isShowingList")
            // A missing parcelable keeps the current value rather than clearing it.
            cameraPosition = it.getParcelable("cameraPosition") ?: cameraPosition
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // While the view exists its live state is saved; after onDestroyView the fields captured
        // there are used instead.
        viewBinding?.let {
            outState.putBoolean("isShowingList", it.isListVisible())
            outState.putParcelable("cameraPosition", (it.getCameraPosition()))
        } ?: let {
            outState.putBoolean("isShowingList", showingList)
            outState.putParcelable("cameraPosition", (cameraPosition))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // viewBinding only exists after super.onCreateView, so the mode is applied after that
        // call.
        if (showingList)
            viewBinding!!.showList()
        else
            viewBinding!!.showMap()
        return view
    }

    override fun onShopClicked(shop: Shop) {
        presenter!!.navController.navigate(
            R.id.action_TabsFragment_to_ShopDetailFragment,
            bundleOf(
                "shop_name" to shop.name,
                "shop_id" to shop.id
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so click and map-shown callbacks reach this fragment only while it
        // is started.
        viewBinding!!.listeners.add(this)
    }

    override fun onStop() {
        super.onStop()
        viewBinding!!.listeners.remove(this)
    }

    /**
     * Throws ClassCastException unless the parent fragment is a TabsFragment.
     */
    override fun createPresenter() = ShopTab(requireParentFragment() as TabsFragment)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ShopsPanel(compositionRoot.inflaterHolder.layoutInflater, container, requireActivity() as AppCompatActivity, compositionRoot.storage.imageLoader)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // super is called only on a change, but the camera check below runs on every call.
        if (userVisibleHint != isVisibleToUser)
            super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && viewBinding!!.isListVisible().not() && viewBinding!!.mapReady.not()) {
            viewBinding?.moveCamera(cameraPosition, mainViewModel.shops.value?.value)
        }
    }

    override fun onDestroyView() {

        // The state is captured before the view goes away, for the next onCreateView and for
        // onSaveInstanceState.
        viewBinding!!.isListVisible().let { showingList = it }
        viewBinding!!.getCameraPosition()?.let { cameraPosition = it }

        val transaction = requireActivity()
            .supportFragmentManager.beginTransaction()
        transaction.remove(viewBinding!!.mapFragment.value)
        // Allowing state loss lets the removal commit even after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss()

        super.onDestroyView()
    }
}
