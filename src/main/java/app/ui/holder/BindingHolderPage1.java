package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBinding2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for one row built from a TitleBinding2; the item view is the binding's root view.
 */
public final class BindingHolderPage1 extends RecyclerView.ViewHolder {
    public final TitleBinding2 binding;

    public BindingHolderPage1(TitleBinding2 binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
