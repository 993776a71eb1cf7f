// Stand-in for Google Maps' CameraUpdateFactory (Maps SDK not served): builds the camera moves the app uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, mapView) -> cameraPosition);
    }

    /** Keeps the current tilt and bearing. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, mapView) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in the map's view less the
     * padding (px), on the Web Mercator world of 256 dp at zoom 0; bearing and tilt become 0.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, mapView) -> {
            int width = mapView.getWidth() - 2 * padding;
            int height = mapView.getHeight() - 2 * padding;
            if (mapView.getWidth() == 0 || mapView.getHeight() == 0 || width <= 0 || height <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): "
                        + "Map size can't be 0 or less than the padding. Most likely, layout has not yet occured for the map view.");
            }
            double worldAtZoom0 = 256 * mapView.getResources().getDisplayMetrics().density;
            double south = mercatorY(bounds.southwest.latitude);
            double north = mercatorY(bounds.northeast.latitude);
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360;
            }
            double zoomX = log2(width / (worldAtZoom0 * lngSpan / 360));
            double zoomY = log2(height / (worldAtZoom0 * (north - south) / (2 * Math.PI)));
            LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh((south + north) / 2))),
                    bounds.southwest.longitude + lngSpan / 2);
            return new CameraPosition(centre, (float) Math.min(zoomX, zoomY), 0f, 0f);
        });
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + clamped / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
