/*
 * Row click listener that hands the booking captured at construction to the holder's cancel
 * callback, so each bound row reports its own booking.
 */
package app.booking.list;

import android.view.View;

import app.model.Booking;

public final class BookingCancelListener implements View.OnClickListener {
	public final BookingViewHolder holder;
	public final Booking booking;


	@Override
	public final void onClick(View view) {
		this.holder.onCancelClick.invoke(this.booking);
	}

	public BookingCancelListener(BookingViewHolder holder, Booking booking) {
		this.holder = holder;
		this.booking = booking;
	}
}
