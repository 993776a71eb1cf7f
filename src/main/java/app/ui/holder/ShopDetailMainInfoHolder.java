/*
 * RecyclerView holder that keeps a SummaryBinding and uses its root view as the item view, so
 * callers can fill the binding's views later.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SummaryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShopDetailMainInfoHolder extends RecyclerView.ViewHolder {
    public final SummaryBinding binding;

    public ShopDetailMainInfoHolder(SummaryBinding binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
