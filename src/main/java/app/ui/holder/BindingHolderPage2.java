package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CaptionBinding2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for one row built from a CaptionBinding2; the item view is the binding's root view.
 */
public final class BindingHolderPage2 extends RecyclerView.ViewHolder {
    public final CaptionBinding2 binding;

    public BindingHolderPage2(CaptionBinding2 binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
