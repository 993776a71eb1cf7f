/*
 * Holds one day row of the shop days list and the callback that receives a chosen date.
 * DayClickListener reads onDateClick from this holder when the row is clicked.
 */
package app.admin.days;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderShopDayBinding;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DayViewHolder extends RecyclerView.ViewHolder {
    public final ViewholderShopDayBinding binding;
    public final Function1<Date, Unit> onDateClick;

    public DayViewHolder(ViewholderShopDayBinding binding, Function1<? super Date, Unit> onDateClick) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onDateClick, "onDateClick");
        this.binding = binding;
        this.onDateClick = (Function1<Date, Unit>)onDateClick;
    }
}
