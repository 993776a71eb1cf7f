package app.booking.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Booking;
import app.ui.binding.HeaderBinding;

import z.q.b.l;
import z.q.c.j;

/**
 * Holder for a booking row, carrying the cancel callback that every BookingCancelListener for it
 * calls.
 */
public final class BookingViewHolder extends RecyclerView.b0_2 {
	public final HeaderBinding binding;
	public final l<Booking, z.l> onCancelClick;


	public BookingViewHolder(HeaderBinding binding, l<? super Booking, z.l> onBookingCancelClick) {
		super(binding.root);
		// Both arguments are checked as non-null before any field is set, so a null fails at
		// construction.
		j.e(binding, "binding");
		j.e(onBookingCancelClick, "onBookingCancelClick");
		this.binding = binding;
		// Narrowing cast from the wildcard type; it holds because the callback only consumes
		// bookings.
		this.onCancelClick = (l<Booking, z.l>) onBookingCancelClick;
	}
}
