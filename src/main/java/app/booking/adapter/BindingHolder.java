/*
 * RecyclerView holder whose item view is the root of a booking-instruction view binding; it keeps
 * no other state of its own.
 */
package app.booking.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderBookingInstructionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public BindingHolder(ViewholderBookingInstructionBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
