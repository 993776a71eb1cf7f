/*
 * Value type for a user account: identity, names, role, avatar image, account flags, visited shop
 * ids and an optional link to a shop. The constructor rejects null for id, email and both names,
 * and derives fullName from the names once. equals, hashCode and toString cover every field except
 * fullName, which follows from firstName and lastName.
 */
package app.model.user;

import static app.util.StringBuilders.appendTwo;
import static app.util.StringBuilders.newBuilder;

import app.model.Identifiable;
import app.model.Image;
import app.role.Role;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class User implements Identifiable {

    public final String id;

    public final String email;

    public final String firstName;
    public final String lastName;
    /**
     * Set in the constructor as firstName, one space, then lastName: "first" and "last" give
     * "first last".
     */
    public final String fullName;
    public final Role role;
    public final Image image;

    public final boolean socialFormIsFilled;

    public final boolean isSuspended;

    /**
     * May be null, as may role, image, shopId and shopName; the constructor checks none of them.
     */
    public final List<String> visitedShopIds;

    public final String shopId;
    public final String shopName;

    public User(String id, String email, String firstName,
                String lastName, Role role, Image image,
                boolean socialFormIsFilled, boolean isSuspended,
                List<String> visitedShopIds, String shopId, String shopName) {
        super();
        // A null id, email, firstName or lastName makes the constructor throw before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.id = id;

        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.role = role;
        this.image = image;
        this.socialFormIsFilled = socialFormIsFilled;
        this.isSuspended = isSuspended;
        this.visitedShopIds = visitedShopIds;
        this.shopId = shopId;
        this.shopName = shopName;
        this.fullName = this.firstName + ' ' + this.lastName;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Compares the eleven fields other than fullName in a fixed order and stops at the first
     * difference. The same reference gives true at once, and a non-User gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof User) {
                User user = (User) other;
                if (Intrinsics.areEqual(this.id, user.id) && Intrinsics.areEqual(this.email, user.email) && Intrinsics.areEqual(this.firstName, user.firstName) && Intrinsics.areEqual(this.lastName, user.lastName) && Intrinsics.areEqual(this.role, user.role) && Intrinsics.areEqual(this.image, user.image)) {
                    if (!(this.socialFormIsFilled == user.socialFormIsFilled)) {
                        return false;
                    } else if (!(this.isSuspended == user.isSuspended)) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.visitedShopIds, user.visitedShopIds) && Intrinsics.areEqual(this.shopId, user.shopId) && Intrinsics.areEqual(this.shopName, user.shopName);
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds in the same eleven fields that equals compares, with null as 0 and each boolean as 1
     * or 0, so equal users always hash alike.
     */
    @Override
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = 31 * (31 * (31 * (31 * (31 * (31 * result + (this.email != null ? this.email.hashCode() : 0)) + (this.firstName != null ? this.firstName.hashCode() : 0)) + (this.lastName != null ? this.lastName.hashCode() : 0)) + (this.role != null ? this.role.hashCode() : 0)) + (this.image != null ? this.image.hashCode() : 0));
        boolean flag = this.socialFormIsFilled;
        int partial = 31 * (result + (flag ? 1 : 0));
        flag = this.isSuspended;
        result = 31 * (31 * (partial + (flag ? 1 : 0)) + (this.visitedShopIds != null ? this.visitedShopIds.hashCode() : 0));
        result = 31 * (result + (this.shopId != null ? this.shopId.hashCode() : 0)) + (this.shopName != null ? this.shopName.hashCode() : 0);
        return result;
    }

    /**
     * Prints each field that equals compares. appendTwo is given shopName and the closing
     * parenthesis and returns the finished string.
     */
    @Override
    public String toString() {
        StringBuilder sb = newBuilder("User(id=").append(this.id).append(", email=").append(this.email).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", role=").append(this.role).append(", image=").append(this.image).append(", socialFormIsFilled=").append(this.socialFormIsFilled).append(", isSuspended=");
        sb.append(this.isSuspended).append(", visitedShopIds=").append(this.visitedShopIds).append(", shopId=").append(this.shopId).append(", shopName=");
        return appendTwo(sb, this.shopName, ")");
    }
}
