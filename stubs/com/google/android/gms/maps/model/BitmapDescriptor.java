// Stand-in for Google Maps' BitmapDescriptor (Maps SDK not served): names the image of a marker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
