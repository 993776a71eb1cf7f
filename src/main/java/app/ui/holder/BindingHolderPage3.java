package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SummaryBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for one row built from a SummaryBinding; the item view is the binding's root view.
 */
public final class BindingHolderPage3 extends RecyclerView.ViewHolder {
    public final SummaryBinding binding;

    public BindingHolderPage3(SummaryBinding binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
