/*
 * Holds Firestore handles for users, shops, social forms, messages and the reservations collection
 * group, all created once from the default FirebaseFirestore instance, and builds the references
 * and queries that other code runs. Day and week bounds come from formatting a Date with the
 * shared dateFormat and parsing it back, which keeps only the calendar day at local midnight. A
 * checked ParseException from that parsing is rethrown through sneakyThrow.
 */
package app.booking.data;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages reservations database
 */
public final class FirestoreRepository {
    public final  FirebaseFirestore firestore;
    public final CollectionReference socialFormsCollection;
    public final CollectionReference messagesCollection;
    public final CollectionReference usersCollection;
    public final CollectionReference shopsCollection;
    /**
     * Matches every collection named reservations, including each shop's subcollection from
     * shopReservationsCollection, so one query can search bookings across all shops.
     */
    public final Query reservationsGroup;

    public final SimpleDateFormat dateFormat;

    public FirestoreRepository() {
        firestore = FirebaseFirestore.getInstance();
        socialFormsCollection = this.firestore.collection("socialForms");
        messagesCollection = this.firestore.collection("messages");
        usersCollection = this.firestore.collection("users");
        shopsCollection = this.firestore.collection("shops");
        reservationsGroup = firestore.collectionGroup("reservations");
        // The pattern keeps only year, day and month, so a format-then-parse round trip drops the
        // time of day.
        dateFormat = new SimpleDateFormat("yyyy-dd-MM", Locale.FRENCH);
    }


    /**
     * Returns the start of the given date's day and the start of the following day. For example, a
     * date at 15:30 gives that day's midnight and the next midnight, a range that includes the
     * start and excludes the end.
     */
    public Pair<Timestamp, Timestamp> dayRange(Date date) {
        try {
            Date start = dateFormat.parse(dateFormat.format(date));
            Objects.requireNonNull(start);
            Timestamp startDateInstant = new Timestamp(start);

            Calendar calendar = Calendar.getInstance(Locale.FRENCH);
            calendar.setTime(date);
            // A calendar day is added before truncating, so month and year ends roll over
            // correctly, e.g. the last day of a month becomes the first of the next.
            calendar.add(Calendar.DATE, 1);
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance(Loc…lendar.DATE, 1)\n        }");

            Date end = dateFormat.parse(dateFormat.format(calendar.getTime()));
            Objects.requireNonNull(end);
            Timestamp endDateInstant = new Timestamp(end);

            return new Pair<>(startDateInstant, endDateInstant);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Get this week booking dates by user
     */
    public Query userBookingsThisWeek(String userId) {
        try {
            Intrinsics.checkNotNullParameter(userId, "userId");
            // FRANCE, not FRENCH: weeks must start on Monday, which the JVM gives only with the region.
            Calendar calendar = Calendar.getInstance(Locale.FRANCE);
            // Moves to the Monday of the current week, which may be today; the time of day stays
            // until the round trip below removes it.
            calendar.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance(Loc…alendar.MONDAY)\n        }");

            String mondayStr = dateFormat.format(calendar.getTime());
            Date date = dateFormat.parse(mondayStr);
            Objects.requireNonNull(date);
            Timestamp timeStampStartWeek = new Timestamp(date);
            //Booking by user
            Query queryUserCollectionGroup = reservationsGroup.whereEqualTo("userId", userId);
            Intrinsics.checkNotNullExpressionValue(queryUserCollectionGroup, "collectionGroupBookings.…ds.FIELD_USER_ID, userId)");
            // Only these three statuses count toward the week, and bookings with any other status
            // are left out by the whereIn filter.
            ArrayList<String> filterStatus = CollectionsKt.arrayListOf(
                "CONFIRMED",
                "DELIVERED",
                "CANCELLED_AFTER_DATE"
            );
            Query queryStatusIn = queryUserCollectionGroup.whereIn(
                FieldPath.fromDotSeparatedPath("status"),
                filterStatus);
            //Filter on booking date against the start of the week
            Query queryWeek = queryStatusIn.whereGreaterThanOrEqualTo(
                "date", timeStampStartWeek);
            Intrinsics.checkNotNullExpressionValue(queryWeek, "queryUserCollectionGroup…DATE, timeStampStartWeek)");


            return queryWeek;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A shop's reservations live in a subcollection under the shop's document, which the
     * reservationsGroup query also covers.
     */
    public CollectionReference shopReservationsCollection(String shopId){
        CollectionReference reservationsCollection = shopsCollection.document(shopId)
            .collection("reservations");
        Intrinsics.checkNotNullExpressionValue(reservationsCollection, "collectionShops.document…ollection(\"reservations\")");
        return reservationsCollection;
    }

    public DocumentReference shopDocument(String shopId){
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        DocumentReference document = shopsCollection.document(shopId);
        Intrinsics.checkNotNullExpressionValue(document, "collectionShops.document(shopId)");
        return document;
    }

    public DocumentReference userDocument(String userId){
        Intrinsics.checkNotNullParameter(userId, "userId");
        DocumentReference document = usersCollection.document(userId);
        Intrinsics.checkNotNullExpressionValue(document, "collectionUsers.document(userId)");
        return document;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the compiler accepts it, and the
        // erased cast lets the original ParseException propagate unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), which ends the catch branch for the
        // compiler.
        throw (T) thrown;
    }

}
