/*
 * Exercises ProviderImpl against documents and accounts kept in StandInData, which setUp empties
 * before every test. Each test loads its own JSON entries through load(), mostly built by
 * booking() and message(). It then checks the returned ShopRepository.Result, the value pushed
 * into a MutableLiveData, or the documents left behind. run() drives suspend calls to their end,
 * while observed values are read right after the call, so they must already be set when it
 * returns.
 */
package app.booking.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.auth.FirebaseUserProfile;
import app.model.Booking;
import app.model.HourSlot;
import app.model.Message;
import app.model.Shop;
import app.model.UserBookings;
import app.model.user.User;
import app.ui.ViewState;
import app.usecase.UserUseCase;
import app.viewmodel.state.BookProcessState;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import firebase.StandInData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ProviderImpl's rules on the Firebase stand-ins, each test with its own small data. */
@RunWith(RobolectricTestRunner.class)
public class ProviderImplTest {
    /**
     * Shop s1 with a $geopoint pair and active days 1 and 3; the booking test needs it so
     * fetchShop can build the Shop the booking refers to.
     */
    private static final String SHOP = "\"shops/s1\": {\"name\": \"Panier\", \"street\": \"Rue\", \"postalCode\": 1050, \"city\": \"Ixelles\","
            + " \"coordinates\": {\"$geopoint\": [50.8, 4.3]}, \"isActive\": true, \"daysOfWeek\": [1, 3]}";
    private static final String STUDENT = "\"users/u1\": {\"email\": \"a@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\"}";

    private ProviderImpl repo;
    private Activity activity;

    /**
     * StandInData is static, so it is reset here and each test then holds only the documents it
     * loads.
     */
    @Before
    public void setUp() {
        StandInData.reset();
        repo = new ProviderImpl(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void weekBookingsOfAUserStartOnMondayAndSkipCancelled() throws Exception {
        // Under Locale.FRANCE weeks begin on Monday, so setting DAY_OF_WEEK to MONDAY lands on
        // this week's Monday, and the time fields bring it to 00:00:00.000.
        Calendar monday = Calendar.getInstance(Locale.FRANCE);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        Date start = monday.getTime();
        Date sundayBefore = new Date(start.getTime() - 60_000);
        // Two days plus 36,000,000 ms, that is Wednesday 10:00 of the same week; sundayBefore sits
        // one minute inside the previous week.
        Date wednesday = new Date(start.getTime() + 2 * 86_400_000L + 36_000_000L);
        load(booking("b1", "u1", start, "CONFIRMED") + "," + booking("b2", "u1", sundayBefore, "CONFIRMED") + ","
                + booking("b3", "u1", wednesday, "CANCELLED") + "," + booking("b4", "u1", wednesday, "DELIVERED") + ","
                + booking("b5", "u1", wednesday, "CANCELLED_AFTER_DATE") + "," + booking("b6", "u2", wednesday, "CONFIRMED"));

        MutableLiveData<ViewState<UserBookings>> week = new MutableLiveData<>();
        repo.observeBookings("u1", activity, week);

        // The outer getValue reads the LiveData, the inner one the ViewState's payload. b1, at
        // exactly Monday 00:00, is kept, so the start is inclusive. b2 (earlier week), b3
        // (CANCELLED) and b6 (user u2) are left out, while DELIVERED and CANCELLED_AFTER_DATE
        // stay.
        assertEquals(Arrays.asList("b1", "b4", "b5"), ids(week.getValue().getValue().bookings));
    }

    @Test
    public void dayBookingsAreThoseFromMidnightToNextMidnight() throws Exception {
        // The day runs from 00:00 included to the next 00:00 excluded, so before and after fall
        // outside. The cancelled booking is left out by its status, and bookings of different
        // users all count because the query is per shop.
        load(booking("before", "u1", at("2030-03-04T23:59:00"), "CONFIRMED") + ","
                + booking("last", "u2", at("2030-03-05T23:59:00"), "CONFIRMED") + ","
                + booking("first", "u1", at("2030-03-05T00:00:00"), "DELIVERED") + ","
                + booking("cancelled", "u3", at("2030-03-05T12:00:00"), "CANCELLED") + ","
                + booking("after", "u1", at("2030-03-06T00:00:00"), "CONFIRMED"));

        Date afternoon = at("2030-03-05T15:30:00");
        ShopRepository.Result<List<Booking>> day = run(c -> repo.fetchShopBookingsDay("s1", afternoon, c));

        // first precedes last although last was loaded first, so the result comes back in date
        // order; the 15:30 time above still selects the whole day.
        assertEquals(Arrays.asList("first", "last"), ids(((ShopRepository.Result.Success<List<Booking>>) day).data));
    }

    @Test
    public void bookingStoresTheSlotUntilItsCapacityIsReached() throws Exception {
        // One Monday schedule, 09:00 to 10:00 in 20-minute visits, with capacity 2. At the 09:20
        // slot held takes one seat and freed, being cancelled, takes none, so one seat is left: u1
        // gets it and u2 is refused.
        load(SHOP + "," + STUDENT + ",\"users/u2\": {\"email\": \"c@d.org\", \"firstName\": \"Luc\", \"lastName\": \"Martin\"},"
                + "\"shops/s1/schedules/mon\": {\"dayOfWeek\": 1, \"startsAt\": \"09:00\", \"endsAt\": \"10:00\", \"visitDuration\": 20,"
                + " \"capacity\": 2, \"reservationsEndAt\": \"09:40\", \"isActive\": true},"
                + booking("held", "u3", at("2030-03-04T09:20:00"), "CONFIRMED") + ","
                + booking("freed", "u4", at("2030-03-04T09:20:00"), "CANCELLED"));
        Shop shop = ((ShopRepository.Result.Success<Shop>) run(c -> repo.fetchShop("s1", c))).data;
        // shop.schedules is keyed by day of week, and get(1).get(0) is the one Monday schedule
        // loaded above. The slot's hourDate is 09:20.
        HourSlot slot = new HourSlot(at("2030-03-04T09:20:00"), at("2030-03-04T11:00:00"), shop.schedules.get(1).get(0));
        BookProcessState.BookingReady ready = new BookProcessState.BookingReady(shop, at("2030-03-04T00:00:00"), slot, new Date());
        UserUseCase useCase = new UserUseCase(repo);

        ShopRepository.Result<?> first = run(c -> useCase.book(user("u1"), ready, c));
        // This call runs after the first has finished, so it sees u1's reservation already
        // written.
        ShopRepository.Result<?> second = run(c -> useCase.book(user("u2"), ready, c));

        assertTrue(first instanceof ShopRepository.Result.Success);
        Map<String, Object> stored = reservationOf("u1");
        // The stored reservation carries the status, the shop's name copied from the Shop and the
        // slot's hourDate as a Firestore Timestamp. The refused booking writes none.
        assertEquals("CONFIRMED", stored.get("status"));
        assertEquals("Panier", stored.get("shopName"));
        assertEquals(slot.hourDate, ((Timestamp) stored.get("date")).toDate());
        assertTrue(second instanceof ShopRepository.Result.Failure);
        assertNull(reservationOf("u2"));
    }

    @Test
    public void cancellingABookingDropsItFromTheWeek() throws Exception {
        load(booking("b1", "u1", new Date(System.currentTimeMillis() + 3_600_000L), "CONFIRMED"));
        MutableLiveData<ViewState<UserBookings>> week = new MutableLiveData<>();
        repo.observeBookings("u1", activity, week);
        Booking booking = week.getValue().getValue().bookings.get(0);

        // Called directly, not through run(), and checked without waiting. The status change,
        // updatedAt and a new week list without the booking must all be in place when it returns.
        repo.cancelBooking(booking);

        assertEquals("CANCELLED", StandInData.documents.get("shops/s1/reservations/b1").get("status"));
        assertNotNull(StandInData.documents.get("shops/s1/reservations/b1").get("updatedAt"));
        assertTrue(week.getValue().getValue().bookings.isEmpty());
    }

    @Test
    public void signInReadsTheProfileAndReportsAWrongPassword() throws Exception {
        load(STUDENT);
        StandInData.addAccount("u1", "a@b.org", "secret1", false);

        // A wrong password comes back as a Result.Failure wrapping the exception, not as a thrown
        // exception.
        ShopRepository.Result<?> wrong = run(c -> repo.signIn("a@b.org", "nope", c));
        ShopRepository.Result<?> right = run(c -> repo.signIn("a@b.org", "secret1", c));

        assertTrue(((ShopRepository.Result.Failure<?>) wrong).exception instanceof FirebaseAuthInvalidCredentialsException);
        assertEquals("Camille", ((FirebaseUserProfile) ((ShopRepository.Result.Success<?>) right).data).user.firstName);
    }

    @Test
    public void signUpStoresTheNamesAndReportsAUsedEmail() throws Exception {
        StandInData.addAccount("u1", "a@b.org", "secret1", false);

        // The first address differs from the existing one only in letter case and is refused with
        // FirebaseAuthUserCollisionException, so emails are compared ignoring case. The second
        // address is new.
        ShopRepository.Result<?> used = run(c -> repo.createAccount("Ana", "Lee", "A@b.org", "secret2", c));
        ShopRepository.Result<?> created = run(c -> repo.createAccount("Ana", "Lee", "ana@b.org", "secret2", c));

        assertTrue(((ShopRepository.Result.Failure<?>) used).exception instanceof FirebaseAuthUserCollisionException);
        User user = ((FirebaseUserProfile) ((ShopRepository.Result.Success<?>) created).data).user;
        // fullName joins first and last name with one space; user.id names the profile document
        // that stores the email.
        assertEquals("Ana Lee", user.fullName);
        assertEquals("ana@b.org", StandInData.documents.get("users/" + user.id).get("email"));
    }

    @Test
    public void shopAndAnnouncementsAreMappedFromTheirDocuments() throws Exception {
        // A padded description, a street number, days listed as 3 then 1 and an image. Two active
        // Monday schedules, loaded 14:00 first, and an inactive Wednesday one. Three messages, one
        // of them inactive.
        load("\"shops/s1\": {\"name\": \"Panier\", \"description\": \"  Fruits  \", \"street\": \"Rue\", \"number\": \"3\","
                + " \"postalCode\": 1050, \"city\": \"Ixelles\", \"coordinates\": {\"$geopoint\": [50.8, 4.3]}, \"isActive\": true,"
                + " \"daysOfWeek\": [3, 1], \"image\": {\"original\": \"shops/s1.jpg\", \"width\": 40, \"height\": 30}},"
                + "\"shops/s1/schedules/b\": {\"dayOfWeek\": 1, \"startsAt\": \"14:00\", \"endsAt\": \"16:00\", \"visitDuration\": 30,"
                + " \"capacity\": 3, \"reservationsEndAt\": \"15:30\", \"isActive\": true},"
                + "\"shops/s1/schedules/a\": {\"dayOfWeek\": 1, \"startsAt\": \"09:00\", \"endsAt\": \"12:00\", \"visitDuration\": 20,"
                + " \"capacity\": 4, \"reservationsEndAt\": \"11:40\", \"isActive\": true},"
                + "\"shops/s1/schedules/off\": {\"dayOfWeek\": 3, \"startsAt\": \"09:00\", \"endsAt\": \"12:00\", \"visitDuration\": 20,"
                + " \"capacity\": 4, \"reservationsEndAt\": \"11:40\", \"isActive\": false},"
                + message("old", "2030-01-01T10:00:00", true) + "," + message("new", "2030-02-01T10:00:00", true) + ","
                + message("hidden", "2030-03-01T10:00:00", false));

        Shop shop = ((ShopRepository.Result.Success<Shop>) run(c -> repo.fetchShop("s1", c))).data;
        MutableLiveData<ViewState<List<Message>>> messages = new MutableLiveData<>();
        repo.observeAnnouncements(activity, messages);

        // The description is trimmed, $geopoint reads as [latitude, longitude], daysOfWeek keeps
        // the document's order, and shortAddress reads street, number - postalCode city.
        assertEquals("Fruits", shop.description);
        assertEquals(1050, shop.postalCode);
        assertEquals(4.3, shop.latLng.longitude, 0);
        assertEquals(Arrays.asList(3, 1), shop.daysOfWeek);
        assertEquals(40, shop.image.width);
        assertEquals("Rue, 3 - 1050 Ixelles", shop.shortAddress);
        // Only day 1 is a key, because the inactive Wednesday schedule is dropped and leaves no
        // entry. Among the Monday schedules the 09:00 one comes first.
        assertEquals(Arrays.asList(1), new ArrayList<>(shop.schedules.keySet()));
        assertEquals("09:00", shop.schedules.get(1).get(0).startsAt);
        assertEquals(4, shop.schedules.get(1).get(0).capacity);
        List<Message> shown = messages.getValue().getValue();
        // The inactive message is left out and the others come newest first by createdAt.
        assertEquals(Arrays.asList("new", "old"), Arrays.asList(shown.get(0).id, shown.get(1).id));
        assertEquals(Arrays.asList("s1"), shown.get(0).shopIds);
        assertEquals("Auteur", shown.get(0).authorName);
    }

    /**
     * Every reservation belongs to shop s1. Its date is a $timestamp in local time without zone,
     * and createdAt is the same fixed time for all of them.
     */
    private static String booking(String id, String userId, Date date, String status) {
        return String.format("\"shops/s1/reservations/%s\": {\"userId\": \"%s\", \"shopId\": \"s1\", \"status\": \"%s\","
                + " \"date\": {\"$timestamp\": \"%s\"}, \"createdAt\": {\"$timestamp\": \"2030-01-01T00:00:00\"}}",
                id, userId, status, iso(date));
    }

    private static String message(String id, String createdAt, boolean active) {
        return String.format("\"messages/%s\": {\"title\": \"T\", \"message\": \"M\", \"authorName\": \"Auteur\", \"isActive\": %s,"
                + " \"shopIds\": [\"s1\"], \"createdAt\": {\"$timestamp\": \"%s\"}}", id, active, createdAt);
    }

    /**
     * Callers pass comma-joined entries without a trailing comma, which are wrapped in the
     * firestore object StandInData.load reads.
     */
    private static void load(String documents) throws Exception {
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {" + documents + "}}").getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Same pattern as at(), with neither milliseconds nor zone, so a Date round-trips through a
     * document to the second in the default time zone.
     */
    private static String iso(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(date);
    }

    private static Date at(String localTime) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(localTime);
    }

    private static User user(String id) {
        return new User(id, id + "@b.org", "Prénom", "Nom", null, null, true, false, new ArrayList<>(), null, null);
    }

    /**
     * Returns the first s1 reservation of that user in the map's iteration order, or null when
     * there is none.
     */
    private static Map<String, Object> reservationOf(String userId) {
        for (Map.Entry<String, Map<String, Object>> e : StandInData.documents.entrySet()) {
            if (e.getKey().startsWith("shops/s1/reservations/") && userId.equals(e.getValue().get("userId"))) return e.getValue();
        }
        return null;
    }

    private static List<String> ids(List<Booking> bookings) {
        List<String> ids = new ArrayList<>();
        for (Booking booking : bookings) ids.add(booking.id);
        return ids;
    }

    /** Runs a suspend call of the repository to its end. */
    @SuppressWarnings("unchecked")
    private static <T> T run(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // The block is a Java lambda of (scope, continuation), and the scope is unused. The call
        // receives the continuation as the extra parameter a suspend function takes from Java.
        // runBlocking then holds the current thread until it resumes and returns its result.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<? super T>) continuation));
    }
}
