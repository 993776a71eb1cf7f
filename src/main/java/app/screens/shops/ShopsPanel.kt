/*
 * Hosts the shops screen, switching between a grid list and a Google map of the same shops and
 * forwarding shop taps and map reveals to its listeners. The constructor sizes the grid from the
 * screen width and installs the adapter. onMapReady must run before setShops or moveCamera,
 * because both return early while googleMap is null. moveCamera also sets mapReady, which
 * getCameraPosition needs, so a position is reported only after the camera has been placed once.
 * Each setShops call replaces the markers wholesale, and each marker carries its Shop as tag and
 * its id as snippet for the info window classes to read back.
 */
package app.screens.shops

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.booking.data.GlideImageLoader
import app.databinding.FragmentShopsBinding
import app.model.Shop
import app.screens.tabs.shops.adapter.ShopsAdapter
import app.ui.RecyclerItemSpaceDecoration
import app.ui.base.ToolbarHolder
import common.ui.extensions.getScreenSize
import com.mirivia.auptitpanier.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.ceil

class ShopsPanel(val layoutInflater: LayoutInflater, parentContainer: ViewGroup?, val activity: AppCompatActivity, private val imageLoader: GlideImageLoader) : ToolbarHolder<FragmentShopsBinding, ShopsPanel.ShopsListener>(FragmentShopsBinding.inflate(layoutInflater, parentContainer, false)) {

    /**
     * Read once at construction. It sets the grid span count and is handed to the adapter, where
     * the marker info window also reads it.
     */
    private val screenSize: Point = activity.windowManager.getScreenSize()

    private val fragmentManager = activity.supportFragmentManager
    /**
     * The lookup waits until first access, so the map fragment only has to exist by then.
     */
    val mapFragment = lazy {
        fragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    }

    var googleMap: GoogleMap? = null
    var mapReady = false

    /**
     * Null until the first setShops. The list is kept so the next call can remove the old markers
     * before adding new ones.
     */
    var markers: List<Marker>? = null

    override fun getToolbarBinding() = binding.toolbar

    override fun getTitle(): String? = null

    override fun hasBackButton() = false

    override fun hasRightButton() = false

    fun getCameraPosition(): CameraPosition? =
        googleMap?.takeIf { mapReady }?.cameraPosition

    init {
        bindToolbar()
        showList()
        // onMapShown fires only on the switch to the map, not on the way back to the list.
        binding.buttonSwitchScreen.setOnClickListener {
            if(isListVisible()) {
                showMap()
                listeners.forEach { it.onMapShown() }
            } else
                showList()
        }

        val density         = context.resources.displayMetrics.density
        val itemMinWidthDp  = 350
        // Width in dp divided by 350 and rounded up: 1080 px at density 2.625 gives 411 dp, 411 /
        // 350 = 1.17, so 2 columns of about 205 dp each. Any width up to 350 dp gives one column.
        val spanCount       = ceil((screenSize.x / density).toInt().toDouble() / itemMinWidthDp).toInt()
        val layoutManager   = binding.recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanCount = spanCount
        // Shops take one cell each. Any other item spans the full row, so it sits on a line of its
        // own.
        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // The adapter is read each time the lookup runs, so assigning it later in the
                // constructor is enough.
                val adapter = (binding.recyclerView.adapter as ShopsAdapter)

                return when(adapter.items[position]) {
                    is Shop -> 1
                    else-> spanCount
                }
            }
        }

        binding.recyclerView.adapter = ShopsAdapter(imageLoader) {
            listeners.forEach { listener -> listener.onShopClicked(it) }
        }

        binding.recyclerView.addItemDecoration(RecyclerItemSpaceDecoration.Builder(context)
                .spaceTopCard(context, 12f)
                .spaceSideCard(context, 100f)
                .spaceBottomCard(context, 12f)
                .spaceInterCard(context, 12f)
                .build())
        (binding.recyclerView.adapter as ShopsAdapter).screenSize = screenSize
    }

    /** Keeps the map; a tapped marker shows its shop's row, and a tap on that opens the shop. */
    fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setInfoWindowAdapter(ShopMarkerInfoAdapter(this))
        googleMap.setOnInfoWindowClickListener(ShopInfoWindowClickListener(this))
    }

    fun setShops(items: List<Shop>) {
        // Shops passed before the map is ready are dropped, not queued.
        val googleMap = googleMap ?: return
        markers?.forEach {
            it.remove()
        }
        markers = items.map {
            // the shop id goes into the snippet so that a clicked marker can be matched back to its shop
            googleMap.addMarker(MarkerOptions().apply {
                snippet(it.id)
                position(it.latLng)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.location_pin_auptitpanier))
                title(it.name)
            }).apply {
                // The tag holds the Shop itself, which ShopMarkerInfoAdapter casts back to fill
                // the window.
                tag = it
            }
        }
    }

    fun moveCamera(cameraPosition: CameraPosition?, shops: List<Shop>?) {
        val googleMap = googleMap ?: return
        // Set here rather than in onMapReady, so getCameraPosition stays null until the camera has
        // been placed.
        mapReady = true
        // A saved camera position wins. With no shops, the camera goes to a fixed default at zoom
        // 8. One shop is centred, and several shops are fitted to their bounds.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                cameraPosition ?:
                if(shops.isNullOrEmpty())
                    CameraPosition(LatLng(50.503906,4.476982), 8f, 0f,0f)
                else {
                    if (shops.size==1) {
                        // A single shop would give bounds collapsed to a point, so the camera
                        // centres on it at zoom 8. The return skips the outer moveCamera, as the
                        // bounds branch also does.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shops[0].latLng, 8f))
                        return
                    } else {
                        // Corners may come from different shops: shops at (50.1, 5.0) and (50.8,
                        // 4.2) give southwest (50.1, 4.2) and northeast (50.8, 5.0).
                        val latLngBounds = LatLngBounds(LatLng(shops.minOf {
                            it.latLng.latitude
                        }, shops.minOf {
                            it.latLng.longitude
                        }),
                                LatLng(shops.maxOf { it.latLng.latitude }, shops.maxOf { it.latLng.longitude }))
                        // 50 is the padding in pixels kept between the bounds and the map edges.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50))
                        return
                    }
                }
                ))
    }

    fun isListVisible(): Boolean =
        binding.frameLayoutShopsList.visibility == View.VISIBLE

    fun showList() {
        binding.frameLayoutShopsList.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the hidden pane laid out at its size.
        binding.frameLayoutShopsMap.visibility = View.INVISIBLE
        // The button shows where the next tap leads: the map pin and label while the list is
        // visible.
        binding.buttonSwitchScreen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_pin, 0, 0, 0)
        binding.buttonSwitchScreen.text = context.getString(R.string.word_map)
    }

    fun showMap() {
        binding.frameLayoutShopsMap.visibility = View.VISIBLE
        binding.frameLayoutShopsList.visibility = View.INVISIBLE
        binding.buttonSwitchScreen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list, 0, 0, 0)
        binding.buttonSwitchScreen.text = context.getString(R.string.list)
    }

    /**
     * onShopClicked comes from list rows and marker info windows. onMapShown comes only from the
     * toggle button.
     */
    interface ShopsListener : ToolbarHolder.ToolbarListener {
        fun onShopClicked(shop: Shop)

        fun onMapShown()
    }
}
