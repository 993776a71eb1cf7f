package unnamed;

import android.widget.TextView;

import app.picker.DatePickerNavigator;
import app.picker.DatePickerNavigator.PickerScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler on a date picker header: variant 0 switches to the year list, variant 1 back to
 * the calendar. Other variants throw NullPointerException.
 */
public final class DatePickerClickListener extends Lambda implements Function1<TextView, Unit> {
    public final int variant;
    public final Object navigator;

    public DatePickerClickListener(int i, Object obj) {
        super(1);
        this.variant = i;
        this.navigator = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(TextView textView) {
        int i = this.variant;
        if (i == 0) {
            ((DatePickerNavigator) this.navigator).navigate(PickerScreen.YEAR_LIST);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((DatePickerNavigator) this.navigator).navigate(PickerScreen.CALENDAR);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
