/*
 * Tracks the device position while the activity is started and publishes it into the activity's
 * LocationViewModel. On start it sets the tracking flag, listens for location-provider changes,
 * asks once for a high-accuracy fix and subscribes to periodic low-power updates. On stop it
 * clears the flag, unregisters the receiver, removes the subscription and cancels any pending
 * one-shot request. Both the one-shot result and the periodic callback pass through
 * updateLocation.
 */
package com.mirivia.auptitpanier.screens.tabs.shops

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.LocationViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import common.ui.extensions.userLocationPermitted
import timber.log.Timber

class UserLocationLifecycleObserver(private val activity: AppCompatActivity) : LifecycleObserver {

    /**
     * Scoped to the activity, so other code using the same activity sees the same locations value.
     */
    private val viewModel = ViewModelProvider(activity).get(LocationViewModel::class.java)
    private val locationClient = LocationServices.getFusedLocationProviderClient(activity)
    private var cancellationSource: CancellationTokenSource? = null

    /**
     * True only between start and stop, so callbacks arriving after stop change nothing.
     */
    private var tracking = false

    fun updateLocation(location: Location?) {
        if (!tracking) return

        val currentLocation = viewModel.locations.value
        // A fix 0.6 m from the stored one returns early without writing, while one 1.0 m away
        // replaces it.
        if (location != null) {
            // Only publish moves of at least one metre
            val newLocation = if (currentLocation == null || (currentLocation.distanceTo(location) >= 1)) {
                location
            } else {
                return
            }
            viewModel.locations.value = newLocation
        } else if (currentLocation != null) {
            viewModel.locations.value = null
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (!tracking) return
        if (!activity.userLocationPermitted()) return

        Timber.tag("LocationTracker").d("startLocationUpdates")

        // The provider receiver can call this again while an earlier one-shot request is pending,
        // so that request is cancelled first.
        cancellationSource?.cancel()
        cancellationSource = CancellationTokenSource()
        locationClient
            .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationSource!!.token)
            .addOnSuccessListener {
                Timber.tag("LocationTracker").d("accurate location: ${it?.toString()}")
                updateLocation(it)
            }

        // Passes the same callback instance that stop hands to removeLocationUpdates.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private val providerReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // A failed provider check counts as disabled.
                val gpsEnabled = try { locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) } catch (ex : Exception) { false }
                val networkEnabled = try { locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) } catch (ex : Exception) { false }

                // Restarts only when GPS or network is enabled; providers being turned off
                // triggers nothing here.
                if (gpsEnabled || networkEnabled) {
                    startLocationUpdates()
                }
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        tracking = true
        // Unregistered in stop, so each start must be followed by a stop before the next start.
        activity.registerReceiver(providerReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        startLocationUpdates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        tracking = false
        activity.unregisterReceiver(providerReceiver)
        Timber.tag("LocationTracker").d("stopLocationUpdates")
        locationClient.removeLocationUpdates(locationCallback)
        cancellationSource?.cancel()
    }

    private val locationCallback = object: com.google.android.gms.location.LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult ?: return
            locationResult.lastLocation?.let { updateLocation(it) }
        }
    }

    companion object {
        /**
         * Asks for updates about every 30 s, accepting them as often as every 10 s.
         */
        private val locationRequest = LocationRequest.create().apply {
            interval = 30L * 1000L
            fastestInterval = 10L * 1000L
            priority =  LocationRequest.PRIORITY_LOW_POWER
        }
    }
}
