/*
 * Turns a set of weekday schedules into the hour slots a user can book, grouped by calendar day. A
 * user with any upcoming confirmed booking gets no slots. Otherwise each weekday is placed in the
 * week that starts from a base date, and moves one week later once its latest reservation close
 * has passed. Every schedule of that day is then cut into visitDuration steps. Times come from
 * "HH:mm" strings, split on the colon and set on calendars for the chosen day. The result is a
 * TreeMap, so days come out in date order, and each day's slots are sorted by start.
 */
package app.ui;

import app.model.HourSlot;
import app.model.Schedule;
import app.model.Shop;
import app.model.UserBookings;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class BookingScheduler {
    public static final Map<Date, List<HourSlot>> buildBookableSlots(UserBookings userBookingsSinceDayOfWeek, Map<Integer, ? extends List<Schedule>> daysSchedules) {
        try {
            // The single reading of the current time; every "today" and "already passed" test
            // below compares against it, so all checks agree even if the run crosses a minute.
            Date date = new Date();
            // Any upcoming confirmed booking blocks all further booking, so no days are returned
            // at all.
            if (!userBookingsSinceDayOfWeek.getUpcomingConfirmedBookings().isEmpty()) {
                return Collections.emptyMap();
            }
            Locale locale = Locale.FRENCH;
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", locale);
            // FRANCE, not FRENCH: weeks must start on Monday, which the JVM gives only with the region.
            Calendar calendar = Calendar.getInstance(Locale.FRANCE);
            calendar.setTime(date);
            // Unless every booking is cancelled, the search starts on the Monday of the week seven
            // days ahead.
            if (!userBookingsSinceDayOfWeek.allCancelled) {
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            }
            // Formatting to yyyy-MM-dd and parsing back drops the time, leaving local midnight of
            // the base day. Example: Wednesday 15:30 with bookings not all cancelled becomes 7
            // days on, then that week's Monday, at 00:00.
            Date dateOfSevenDaysFromNow = sdfDate.parse(sdfDate.format(calendar.getTime()));
            Objects.requireNonNull(dateOfSevenDaysFromNow);
            Map slots = new TreeMap();
            for (Map.Entry<Integer, ? extends List<Schedule>> instance : daysSchedules.entrySet()) {
                int dayOfWeekNumber = instance.getKey().intValue();
                List<Schedule> schedules = instance.getValue();
                Calendar dayCalendar = Calendar.getInstance(Locale.FRANCE);
                dayCalendar.setTime(dateOfSevenDaysFromNow);
                int dayOfWeek;
                // Keys 0 to 6 map onto Calendar's SUNDAY (1) to SATURDAY (7), so key 0 is Sunday
                // and key 1 is Monday; any other key throws IllegalStateException.
                switch (dayOfWeekNumber) {
                    case 0:
                        dayOfWeek = 1;
                        break;
                    case 1:
                        dayOfWeek = 2;
                        break;
                    case 2:
                        dayOfWeek = 3;
                        break;
                    case 3:
                        dayOfWeek = 4;
                        break;
                    case 4:
                        dayOfWeek = 5;
                        break;
                    case 5:
                        dayOfWeek = 6;
                        break;
                    case 6:
                        dayOfWeek = 7;
                        break;
                    default:
                        throw new IllegalStateException();
                }
                dayCalendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                // The schedule whose reservations close latest on that day.
                Iterator<Schedule> iterator = schedules.iterator();
                Schedule maxScheduleObject;
                if (!iterator.hasNext()) {
                    maxScheduleObject = null;
                } else {
                    maxScheduleObject = iterator.next();
                    if (iterator.hasNext()) {
                        String latestEnd = maxScheduleObject.reservationsEndAt;
                        do {
                            Schedule next = iterator.next();
                            String end = next.reservationsEndAt;
                            // reservationsEndAt values are compared as strings, which orders them
                            // by time when both are zero-padded "HH:mm" (e.g. "09:30" before
                            // "18:00").
                            if (latestEnd.compareTo(end) < 0) {
                                maxScheduleObject = next;
                                latestEnd = end;
                            }
                        } while (iterator.hasNext());
                    }
                }
                // An empty schedule list for a day leaves this null, and the resulting
                // NullPointerException ends the whole call.
                Objects.requireNonNull(maxScheduleObject);
                dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
                dayCalendar.set(Calendar.MINUTE, 0);
                dayCalendar.set(Calendar.SECOND, 0);
                dayCalendar.set(Calendar.MILLISECOND, 0);
                dayCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(StringsKt.split(maxScheduleObject.reservationsEndAt, new String[]{":"}, false, 0).get(0)));
                dayCalendar.set(Calendar.MINUTE, Integer.parseInt(StringsKt.split(maxScheduleObject.reservationsEndAt, new String[]{":"}, false, 0).get(1)));
                // If the latest reservation close on this day is already before now, the day moves
                // a week later. Example: base is today, Wednesday 15:00; key 3 with latest close
                // "12:00" gives Wednesday 12:00, which has passed, so next Wednesday is used.
                if (dayCalendar.getTime().compareTo(date) < 0) {
                    dayCalendar.add(Calendar.DAY_OF_MONTH, 7);
                }
                Date dayDate = sdfDate.parse(sdfDate.format(dayCalendar.getTime()));
                Objects.requireNonNull(dayDate);
                List timeSlots = new ArrayList();
                for (Schedule schedule : schedules) {
                    boolean isToday = Shop.isSameDay(dayDate, date);
                    ArrayList createTimeSlot = new ArrayList();
                    Shop shop = Shop.EMPTY;
                    Calendar startCalendar = Calendar.getInstance(Locale.FRENCH);
                    startCalendar.setTime(dayDate);
                    startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(StringsKt.split(schedule.startsAt, new String[]{":"}, false, 0).get(0)));
                    startCalendar.set(Calendar.MINUTE, Integer.parseInt(StringsKt.split(schedule.startsAt, new String[]{":"}, false, 0).get(1)));
                    Date startDate = startCalendar.getTime();
                    Calendar endCalendar = Calendar.getInstance(Locale.FRENCH);
                    endCalendar.setTime(dayDate);
                    endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(StringsKt.split(schedule.endsAt, new String[]{":"}, false, 0).get(0)));
                    endCalendar.set(Calendar.MINUTE, Integer.parseInt(StringsKt.split(schedule.endsAt, new String[]{":"}, false, 0).get(1)));
                    Date endDate = endCalendar.getTime();
                    Calendar giveUpCalendar = Calendar.getInstance(Locale.FRENCH);
                    giveUpCalendar.setTime(dayDate);
                    giveUpCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(StringsKt.split(schedule.reservationsEndAt, new String[]{":"}, false, 0).get(0)));
                    giveUpCalendar.set(Calendar.MINUTE, Integer.parseInt(StringsKt.split(schedule.reservationsEndAt, new String[]{":"}, false, 0).get(1)));
                    Date giveUpDate = giveUpCalendar.getTime();
                    Calendar displayCalendar = Calendar.getInstance();
                    // A schedule yields slots only if it starts before it ends and, on today's
                    // date, its reservations have not yet closed.
                    if (startDate.compareTo(endDate) < 0 && (!isToday || date.compareTo(giveUpDate) < 0)) {
                        Calendar slotCalendar = Calendar.getInstance(Locale.FRENCH);
                        slotCalendar.setTime(startDate);
                        // Slot starts step by visitDuration from startsAt while they are before
                        // endsAt, so the loop ends only when visitDuration is positive. Example:
                        // 09:00 to 10:00 with 20 minutes gives 09:00, 09:20 and 09:40; with 45
                        // minutes it gives 09:00 and 09:45, the last ending at 10:30.
                        while (slotCalendar.getTime().compareTo(endDate) < 0) {
                            // On today's date a slot starting at or before the current time is
                            // skipped, though the step still advances.
                            if (!isToday || date.compareTo(slotCalendar.getTime()) < 0) {
                                Date chosenDate = slotCalendar.getTime();
                                // Each slot ends its visit duration after it starts.
                                displayCalendar.setTime(chosenDate);
                                displayCalendar.add(Calendar.MINUTE, schedule.visitDuration);
                                Date durationAppendedDate = displayCalendar.getTime();
                                createTimeSlot.add(new HourSlot(chosenDate, durationAppendedDate, schedule));
                            }
                            slotCalendar.add(Calendar.MINUTE, schedule.visitDuration);
                        }
                    }
                    CollectionsKt.addAll(timeSlots, createTimeSlot);
                }
                // Slots of all schedules for the day are merged, then ordered by start time.
                slots.put(dayDate, CollectionsKt.sortedWith(timeSlots, new Comparator() {
                    @Override
                    public final int compare(Object a, Object b) {
                        return ComparisonsKt.compareValues(((HourSlot) a).hourDate, ((HourSlot) b).hourDate);
                    }
                }));
            }
            return slots;
        } catch (Throwable thrown) {
            // Any failure, including a malformed time string or the null check above, reaches the
            // caller as the original exception.
            throw rethrow(thrown);
        }
    }

    // Lets the checked ParseException from parse pass without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
