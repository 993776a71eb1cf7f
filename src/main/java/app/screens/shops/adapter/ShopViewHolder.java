/*
 * Row holder for the shop list: it keeps the row binding, the image loader and the detail-click
 * callback. bind fills the row through the shared bindShop helper, then sets or clears the
 * distance text.
 */
package app.screens.shops.adapter;

import android.graphics.Point;
import android.location.Location;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.data.GlideImageLoader;
import app.model.Shop;
import app.screens.shops.BindShopKt;
import app.ui.binding.ViewholderShopBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopViewHolder extends RecyclerView.ViewHolder {
    public final ViewholderShopBinding binding;
    public final GlideImageLoader imageLoader;
    public final Function1<Shop, Unit> onShopDetailClick;

    @SuppressWarnings("unchecked")
    public ShopViewHolder(ViewholderShopBinding binding, GlideImageLoader imageLoader,
            Function1<? super Shop, Unit> onShopDetailClick) {
        super(binding.rootView);
        this.binding = binding;
        this.imageLoader = imageLoader;
        // The cast narrows the wildcard type; a function that accepts any supertype of Shop can
        // take any Shop, so calls made through the field stay type-correct.
        this.onShopDetailClick = (Function1<Shop, Unit>) onShopDetailClick;
    }

    /** Binds the shop with its image, and its distance from the location when there is one. */
    public void bind(Shop shop, Location location) {
        DisplayMetrics metrics = binding.rootView.getResources().getDisplayMetrics();
        // The display size in pixels, read from the row's own resources, is passed to bindShop
        // together with the loader and the click callback.
        BindShopKt.bindShop(binding, shop, new Point(metrics.widthPixels, metrics.heightPixels), imageLoader, onShopDetailClick, false);
        // With no location the text is set to null, which clears any distance a recycled row still
        // shows.
        binding.textViewDistance.setText(location == null ? null : shop.formatDistanceFrom(location));
    }
}
