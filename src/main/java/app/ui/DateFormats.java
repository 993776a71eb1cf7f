/*
 * Holds shared SimpleDateFormat instances: hour and minute, date with time, and a long French date
 * with weekday and month names.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRENCH);
    public static final SimpleDateFormat longDateFormat = new SimpleDateFormat("EEEE d MMMM yyyy 'à' HH:mm", Locale.FRENCH);
}
