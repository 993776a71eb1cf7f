/*
 * Turns a loosely typed key-value map into an Image, or into null when a required entry is absent
 * or has the wrong type. Each lookup checks the type before casting, so bad data gives null rather
 * than a ClassCastException.
 */
package app.mapper;

import app.model.Image;

import java.util.HashMap;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts a {@link HashMap<String,Object>} to an {@link Image}.
 */
public final class ImageMapper {
    /**
     * Parses an image in a nullable {@link Image}.
     */
    public static final Image parseImage(HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // Logs the whole map at debug level under the tag toImage before any field is checked.
        Timber.tag("toImage").d(map.toString());
        Object originalValue = map.get("original");
        String original = (String) (!(originalValue instanceof String) ? null : originalValue);
        if (original != null) {
            Object widthValue = map.get("width");
            Number widthNumber = (Number) (!(widthValue instanceof Number) ? null : widthValue);
            if (widthNumber != null) {
                // Any Number is accepted, and intValue truncates, so a Double width of 1280.9
                // becomes 1280.
                int width = widthNumber.intValue();
                Object heightValue = map.get("height");
                Number heightNumber = (Number) (!(heightValue instanceof Number) ? null : heightValue);
                if (heightNumber != null) {
                    int height = heightNumber.intValue();
                    Object preview400wValue = map.get("preview400w");
                    String preview400w = (String) (!(preview400wValue instanceof String) ? null : preview400wValue);
                    Object preview200wValue = map.get("preview200w");
                    // Both previews are optional: a missing or non-String value is passed on as
                    // null.
                    return new Image(original, width, height, preview400w, (String) (preview200wValue instanceof String ? preview200wValue : null));
                }
            }
        }
        return null;
    }
}
