/*
 * Holds four values of independent types as one immutable, serializable value with value-based
 * equality. The fields are public and final, so callers read them directly and a tuple never
 * changes after construction; serialization only succeeds when every held value is itself
 * serializable.
 */
package app.viewmodel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple4<A, B, C, D> implements Serializable {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    public Tuple4(A a, B b, C c, D d) {
        first = a;
        second = b;
        third = c;
        fourth = d;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof Tuple4) {
                Tuple4 that = (Tuple4) other;
                // Compares field by field with Intrinsics.areEqual, so raw-typed comparison across type parameters
                // is fine; a Tuple4 with swapped values is not equal.
                return Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second) && Intrinsics.areEqual(this.third, that.third) && Intrinsics.areEqual(this.fourth, that.fourth);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each step multiplies the running hash by 31 and adds the next field's hash, with null
        // counting as 0. Example: first hashing to 1 and the rest null gives 1, 31, 961, then
        // 29791.
        result = 31 * result + (this.first != null ? this.first.hashCode() : 0);
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        result = 31 * result + (this.fourth != null ? this.fourth.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", so a tuple of 1, null, "x", 2 renders as Tuple4[1, null, x,
        // 2].
        return new StringBuilder("Tuple4[").append(first).append(", ").append(second).append(", ").append(third)
                .append(", ").append(fourth).append(']').toString();
    }
}
