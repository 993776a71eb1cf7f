package app.viewmodel;

import android.location.Location;

import v.p.q;
import v.p.x_2;

/**
 * Holds a stream of device locations for observers.
 */
public final class LocationViewModel extends x_2 {
    public q<Location> locations = new q<>();
}
