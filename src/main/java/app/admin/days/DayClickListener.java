/*
 * Forwards a click on a day row to the holder's onDateClick callback, passing the date that was
 * fixed when this listener was built.
 */
package app.admin.days;

import android.view.View;

import java.util.Date;

public final class DayClickListener implements View.OnClickListener {
    public final DayViewHolder holder;
    public final Date date;

    @Override
    public final void onClick(View it) {
        this.holder.onDateClick.invoke(this.date);
    }

    public DayClickListener(DayViewHolder holder, Date date) {
        this.holder = holder;
        this.date = date;
    }
}
