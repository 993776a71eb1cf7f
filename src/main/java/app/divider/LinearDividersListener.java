package app.divider;

import app.sizing.SizeSpec;

/** Supplies [SizeSpec] dividers. */
public interface LinearDividersListener {
    /**
     * Divider sizes by the view types of the rows around them, each null for no divider. This one:
     * the size after a row that a row of another type follows.
     */
    SizeSpec endSizeBefore(int viewType, int nextViewType);

    /** The size after a row that a row of its own type follows. */
    SizeSpec endSize(int viewType);

    /** The size before the list's first row. */
    SizeSpec startSize(int viewType);

    /** The size after the list's last row. */
    SizeSpec trailingSize(int viewType);

    /** The size before a row that follows a row of another type. */
    SizeSpec startSizeAfter(int viewType, int previousViewType);

    /** The size at the sides of a row. */
    SizeSpec sideSize(int viewType);
}
