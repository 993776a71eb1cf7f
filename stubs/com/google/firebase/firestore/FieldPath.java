// Stand-in for com.google.firebase.firestore.FieldPath: a dotted path to a (nested) field.
package com.google.firebase.firestore;

public final class FieldPath {
    final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    /**
     * Unchecked here, unlike the real method.
     */
    public static FieldPath fromDotSeparatedPath(String path) {
        return new FieldPath(path);
    }

    @Override
    public String toString() {
        return path;
    }
}
