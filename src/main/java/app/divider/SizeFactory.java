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
}
