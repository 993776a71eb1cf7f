/*
 * RecyclerView holder that keeps a PairBinding and uses its root view as the item view, so callers
 * can fill the binding's views later.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PairBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShopDetailScheduleHolder extends RecyclerView.ViewHolder {
    public final PairBinding binding;

    public ShopDetailScheduleHolder(PairBinding binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
