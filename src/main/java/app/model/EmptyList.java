/*
 * Value object for the text shown in place of an empty list. The text must be non-null, and
 * equality, hashing and printing depend on it alone.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an item to display when a list of items is empty.
 */
public final class EmptyList {
    public final String text;

    public EmptyList(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmptyList) && Intrinsics.areEqual(this.text, ((EmptyList) obj).text);
    }

    public int hashCode() {
        if (this.text != null) {
            // The constructor rejects null, so the hash is text.hashCode() and equal texts give
            // equal hashes.
            return this.text.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmptyList(text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
    }
}
