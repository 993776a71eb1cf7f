/*
 * Holder for a day choice whose item is a single TextView, which the base class uses as the click
 * target for the option callback.
 */
package app.booking.adapter.option;

import android.widget.TextView;

import app.booking.adapter.OptionViewHolder;
import app.ui.binding.SingleTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DayOptionViewHolder extends OptionViewHolder {
    public final SingleTextBinding binding;

    public DayOptionViewHolder(Function1<? super BookingOption, Unit> onChooseOptionBookingClick, SingleTextBinding binding) {
        super(onChooseOptionBookingClick, binding.root);
        Intrinsics.checkNotNullParameter(onChooseOptionBookingClick, "onChooseOptionBookingClick");
        Intrinsics.checkNotNullParameter(binding, "binding");
        // This local is read only for its non-null check and is not kept; only the binding itself
        // is stored.
        TextView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
    }
}
