// Stand-in for Google Maps' Marker (Maps SDK not served): a placed marker; GoogleMap supplies remove and showInfoWindow.
package com.google.android.gms.maps.model;

/**
 * Abstract here; the real Marker is a final class.
 */
public abstract class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;

    protected Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void remove();

    public abstract void showInfoWindow();
}
