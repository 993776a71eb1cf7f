/*
 * RecyclerView holder for a booking row that keeps the row binding and the cancel callback, which
 * BookingCancelListener invokes with the row's booking.
 */
package app.booking.list;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Booking;
import app.ui.binding.ViewholderBookingBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookingViewHolder extends RecyclerView.ViewHolder {
	public final ViewholderBookingBinding binding;
	public final Function1<Booking, kotlin.Unit> onCancelClick;


	public BookingViewHolder(ViewholderBookingBinding binding, Function1<? super Booking, kotlin.Unit> onBookingCancelClick) {
		super(binding.root);
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(onBookingCancelClick, "onBookingCancelClick");
		this.binding = binding;
		// The cast drops the wildcard type: a function that accepts a supertype of Booking also
		// accepts any Booking.
		this.onCancelClick = (Function1<Booking, kotlin.Unit>) onBookingCancelClick;
	}
}
