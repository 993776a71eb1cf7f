/*
 * Base RecyclerView holder for booking choices. It keeps a click callback and the item's root
 * view, and bindOption routes clicks on that root to the callback, passing the option currently
 * shown.
 */
package app.booking.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.adapter.option.BookingOption;

import common.util.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class OptionViewHolder extends RecyclerView.ViewHolder {
    public final Function1<BookingOption, Unit> onChooseOptionBookingClick;
    public final View root;

    public OptionViewHolder(Function1<? super BookingOption, Unit> onChooseOptionBookingClick, View root) {
        super(root);
        Intrinsics.checkNotNullParameter(onChooseOptionBookingClick, "onChooseOptionBookingClick");
        Intrinsics.checkNotNullParameter(root, "root");
        // The cast narrows the wildcard type, and the callback is only ever invoked with a
        // BookingOption.
        this.onChooseOptionBookingClick = (Function1<BookingOption, Unit>) onChooseOptionBookingClick;
        this.root = root;
    }

    /**
     * The listener captures this option, so a reused holder must be bound again for its new
     * option.
     */
    public final void bindOption(final BookingOption option) {
        Intrinsics.checkNotNullParameter(option, "option");
        DialogUtils.setOnClickListener(this.root, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OptionViewHolder.this.onChooseOptionBookingClick.invoke(option);
            }
        });
    }
}
