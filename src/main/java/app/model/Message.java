package app.model;

import java.util.Date;
import java.util.List;

import z.q.c.j;

/**
 * image, shops, shopNames and shopIds may be null; the other reference fields are checked as
 * non-null.
 */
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
     * The lists are stored as passed, so later changes to them show through here and in equals and
     * hashCode.
     */
    public Message(String id, String title, String message, Image image, List<String> shops, Date createdAt, String authorName, boolean isActive, List<String> shopNames, List<String> shopIds) {
        j.e(id, "id");
        j.e(title, "title");
        j.e(message, "message");
        j.e(createdAt, "createdAt");
        j.e(authorName, "authorName");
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
            // List fields compare element by element in order, so the same shops in another order
            // count as different.
            return j.a(this.id, other.id) && j.a(this.title, other.title) && j.a(this.message, other.message)
                    && j.a(this.image, other.image) && j.a(this.shops, other.shops)
                    && j.a(this.createdAt, other.createdAt) && j.a(this.authorName, other.authorName)
                    && this.isActive == other.isActive && j.a(this.shopNames, other.shopNames)
                    && j.a(this.shopIds, other.shopIds);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.message != null ? this.message.hashCode() : 0)) * 31;
        result = (result + (this.image != null ? this.image.hashCode() : 0)) * 31;
        result = (result + (this.shops != null ? this.shops.hashCode() : 0)) * 31;
        result = (result + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
        result = (result + (this.authorName != null ? this.authorName.hashCode() : 0)) * 31;
        // isActive adds 1 when true and 0 when false before the next multiply by 31.
        result = (result + (this.isActive ? 1 : 0)) * 31;
        result = (result + (this.shopNames != null ? this.shopNames.hashCode() : 0)) * 31;
        // The last field is added without a trailing multiply, matching the other models.
        return result + (this.shopIds != null ? this.shopIds.hashCode() : 0);
    }

    @Override
    public String toString() {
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
