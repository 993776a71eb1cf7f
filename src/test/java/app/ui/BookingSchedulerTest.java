/*
 * Tests BookingScheduler.buildBookableSlots, which takes a user's bookings and a map from weekday
 * key to schedules and returns bookable hour slots grouped by day. Two helpers build the inputs:
 * bookings gives one booking per status passed in, each starting now and lasting a day, and
 * everyDay opens all seven weekday keys with one identical schedule. The tests check four rules:
 * an upcoming confirmed booking leaves no slots, and a delivered booking this week moves every
 * slot to next Monday or later while cancelled ones do not. No slot lies in the past, and slots
 * are spaced by the visit duration.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.Booking;
import app.model.BookingStatus;
import app.model.HourSlot;
import app.model.Schedule;
import app.model.UserBookings;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The booking-slot rules of BookingScheduler.buildBookableSlots. */
public class BookingSchedulerTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static UserBookings bookings(BookingStatus... statuses) {
        List<Booking> list = new ArrayList<>();
        Date now = new Date();
        for (BookingStatus status : statuses) {
            // Ids run b0, b1, … because list.size() is read before the add. Every booking shares
            // the same user, shop and first date, and its second date is exactly one day after
            // now.
            list.add(new Booking("b" + list.size(), "u1", "s1", now, new Date(now.getTime() + DAY), status, now, null, "Ana", "Lee", "Shop"));
        }
        return new UserBookings(list);
    }

    /** Every day of the week (keys 0..6) open from start to end, reservations open until 23:59. */
    private static Map<Integer, List<Schedule>> everyDay(String start, String end, int visitDuration) {
        Map<Integer, List<Schedule>> days = new HashMap<>();
        for (int day = 0; day < 7; day++) {
            // Each key gets a one-element list, so each day has a single opening window.
            days.put(day, Collections.singletonList(new Schedule(day, start, end, visitDuration, 10, "23:59", true)));
        }
        return days;
    }

    private static Date nextMonday() {
        // TemporalAdjusters.next is strict, so on a Monday this gives the Monday seven days later,
        // never today. The result is midnight in the system zone.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        return Date.from(monday.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void noSlotWhileAConfirmedBookingIsUpcoming() {
        // The confirmed booking runs from now until tomorrow, so it is still upcoming and the map
        // must be empty.
        assertTrue(BookingScheduler.buildBookableSlots(bookings(BookingStatus.CONFIRMED), everyDay("00:00", "23:59", 30)).isEmpty());
    }

    @Test
    public void oneBookingAWeekUnlessAllOfThisWeeksAreCancelled() {
        Map<Date, List<HourSlot>> afterDelivery = BookingScheduler.buildBookableSlots(bookings(BookingStatus.DELIVERED), everyDay("00:00", "23:59", 30));
        // !before allows a key equal to next Monday's midnight. Every remaining day must lie in a
        // later week than the delivered booking.
        assertTrue(afterDelivery.keySet().stream().allMatch(day -> !day.before(nextMonday())));
        Map<Date, List<HourSlot>> allCancelled = BookingScheduler.buildBookableSlots(bookings(BookingStatus.CANCELLED), everyDay("00:00", "23:59", 30));
        // With only a cancelled booking, at least one day of the current week must still be
        // offered.
        assertTrue(allCancelled.keySet().stream().anyMatch(day -> day.before(nextMonday())));
    }

    @Test
    public void noPastSlot() {
        Date now = new Date();
        Map<Date, List<HourSlot>> slots = BookingScheduler.buildBookableSlots(bookings(), everyDay("00:00", "23:59", 30));
        // The now taken before the call must be strictly earlier than every slot start, across all
        // days.
        assertTrue(slots.values().stream().flatMap(List::stream).allMatch(slot -> slot.hourDate.after(now)));
    }

    @Test
    public void slotsAreSteppedByVisitDurationAndLastAsLong() {
        // Only key 1, Monday, is open: 09:00 to 10:00 with 20-minute visits.
        Map<Integer, List<Schedule>> monday = Collections.singletonMap(1, Collections.singletonList(new Schedule(1, "09:00", "10:00", 20, 10, "08:00", true)));
        // The delivered booking rules out this week, so exactly one Monday is expected.
        Map<Date, List<HourSlot>> slots = BookingScheduler.buildBookableSlots(bookings(BookingStatus.DELIVERED), monday);
        assertEquals(1, slots.size());
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm");
        List<String> hours = new ArrayList<>();
        for (HourSlot slot : slots.values().iterator().next()) {
            hours.add(hour.format(slot.hourDate) + "-" + hour.format(slot.displayedUntil));
        }
        // A 60-minute window stepped by 20 gives starts at 09:00, 09:20 and 09:40. Each slot's
        // displayedUntil is 20 minutes later, so the last one ends exactly at 10:00.
        assertEquals(Arrays.asList("09:00-09:20", "09:20-09:40", "09:40-10:00"), hours);
    }
}
