package common.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * The app's helper functions that R8 merged into c.a.a.f, written once here.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Distance in metres from a location to a map point (c.a.a.f.E). */
    public static float distanceTo(Location location, LatLng latLng) {
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), latLng.latitude, latLng.longitude, results);
        return results[0];
    }
}
