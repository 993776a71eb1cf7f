/*
 * Stand-in for play-services-location's LocationServices (Google Play services is not here): hands
 * out a fused location client that reads Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
