/*
 * Holds one admin booking row and decides on each bind whether tapping the row reports its booking
 * to the onBookingClick callback.
 */
package app.admin.bookings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Booking;
import app.model.Shop;
import app.ui.binding.ViewholderAdminBookingBinding;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookingViewHolder extends RecyclerView.ViewHolder {
    public final ViewholderAdminBookingBinding binding;
    public final Function1<Booking, Unit> onBookingClick;

    public BookingViewHolder(ViewholderAdminBookingBinding binding, Function1<? super Booking, Unit> onBookingClick) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onBookingClick, "onBookingClick");

        this.binding = binding;
        this.onBookingClick = (Function1<Booking, Unit>)onBookingClick;
    }

    /**
     * Holders are recycled, so both branches must set the listener, and the else branch clears one
     * left from an earlier bind. For example, a row bound to today's booking and later rebound to
     * yesterday's would otherwise still fire with the old booking.
     */
    public final void bindBooking(boolean isClickable, final Booking booking) {
        // Only bookings of the current day can be clicked.
        if (isClickable && Shop.isSameDay(booking.date, new Date())) {
            ConstraintLayout root = this.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            common.util.DialogUtils.setOnClickListener(root, (View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The booking is captured at bind time, so the callback receives the booking
                    // last bound to this row.
                    BookingViewHolder.this.onBookingClick.invoke(booking);
                }
            }));
        } else {
            this.binding.root.setOnClickListener(null);
        }

    }
}
