/*
 * Immutable record of one user's booking at a shop, with derived text values computed lazily. Four
 * Lazy fields wrap small inner function classes that read the outer fields on first access and
 * cache the result. Two of them lowercase a name and pass it through removeAccents, one joins
 * those two results into a full name, and one formats the date. Every field is final and set
 * before the lazies are built, so each cached value matches the record for its whole life. equals,
 * hashCode and toString cover the eleven constructor fields and ignore the lazies.
 */
package app.model;

import app.ui.DateFormats;
import common.ui.extensions.ViewExtensionsKt;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class Booking implements Identifiable {
    public final Date date;
    public final Date displayedUntil;
    public final String id;
    public final String shopId;
    public final String shopName;
    public final BookingStatus status;
    /**
     * Built with LazyKt.lazy's default synchronized mode, so each value is computed at most once,
     * even when it is read from several threads.
     */
    public final Lazy<String> formattedFirstNameLazy;
    public final Lazy<String> formattedLastNameLazy;
    public final Lazy<String> fullNameLazy;
    public final Date createdAt;
    public final Lazy<String> formattedDateLazy;
    public final String userFirstName;
    public final String userId;
    public final String userLastName;
    public final Date updatedAt;

    public final class FormattedDate extends Lambda<String> implements Function0<String> {
        public FormattedDate() {
            super(0);
        }

        @Override
        public String invoke() {
            // Formats date with the shared DateFormats.dateTimeFormat on the first
            // getFormattedDate call; the string is then cached.
            return DateFormats.dateTimeFormat.format(Booking.this.date);
        }
    }

    public final class FullName extends Lambda<String> implements Function0<String> {
        public FullName() {
            super(0);
        }

        @Override
        public String invoke() {
            // Both parts must exist, otherwise the full name is null. The repeated getter calls
            // hit the cache rather than recomputing. The result is built from the lowercased
            // forms: Jean and DUPONT become jean and dupont before removeAccents and are joined
            // with a single space.
            if (Booking.this.getFormattedFirstName() == null || Booking.this.getFormattedLastName() == null) {
                return null;
            }
            return Booking.this.getFormattedFirstName() + ' ' + Booking.this.getFormattedLastName();
        }
    }

    public final class FormattedFirstName extends Lambda<String> implements Function0<String> {
        public FormattedFirstName() {
            super(0);
        }

        @Override
        public String invoke() {
            // A missing first name stays null rather than becoming an empty string, which also
            // makes FullName null.
            String firstName = Booking.this.userFirstName;
            if (firstName == null) {
                return null;
            }
            // Lowercased and stripped of accents: the key that the day's bookings' search compares
            // with its query, so "LEFÈVRE" is found as "lefevre".
            String lowerCase = firstName.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
            return ViewExtensionsKt.removeAccents(lowerCase);
        }
    }

    public final class FormattedLastName extends Lambda<String> implements Function0<String> {
        public FormattedLastName() {
            super(0);
        }

        @Override
        public String invoke() {
            String lastName = Booking.this.userLastName;
            if (lastName == null) {
                return null;
            }
            // Same steps as for the first name: null stays null, otherwise the name is lowercased
            // and then passed to removeAccents.
            String lowerCase = lastName.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
            return ViewExtensionsKt.removeAccents(lowerCase);
        }
    }

    public Booking(String id, String userId, String shopId, Date date, Date displayedUntil, BookingStatus status, Date createdAt, Date updatedAt, String userFirstName, String userLastName, String shopName) {
        // Only seven values are checked; updatedAt, userFirstName, userLastName and shopName may
        // be null. A failed check throws before any field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(displayedUntil, "displayedUntil");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.userId = userId;
        this.shopId = shopId;
        this.date = date;
        this.displayedUntil = displayedUntil;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.shopName = shopName;
        // The lazies are created last, and their functions run only when a getter is first called,
        // so they always see the assigned fields.
        this.formattedFirstNameLazy = LazyKt.lazy(new FormattedFirstName());
        this.formattedLastNameLazy = LazyKt.lazy(new FormattedLastName());
        this.fullNameLazy = LazyKt.lazy(new FullName());
        this.formattedDateLazy = LazyKt.lazy(new FormattedDate());
    }

    @Override // app.model.Identifiable
    public String getId() {
        return this.id;
    }

    public final String getFormattedFirstName() {
        // The first call runs FormattedFirstName; later calls return the cached result, which may
        // be null.
        return this.formattedFirstNameLazy.getValue();
    }

    /**
     * Uses the raw names, not the lowercased ones: Jean and DUPONT give Jean DUPONT. If either
     * name is missing the code falls through, so a booking with only a first name and a user id
     * other than 0 shows an empty string.
     */
    public final String getDisplayName() {
        if (this.userFirstName != null && this.userLastName != null) {
            return this.userFirstName + " " + this.userLastName;
        }
        // A user id of "0" marks an anonymous booking
        if (Intrinsics.areEqual(this.userId, "0")) {
            return "Anonyme";
        }
        return "";
    }

    public final String getFormattedLastName() {
        return this.formattedLastNameLazy.getValue();
    }

    public final String getFormattedDate() {
        return this.formattedDateLazy.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Booking) {
            Booking booking = (Booking) obj;
            // Compares all eleven constructor fields null-safely. The lazy fields are left out
            // because they are derived from these.
            return Intrinsics.areEqual(this.id, booking.id) && Intrinsics.areEqual(this.userId, booking.userId) && Intrinsics.areEqual(this.shopId, booking.shopId)
                    && Intrinsics.areEqual(this.date, booking.date) && Intrinsics.areEqual(this.displayedUntil, booking.displayedUntil)
                    && Intrinsics.areEqual(this.status, booking.status) && Intrinsics.areEqual(this.createdAt, booking.createdAt)
                    && Intrinsics.areEqual(this.updatedAt, booking.updatedAt) && Intrinsics.areEqual(this.userFirstName, booking.userFirstName)
                    && Intrinsics.areEqual(this.userLastName, booking.userLastName) && Intrinsics.areEqual(this.shopName, booking.shopName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash, with 0 for null, is added and the running total multiplied by 31. The
        // order and fields are the same as in equals, so equal bookings hash alike.
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.userId != null ? this.userId.hashCode() : 0)) * 31;
        result = (result + (this.shopId != null ? this.shopId.hashCode() : 0)) * 31;
        result = (result + (this.date != null ? this.date.hashCode() : 0)) * 31;
        result = (result + (this.displayedUntil != null ? this.displayedUntil.hashCode() : 0)) * 31;
        result = (result + (this.status != null ? this.status.hashCode() : 0)) * 31;
        result = (result + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
        result = (result + (this.updatedAt != null ? this.updatedAt.hashCode() : 0)) * 31;
        result = (result + (this.userFirstName != null ? this.userFirstName.hashCode() : 0)) * 31;
        result = (result + (this.userLastName != null ? this.userLastName.hashCode() : 0)) * 31;
        return result + (this.shopName != null ? this.shopName.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the eleven fields in constructor order; Date values use Date.toString, not the
        // app's formatter.
        StringBuilder sb = new StringBuilder();
        sb.append("Booking(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", shopId=");
        sb.append(this.shopId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", displayedUntil=");
        sb.append(this.displayedUntil);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", userFirstName=");
        sb.append(this.userFirstName);
        sb.append(", userLastName=");
        sb.append(this.userLastName);
        sb.append(", shopName=");
        sb.append(this.shopName);
        sb.append(")");
        return sb.toString();
    }

    /** The full name, computed once ("Prénom Nom", null unless both parts exist). */
    public final Lazy<String> getFullName() {
        // Returns the Lazy itself, so callers call getValue() to trigger the computation.
        return fullNameLazy;
    }
}
