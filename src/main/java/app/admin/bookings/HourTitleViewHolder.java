/*
 * Wraps a ViewholderHoursTitleBinding so the list can reach its views. No listener or state is
 * added beyond the binding.
 */
package app.admin.bookings;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderHoursTitleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HourTitleViewHolder extends RecyclerView.ViewHolder {
    public final ViewholderHoursTitleBinding binding;

    public HourTitleViewHolder(ViewholderHoursTitleBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
