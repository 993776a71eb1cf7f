package app.sizing;

import android.graphics.drawable.Drawable;

/**
 * A width and height pair given in integer units.
 */
public abstract class SizeSpec {
    public SizeSpec() {}

    public abstract int height();

    public abstract int width();

    /**
     * Size taken from a [Drawable]'s intrinsic dimensions.
     *
     * @see Drawable#getIntrinsicWidth() Which may return -1 if no intrinsic width exists.
     */
    public static final class DrawableSize extends SizeSpec {
        public final Drawable drawable;

        public DrawableSize(Drawable drawable) {
            super();
            this.drawable = drawable;
        }

        @Override
        public int height() {
            // Read on every call, so changes to the drawable show up; a drawable without an
            // intrinsic height gives -1.
            return drawable.getIntrinsicHeight();
        }

        @Override
        public int width() {
            // A drawable without an intrinsic width gives -1, so callers must handle a negative
            // size.
            return drawable.getIntrinsicWidth();
        }
    }

    /** Implement a fully-defined squared `size`, used for both width and height. */
    public static final class FixedSize extends SizeSpec {
        public final int size;

        /**
         * The size is not checked; zero or negative values pass through unchanged.
         */
        public FixedSize(int size) {
            super();
            this.size = size;
        }

        @Override
        public int height() {
            return size;
        }

        @Override
        public int width() {
            return size;
        }
    }
}
