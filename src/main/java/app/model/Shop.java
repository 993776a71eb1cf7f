/*
 * Value type for one shop: identity, contact details, position, opening days and per-day
 * schedules. The constructor builds two display addresses once, from street, number, postal code
 * and city. Helpers format the distance from a user's location and turn the day numbers into
 * French weekday names, both on demand. The two static date formats are shared by every instance
 * and caller. equals and hashCode cover the sixteen constructor-supplied fields, so two shops
 * built from the same data can stand in for each other in sets and maps.
 */
package app.model;

import static app.util.StringBuilders.concat3;
import static app.util.StringBuilders.newBuilder;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import common.util.DialogUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Shop implements Identifiable {

    public static final Shop EMPTY = null;

    /**
     * Pattern "EEEE" gives the full weekday name in French, such as "lundi";
     * getDaysOfWeekFormatted uses it.
     */
    public static final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE", Locale.FRENCH);
    /**
     * Day key with no time part, so two instants on the same calendar day in the formatter's time
     * zone give equal strings. It is static, so any change to it affects every caller of
     * isSameDay.
     */
    public static SimpleDateFormat dayKeyFormat = new SimpleDateFormat("yyyyMMdd", Locale.FRENCH);

    public final String id;
    public final String name;
    public final String description;
    public final Image image;
    public final String street;
    public final String number;
    public final int postalCode;
    public final String city;
    public final LatLng latLng;

    public final String email;
    public final String phone;
    public final String website;

    public final boolean isActive;

    public final String imagePreviewUrl;
    public final List<Integer> daysOfWeek;
    /**
     * The only non-final field. Replacing it changes what equals and hashCode return, so a shop
     * held in a hash map or set should not have it reassigned.
     */
    public Map<Integer, ? extends List<Schedule>> schedules;

    public final String fullAddress;
    public final String shortAddress;

    public Shop(String id, String name, String description, Image image,
                String street, String number, int postalCode,
                String city, LatLng latLng,
                String email, String phone, String website,
                boolean isActive, String imagePreviewUrl, List<Integer> daysOfWeek,
                Map<Integer, ? extends List<Schedule>> schedules, int mask) {
        super();
        // Only id, name, street, city and latLng are checked; every other reference parameter may
        // be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // With bit 0x4000 of the mask set, daysOfWeek falls back to null
        List<Integer> daysOfWeekOrDefault = (mask & 0x4000) != 0 ? null : daysOfWeek;
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.street = street;
        this.number = number;
        this.postalCode = postalCode;
        this.city = city;
        this.latLng = latLng;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.isActive = isActive;
        this.imagePreviewUrl = imagePreviewUrl;
        this.daysOfWeek = daysOfWeekOrDefault;
        this.schedules = schedules;

        // Example: street "Main St", number "12", postal code 1000 and city "Town" give "Main St,
        // 12 \n1000 Town". With a null number the result is "Main St \n1000 Town", so the line
        // break always follows the street part.
        fullAddress = newBuilder(street).append(number != null ? concat3(", ", number, " \n") : " \n")
                .append(postalCode).append(' ').append(city)
                .toString();
        // Same parts on one line, split by a dash: "Main St, 12 - 1000 Town", or "Main St - 1000
        // Town" when number is null.
        shortAddress = newBuilder(street).append(number != null ? concat3(", ", number, " -") : " -")
                .append(' ').append(postalCode).append(' ').append(city)
                .toString();
    }

    /**
     * Compares only the yyyyMMdd keys, so 09:00 and 23:59 on one day are equal, while two times on
     * either side of midnight are not.
     */
    public static final boolean isSameDay(Date day, Date date) {
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(date, "date");
        return Intrinsics.areEqual(dayKeyFormat.format(day), dayKeyFormat.format(date));
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Formats the value DialogUtils.distanceTo gives for userLocation and latLng, with no decimals
     * and in the default locale. Above 1000 it divides by 1000 and appends "km", so 2600 gives
     * "3km". Exactly 1000 takes the else branch and prints as 1000, with the locale's grouping,
     * plus "m".
     */
    public final String formatDistanceFrom(Location userLocation) {
        Intrinsics.checkNotNullParameter(userLocation, "userLocation");
        float distanceMeters = DialogUtils.distanceTo(userLocation, latLng);
        String distanceFormatted;
        if (distanceMeters > 1000) {
            NumberFormat distanceKmFormatter = NumberFormat.getInstance();
            distanceKmFormatter.setMaximumFractionDigits(0);
            distanceFormatted = distanceKmFormatter.format(distanceMeters / 1000) + "km";
        } else {
            NumberFormat distanceMetersFormatter = NumberFormat.getInstance();
            distanceMetersFormatter.setMaximumFractionDigits(0);
            distanceFormatted = distanceMetersFormatter.format(distanceMeters) + "m";
        }
        return distanceFormatted;
    }

    /** French names of the shop's days of week (0 = Sunday), or null when it has none. */
    public final List<String> getDaysOfWeekFormatted() {
        if (daysOfWeek == null) {
            return null;
        }
        // An empty daysOfWeek gives an empty list; only a null one gives null.
        List<String> names = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int day : daysOfWeek) {
            // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, hence day + 1: day 1
            // becomes Monday and prints "lundi". One Calendar is reused, and only its weekday
            // changes between rounds.
            calendar.set(Calendar.DAY_OF_WEEK, day + 1);
            names.add(dayOfWeekFormat.format(calendar.getTime()));
        }
        return names;
    }

    /**
     * Null-safe comparison of all sixteen constructor-supplied fields. fullAddress and
     * shortAddress are left out because they follow from street, number, postalCode and city.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Shop) {
                Shop shop = (Shop) other;
                if (Intrinsics.areEqual(this.id, shop.id) && Intrinsics.areEqual(this.name, shop.name) && Intrinsics.areEqual(this.description, shop.description) && Intrinsics.areEqual(this.image, shop.image) && Intrinsics.areEqual(this.street, shop.street) && Intrinsics.areEqual(this.number, shop.number)) {
                    if (!(this.postalCode == shop.postalCode) || !Intrinsics.areEqual(this.city, shop.city) || !Intrinsics.areEqual(this.latLng, shop.latLng) || !Intrinsics.areEqual(this.email, shop.email) || !Intrinsics.areEqual(this.phone, shop.phone) || !Intrinsics.areEqual(this.website, shop.website)) {
                        return false;
                    }
                    if (!(this.isActive == shop.isActive) || !Intrinsics.areEqual(this.imagePreviewUrl, shop.imagePreviewUrl) || !Intrinsics.areEqual(this.daysOfWeek, shop.daysOfWeek) || !Intrinsics.areEqual(this.schedules, shop.schedules)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields that equals compares, with null as 0 and isActive as 1 or 0, so equal
     * shops always give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = 31 * (31 * result + (this.name != null
                ? this.name.hashCode()
                : 0));
        result = 31 * (result + (this.description != null
                ? this.description.hashCode()
                : 0));
        result = 31 * (result + (this.image != null
                ? this.image.hashCode()
                : 0));
        result = 31 * (result + (this.street != null
                ? this.street.hashCode()
                : 0));
        result = 31 * (31 * (result + (this.number != null
                ? this.number.hashCode()
                : 0))
                + this.postalCode);
        result = 31 * (result + (this.city != null
                ? this.city.hashCode()
                : 0));
        result = 31 * (result + (this.latLng != null
                ? this.latLng.hashCode()
                : 0));
        result = 31 * (result + (this.email != null
                ? this.email.hashCode()
                : 0));
        result = 31 * (result + (this.phone != null
                ? this.phone.hashCode()
                : 0));
        result = 31 * (result + (this.website != null
                ? this.website.hashCode()
                : 0));
        result = 31 * (result + (this.isActive ? 1 : 0));
        result = 31 * (result + (this.imagePreviewUrl != null
                ? this.imagePreviewUrl.hashCode()
                : 0));
        result = 31 * (result + (this.daysOfWeek != null
                ? this.daysOfWeek.hashCode()
                : 0));
        return result + (this.schedules != null
                ? this.schedules.hashCode()
                : 0);
    }

    /**
     * Lists every field that equals compares, in declaration order; the two derived addresses are
     * not printed.
     */
    @Override
    public String toString() {
        return newBuilder("Shop(id=").append(this.id)
                .append(", name=").append(this.name)
                .append(", description=").append(this.description)
                .append(", image=").append(this.image)
                .append(", street=").append(this.street)
                .append(", number=").append(this.number)
                .append(", postalCode=").append(this.postalCode)
                .append(", city=").append(this.city)
                .append(", latLng=").append(this.latLng)
                .append(", email=").append(this.email)
                .append(", phone=").append(this.phone)
                .append(", website=").append(this.website)
                .append(", isActive=").append(this.isActive)
                .append(", imagePreviewURL=").append(this.imagePreviewUrl)
                .append(", daysOfWeek=").append(this.daysOfWeek)
                .append(", schedules=").append(this.schedules)
                .append(")")
                .toString();
    }
}
