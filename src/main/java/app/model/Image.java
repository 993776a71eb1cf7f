/*
 * Immutable description of an image: a required original string, a width and height, and two
 * optional preview strings. ImageMapper.parseImage builds it from a map, and equality, hashing and
 * printing cover all five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an image.
 */
public final class Image {
    public final String original;
    public final String preview200w;
    public final String preview400w;
    public final int width;
    public final int height;

    public Image(String original, int width, int height, String preview400w, String preview200w) {
        // Only original is checked; width and height accept any int, including zero or negatives,
        // and both previews may be null.
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        this.width = width;
        this.height = height;
        this.preview400w = preview400w;
        this.preview200w = preview200w;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Image) {
            Image image = (Image) obj;
            // Width and height are compared by value with ==, and the strings null-safely, so two
            // Images parsed from the same map data are equal.
            return Intrinsics.areEqual(this.original, image.original) && this.width == image.width && this.height == image.height
                    && Intrinsics.areEqual(this.preview400w, image.preview400w) && Intrinsics.areEqual(this.preview200w, image.preview200w);
        }
        return false;
    }

    public int hashCode() {
        int previewHash = 0;
        // The fields fold as ((((h(original)*31 + width)*31 + height)*31 + h(preview400w))*31 +
        // h(preview200w)), with null counting as 0; int overflow wraps.
        int hashCode = (((((((this.original != null ? this.original.hashCode() : 0) * 31) + this.width) * 31) + this.height) * 31) + (this.preview400w != null ? this.preview400w.hashCode() : 0)) * 31;
        if (this.preview200w != null) {
            previewHash = this.preview200w.hashCode();
        }
        return hashCode + previewHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Image(original=");
        sb.append(this.original);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", preview400w=");
        sb.append(this.preview400w);
        sb.append(", preview200w=");
        sb.append(this.preview200w);
        sb.append(")");
        return sb.toString();
    }
}
