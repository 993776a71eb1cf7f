/*
 * Lists the four states a booking can be in; each constant's code is the same text as its name,
 * e.g. DELIVERED has the code "DELIVERED".
 */
package app.model;

import com.mirivia.auptitpanier.R;

public enum BookingStatus {
    CONFIRMED("CONFIRMED", R.string.booking_status_title_confirmed, R.color.white),
    DELIVERED("DELIVERED", R.string.booking_status_title_delivered, R.color.green),
    CANCELLED("CANCELLED", R.string.booking_status_title_cancelled, R.color.red),
    CANCELLED_AFTER_DATE("CANCELLED_AFTER_DATE", R.string.booking_status_title_cancelled_after_date, R.color.red);

    public final String code;

    BookingStatus(String code, int titleRes, int colorRes) {
        this.code = code;
    }

}
