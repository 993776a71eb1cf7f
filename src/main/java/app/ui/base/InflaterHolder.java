/*
 * Bundles a LayoutInflater with the ShopRepository so both can be passed on together as one
 * argument.
 */
package app.ui.base;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.booking.data.ShopRepository;

public final class InflaterHolder {

    public final LayoutInflater layoutInflater;
    public final ShopRepository provider;

    public InflaterHolder(@NonNull LayoutInflater layoutInflater, @NonNull ShopRepository provider) {
        this.layoutInflater = layoutInflater;
        this.provider = provider;
    }
}
