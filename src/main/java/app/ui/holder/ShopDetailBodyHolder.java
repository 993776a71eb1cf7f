package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderShopDetailBodyBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for one row built from a ViewholderShopDetailBodyBinding; the item view is the binding's root view.
 */
public final class ShopDetailBodyHolder extends RecyclerView.ViewHolder {
    public final ViewholderShopDetailBodyBinding binding;

    public ShopDetailBodyHolder(ViewholderShopDetailBodyBinding binding) {
        // super must run first, so a null binding throws on binding.rootView before the check
        // below can name the parameter.
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
