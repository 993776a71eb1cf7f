/*
 * ViewModel that only holds a mutable stream of Location values.
 */
package app.viewmodel;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LocationViewModel extends ViewModel {
    public MutableLiveData<Location> locations = new MutableLiveData<>();
}
