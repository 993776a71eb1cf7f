/*
 * Immutable message with a title, body text, optional image, author, creation date, active flag
 * and three lists of strings about shops. It is Identifiable through its id. equals, hashCode and
 * toString all use the ten constructor fields in the same order, so messages that compare equal
 * also hash alike, and two copies built from the same data compare as equal.
 */
package app.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Message implements Identifiable {
    public final String authorName;
    public final Date createdAt;
    public final String id;
    public final Image image;
    public final boolean isActive;
    public final String message;
    public final List<String> shopIds;
    public final List<String> shopNames;
    public final List<String> shops;
    public final String title;

    /**
     * Five values are checked for null; image and the three lists may be null. The lists are
     * stored as passed, not copied.
     */
    public Message(String id, String title, String message, Image image, List<String> shops, Date createdAt, String authorName, boolean isActive, List<String> shopNames, List<String> shopIds) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(authorName, "authorName");
        this.id = id;
        this.title = title;
        this.message = message;
        this.image = image;
        this.shops = shops;
        this.createdAt = createdAt;
        this.authorName = authorName;
        this.isActive = isActive;
        this.shopNames = shopNames;
        this.shopIds = shopIds;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Message) {
            Message other = (Message) obj;
            // Under the List contract, lists compare element by element and in order, so the same
            // shops in a different order make two messages unequal; image is compared through
            // Image.equals.
            return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.message, other.message)
                    && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.shops, other.shops)
                    && Intrinsics.areEqual(this.createdAt, other.createdAt) && Intrinsics.areEqual(this.authorName, other.authorName)
                    && this.isActive == other.isActive && Intrinsics.areEqual(this.shopNames, other.shopNames)
                    && Intrinsics.areEqual(this.shopIds, other.shopIds);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals: each hash, with 0 for null, is added and the total
        // multiplied by 31, and isActive adds 1 or 0. Because isActive is followed by two more
        // multiplications, true and false differ by 31 * 31 = 961 when every other field is equal.
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.message != null ? this.message.hashCode() : 0)) * 31;
        result = (result + (this.image != null ? this.image.hashCode() : 0)) * 31;
        result = (result + (this.shops != null ? this.shops.hashCode() : 0)) * 31;
        result = (result + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
        result = (result + (this.authorName != null ? this.authorName.hashCode() : 0)) * 31;
        result = (result + (this.isActive ? 1 : 0)) * 31;
        result = (result + (this.shopNames != null ? this.shopNames.hashCode() : 0)) * 31;
        return result + (this.shopIds != null ? this.shopIds.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, including the full message body; lists use their own toString, e.g.
        // shops=[a, b], and a null image or list prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("Message(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", shops=");
        sb.append(this.shops);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", authorName=");
        sb.append(this.authorName);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", shopNames=");
        sb.append(this.shopNames);
        sb.append(", shopIds=");
        sb.append(this.shopIds);
        sb.append(")");
        return sb.toString();
    }

}
