/*
 * Holder for a shop choice shown as a tag layout, whose ConstraintLayout root receives the option
 * click from the base class.
 */
package app.booking.adapter.option;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.booking.adapter.OptionViewHolder;
import app.ui.binding.TagBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShopOptionViewHolder extends OptionViewHolder {
    public final TagBinding binding;

    public ShopOptionViewHolder(Function1<? super BookingOption, Unit> onChooseOptionBookingClick, TagBinding binding) {
        super(onChooseOptionBookingClick, binding.root);
        Intrinsics.checkNotNullParameter(onChooseOptionBookingClick, "onChooseOptionBookingClick");
        Intrinsics.checkNotNullParameter(binding, "binding");
        // This local root serves only the non-null check below and is then dropped; only the
        // binding is stored.
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
    }
}
