/*
 * Converts Firestore document snapshots into Booking, Shop and User models, with one static method
 * per model and no shared state. Each method reads fields by their stored names. A field treated
 * as required throws an exception when it is missing, while optional or malformed fields become
 * null, false or an empty list. Timestamps become Date, GeoPoint becomes LatLng, stored numbers
 * are narrowed to int, and nested image maps are handed to ImageMapper.
 */
package app.booking.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.GeoPoint;

import app.mapper.ImageMapper;
import app.model.Booking;
import app.model.BookingStatus;
import app.model.Image;
import app.model.Shop;
import app.model.user.User;
import app.role.Role;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirestoreMappers {

    public static Booking toBooking(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "documentSnapshot");

        // A missing date field makes getTimestamp return null, so toDate throws a
        // NullPointerException; every booking document must carry a date.
        Date date = documentSnapshot.getTimestamp("date").toDate();
        Intrinsics.checkNotNullExpressionValue(date, "documentSnapshot.getTime…ds.FIELD_DATE)!!.toDate()");

        //Reservation without displayedUntil => init to date
        Date displayedUntil = documentSnapshot.getTimestamp("displayedUntil")!=null?
                documentSnapshot.getTimestamp("displayedUntil").toDate():date;
        Intrinsics.checkNotNullExpressionValue(displayedUntil, "documentSnapshot.getTime…NTIL)?.toDate()?:bookDate");

        // The id comes from the document path rather than a field, so it is present even when the
        // fields are incomplete.
        String id = documentSnapshot.getId();
        Intrinsics.checkNotNullExpressionValue(id, "documentSnapshot.id");
        String userId = documentSnapshot.getString("userId");
        Intrinsics.checkNotNull(userId);
        Intrinsics.checkNotNullExpressionValue(userId, "documentSnapshot.getStri…ngFields.FIELD_USER_ID)!!");
        String shopId = documentSnapshot.getString("shopId");
        Intrinsics.checkNotNull(shopId);
        Intrinsics.checkNotNullExpressionValue(shopId, "documentSnapshot.getStri…ngFields.FIELD_SHOP_ID)!!");

        // bookingDateLocal is the later of date and displayedUntil, and two hours are added only
        // when displayedUntil is strictly earlier. Example: date 10:00 with displayedUntil 09:00
        // gives 12:00, and displayedUntil 14:00 gives 14:00. Equal values give 10:00 unchanged,
        // which is also the result when displayedUntil is absent, since it was set to date above.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date.compareTo(displayedUntil) >= 0 ? date : displayedUntil);
        if (displayedUntil.compareTo(date) < 0) {//strictly before
            calendar.add(Calendar.MINUTE, 120);
        }
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance().a…          }\n            }");
        Date bookingDateLocal = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(bookingDateLocal, "Calendar.getInstance().a…     }\n            }.time");

        // first throws NoSuchElementException when no BookingStatus code equals the stored string,
        // and requireNonNull throws NullPointerException when the status field is absent; the
        // field is read again for each candidate status.
        BookingStatus status = ArraysKt.first(BookingStatus.values(),
            rs -> Intrinsics.areEqual(rs.code, Objects.requireNonNull(documentSnapshot.getString("status"))));
        // createdAt is required like date, while updatedAt below stays null when the field is
        // absent.
        Date createdAt = documentSnapshot.getTimestamp("createdAt").toDate();
        Intrinsics.checkNotNullExpressionValue(createdAt, "documentSnapshot.getTime…LD_CREATED_AT)!!.toDate()");

        Timestamp updatedAtField = documentSnapshot.getTimestamp("updatedAt");
        Date updatedAt = updatedAtField!=null?updatedAtField.toDate(): null;

        // The name fields are optional and are passed on as null when missing.
        String userFirstName = documentSnapshot.getString("userFirstName");
        String userLastName = documentSnapshot.getString("userLastName");
        String shopName = documentSnapshot.getString("shopName");
        return new Booking(
                id,
                userId,
                shopId,
                date,
                bookingDateLocal,
                status,
                createdAt,
                updatedAt,
                userFirstName,
                userLastName,
                shopName
        );
    }

    public static Shop toShop(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "documentSnapshot");

        String id = documentSnapshot.getId();
        Intrinsics.checkNotNullExpressionValue(id, "documentSnapshot.id");
        String name = documentSnapshot.getString("name");
        Intrinsics.checkNotNull(name);
        Intrinsics.checkNotNullExpressionValue(name, "documentSnapshot.getStri…(ShopFields.FIELD_NAME)!!");
        // The description is trimmed and an empty result becomes null, so a value of "  " and a
        // missing field both give null.
        String description = documentSnapshot.getString("description");
        if (description != null) {
            description = StringsKt.trim((CharSequence) description).toString();
        }
        if (description == null || description.length() <= 0) {
            description = null;
        }
        // The image is parsed only when the stored value is a HashMap; any other type, or no
        // value, leaves the image null.
        Object imageValue = documentSnapshot.get("image");
        HashMap<String, Object> imageObject = imageValue instanceof HashMap ? (HashMap<String, Object>) imageValue : null;
        Image image = imageObject != null ? ImageMapper.parseImage(imageObject) : null;
        String street = documentSnapshot.getString("street");
        Intrinsics.checkNotNull(street);
        Intrinsics.checkNotNullExpressionValue(street, "documentSnapshot.getStri…hopFields.FIELD_STREET)!!");
        // number is optional, like email, phone and website below.
        String number = documentSnapshot.getString("number");
        // postalCode is required. Firestore returns integers as Long, and the cast to int keeps
        // only the low 32 bits of larger values.
        int postalCode = (int) Objects.requireNonNull(documentSnapshot.getLong("postalCode")).longValue();
        String city = documentSnapshot.getString("city");
        Intrinsics.checkNotNull(city);
        Intrinsics.checkNotNullExpressionValue(city, "documentSnapshot.getStri…(ShopFields.FIELD_CITY)!!");
        // Missing coordinates throw a NullPointerException before the LatLng is built.
        GeoPoint coordinatesObject = documentSnapshot.getGeoPoint("coordinates");
        Intrinsics.checkNotNull(coordinatesObject);
        LatLng coordinates = new LatLng(coordinatesObject.getLatitude(), coordinatesObject.getLongitude());
        String email = documentSnapshot.getString("email");
        String phone = documentSnapshot.getString("phone");
        String website = documentSnapshot.getString("website");
        // A missing isActive throws instead of defaulting to false, unlike the boolean flags read
        // in toUser.
        Boolean isActive = documentSnapshot.getBoolean("isActive");
        Intrinsics.checkNotNull(isActive);
        Intrinsics.checkNotNullExpressionValue(isActive, "documentSnapshot.getBool…Fields.FIELD_IS_ACTIVE)!!");
        //daysOfWeek
        Object daysOfWeekObject = documentSnapshot.get("daysOfWeek");
        // Any non-list daysOfWeek value becomes null; the stored numbers (Long) become ints.
        List<Integer> daysOfWeek = daysOfWeekObject instanceof List ? CollectionsKt.map((List<Number>) daysOfWeekObject, Number::intValue) : null;

        // The null and 0 arguments are the same for every shop built here; among those trailing
        // arguments only daysOfWeek comes from the document.
        return new Shop(
                id,
                name,
                description,
                image,
                street,
                number,
                postalCode,
                city,
                coordinates,
                email,
                phone,
                website,
                isActive,
                null,
                daysOfWeek,
                null,
                0
            );
    }

    public static User toUser(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "documentSnapshot");

        String id = documentSnapshot.getId();
        Intrinsics.checkNotNullExpressionValue(id, "documentSnapshot.id");
        // email, firstName and lastName are required, and a missing one throws a
        // NullPointerException.
        String email = documentSnapshot.getString("email");
        Intrinsics.checkNotNull(email);
        Intrinsics.checkNotNullExpressionValue(email, "documentSnapshot.getStri…UserFields.FIELD_EMAIL)!!");
        String firstName = documentSnapshot.getString("firstName");
        Intrinsics.checkNotNull(firstName);
        Intrinsics.checkNotNullExpressionValue(firstName, "documentSnapshot.getStri…Fields.FIELD_FIRSTNAME)!!");
        String lastName = documentSnapshot.getString("lastName");
        Intrinsics.checkNotNull(lastName);
        Intrinsics.checkNotNullExpressionValue(lastName, "documentSnapshot.getStri…rFields.FIELD_LASTNAME)!!");
        // An unknown or missing role label gives a null role instead of an exception, because
        // firstOrNull is used.
        String roleLabel = documentSnapshot.getString("role");
        Role role = roleLabel!=null ?
                ArraysKt.firstOrNull(Role.values(), r-> Intrinsics.areEqual(r.getLabel(), roleLabel))
                :null;
        Object imageValue = documentSnapshot.get("image");
        HashMap<String, Object> imageObject = imageValue instanceof HashMap ? (HashMap<String, Object>) imageValue : null;
        Image image = imageObject != null ? ImageMapper.parseImage(imageObject) : null;
        // Missing flags count as false, since Boolean.TRUE.equals(null) is false.
        boolean isFormValid = Boolean.TRUE.equals(documentSnapshot.getBoolean("socialFormIsFilled"));
        boolean isSuspendedBool = Boolean.TRUE.equals(documentSnapshot.getBoolean("isSuspended"));
        Object visitedShopIdsObject = documentSnapshot.get("visitedShopIds");
        // A missing or non-list visitedShopIds becomes an empty list, never null.
        List<String> visitedShopIds = visitedShopIdsObject instanceof List ? (List<String>)visitedShopIdsObject: CollectionsKt.emptyList();
        // Blank or missing shopId and shopName become null, so a stored "  " gives null just like
        // an absent field.
        String initialShopId = Optional.ofNullable(documentSnapshot.getString("shopId"))
                .filter(s -> !StringsKt.isBlank(s)).orElse(null);
        String initialShopName = Optional.ofNullable(documentSnapshot.getString("shopName"))
                .filter(s -> !StringsKt.isBlank(s)).orElse(null);

        return new User(
            id,
            email,
            firstName,
            lastName,
            role,
            image,
            isFormValid,
            isSuspendedBool,
            visitedShopIds,
            initialShopId,
            initialShopName
        );
    }

}
