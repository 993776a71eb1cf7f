/*
 * Value holder for two settings URLs, either of which may be null. Equality, hashing and printing
 * are based on both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the application's settings.
 */
public final class AppSettings {
    public final String volunteerFormURL;
    public final String shopFeedbackURL;

    public AppSettings(String volunteerFormURL, String shopFeedbackURL) {
        this.volunteerFormURL = volunteerFormURL;
        this.shopFeedbackURL = shopFeedbackURL;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppSettings) {
            AppSettings appSettings = (AppSettings) obj;
            // Intrinsics.areEqual is null-safe, so two instances whose URLs are both null are
            // equal.
            return Intrinsics.areEqual(this.volunteerFormURL, appSettings.volunteerFormURL) && Intrinsics.areEqual(this.shopFeedbackURL, appSettings.shopFeedbackURL);
        }
        return false;
    }

    public int hashCode() {
        int feedbackHash = 0;
        // The hash is hash(volunteerFormURL) * 31 + hash(shopFeedbackURL), with a null field
        // counting as 0; with both fields null the result is 0, which stays consistent with
        // equals.
        int hashCode = (this.volunteerFormURL != null ? this.volunteerFormURL.hashCode() : 0) * 31;
        if (this.shopFeedbackURL != null) {
            feedbackHash = this.shopFeedbackURL.hashCode();
        }
        return hashCode + feedbackHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppSettings(volunteerFormURL=");
        sb.append(this.volunteerFormURL);
        sb.append(", shopFeedbackURL=");
        sb.append(this.shopFeedbackURL);
        sb.append(")");
        // Null fields print as null, e.g. AppSettings(volunteerFormURL=null,
        // shopFeedbackURL=null).
        return sb.toString();
    }
}
