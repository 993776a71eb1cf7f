package app.divider;

import app.sizing.SizeSpec;

/** Creates [SizeSpec] instances. */
public interface SizeFactory {
    /**
     * Factory methods for size specifications, each taking integer dimensions.
     */
    SizeSpec ofBounds(int maxWidth, int maxHeight);

    SizeSpec ofHeight(int size);

    SizeSpec ofMaxWidth(int size);

    SizeSpec ofSquare(int size);

    SizeSpec ofSize(int width, int height);

    SizeSpec ofWidth(int size);

    /** The size before the first row of a view type, under the name the divider drawing calls (ofMaxWidth). */
    default SizeSpec startSize(int viewType) {
        return ofMaxWidth(viewType);
    }

    /** The size before a row that follows a row of another type (ofSize). */
    default SizeSpec startSizeAfter(int viewType, int previousViewType) {
        return ofSize(viewType, previousViewType);
    }

    /** The size after the last row of a view type (ofHeight). */
    default SizeSpec endSize(int viewType) {
        return ofHeight(viewType);
    }

    /** The size after a row that another type follows (ofBounds). */
    default SizeSpec endSizeBefore(int viewType, int nextViewType) {
        return ofBounds(viewType, nextViewType);
    }

    /** The size after the list's last row (ofSquare). */
    default SizeSpec trailingSize(int viewType) {
        return ofSquare(viewType);
    }
}
