/*
 * Value object for the title shown while a component loads. The title must be non-null and is the
 * only field used by equals, hashCode and toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents information to display when loading a component.
 */
public final class LoadingInfo {
    public final String title;

    public LoadingInfo(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadingInfo) && Intrinsics.areEqual(this.title, ((LoadingInfo) obj).title);
    }

    public int hashCode() {
        // The constructor rejects null, so this returns title.hashCode() and equal titles hash
        // alike.
        if (this.title != null) {
            return this.title.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoadingInfo(title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }
}
