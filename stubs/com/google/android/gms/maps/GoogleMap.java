// Stand-in for Google Maps' GoogleMap (Maps SDK not served): keeps markers, camera and my-location flag; draws no tiles.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real map, nothing is drawn. Markers, the camera and the my-location flag are only
 * kept in fields, and the only view ever added to the map view is the info window.
 */
public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final FrameLayout mapView;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(FrameLayout mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options) {
            @Override
            public void remove() {
                if (infoWindowMarker == this) {
                    hideInfoWindow();
                }
                markers.remove(this);
            }

            @Override
            public void showInfoWindow() {
                if (markers.contains(this)) {
                    GoogleMap.this.showInfoWindow(this);
                }
            }
        };
        markers.add(marker);
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Zoom is kept within the normal map's levels, 2 to 21. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition target = update.move.apply(cameraPosition, mapView);
        float zoom = Math.max(2f, Math.min(21f, target.zoom));
        cameraPosition = new CameraPosition(target.target, zoom, target.tilt, target.bearing);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && ContextCompat.checkSelfPermission(mapView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mapView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only the flag is stored. The real map also starts showing the device's position and a
        // my-location button.
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /**
     * Shows the adapter's window, else its contents, else the title and snippet, on a white
     * frame in the middle of the map. As on the real map the window acts as one picture: its own
     * views get no touches, and a click on it goes to the info-window click listener.
     */
    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        View contents = window != null || infoWindowAdapter == null ? null : infoWindowAdapter.getInfoContents(marker);
        if (window == null && contents == null) {
            if (marker.getTitle() == null && marker.getSnippet() == null) {
                return;
            }
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle()
                    : marker.getTitle() == null ? marker.getSnippet() : marker.getTitle() + "\n" + marker.getSnippet());
            contents = text;
        }
        FrameLayout frame = new FrameLayout(mapView.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        if (window == null) {
            frame.setBackgroundColor(0xFFFFFFFF);
            int padding = Math.round(8 * mapView.getResources().getDisplayMetrics().density);
            frame.setPadding(padding, padding, padding, padding);
        }
        frame.addView(window != null ? window : contents);
        frame.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        // The window is centred in the map view instead of being anchored above the marker's
        // position as on the real map.
        mapView.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindowMarker = marker;
        infoWindow = frame;
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }
}
