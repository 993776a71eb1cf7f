/*
 * Answers size lookups for linear dividers from fixed defaults and per-key override maps copied
 * from a DividerSizesBuilder. Three lookups fall back to a default when no override is found, two
 * return null when none is found, and one always returns the width default.
 */
package app.ui;

import app.divider.LinearDividersListener;
import app.sizing.SizeSpec;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class DividerSizes implements LinearDividersListener {
    public final SizeSpec widthDefault;
    public final SizeSpec heightDefault;
    public final SizeSpec maxWidthDefault;
    public final SizeSpec squareDefault;

    public final Map<Integer, SizeSpec> sizeOverrides, heightOverrides, maxWidthOverrides, boundsOverrides, squareOverrides;

    /**
     * Builder fields map across under other names: defaultTopSpec and firstDecorations feed
     * startSize, dividerSpec and heightOverrides feed endSize, and defaultBottomSpec and
     * lastDecorations feed trailingSize.
     */
    public DividerSizes(DividerSizesBuilder builder) {
        this.maxWidthDefault = builder.defaultTopSpec;
        // Each builder map is passed through MapsKt.toMap; a null builder map stays null here rather
        // than becoming empty.
        this.maxWidthOverrides = builder.firstDecorations == null ? null : MapsKt.toMap(builder.firstDecorations);
        this.sizeOverrides = builder.sizeOverrides == null ? null : MapsKt.toMap(builder.sizeOverrides);
        this.heightDefault = builder.dividerSpec;
        this.heightOverrides = builder.heightOverrides == null ? null : MapsKt.toMap(builder.heightOverrides);
        this.widthDefault = builder.widthDefault;
        this.boundsOverrides = builder.boundsOverrides == null ? null : MapsKt.toMap(builder.boundsOverrides);
        this.squareDefault = builder.defaultBottomSpec;
        this.squareOverrides = builder.lastDecorations == null ? null : MapsKt.toMap(builder.lastDecorations);
    }

    @Override
    public SizeSpec startSizeAfter(int width, int height) {
        Map<Integer, SizeSpec> sizeOverrides = this.sizeOverrides;
        // Only width is looked up and height is ignored; a missing map or key gives null, with no
        // default.
        return sizeOverrides == null ? null : sizeOverrides.containsKey(width) ? sizeOverrides.get(width) : null;
    }

    @Override
    public SizeSpec sideSize(int width) {
        return this.widthDefault;
    }

    @Override
    public SizeSpec endSize(int height) {
        Map<Integer, SizeSpec> heightOverrides = this.heightOverrides;
        SizeSpec size = heightOverrides != null && heightOverrides.containsKey(height) ? heightOverrides.get(height) : null;
        // An override mapped to null also falls back. Example: heightOverrides {2: A} gives A for
        // 2 and heightDefault for 5.
        return size != null ? size : this.heightDefault;
    }

    @Override
    public SizeSpec startSize(int maxWidth) {
        Map<Integer, SizeSpec> maxWidthOverrides = this.maxWidthOverrides;
        SizeSpec size = maxWidthOverrides != null && maxWidthOverrides.containsKey(maxWidth) ? maxWidthOverrides.get(maxWidth) : null;
        return size != null ? size : this.maxWidthDefault;
    }

    @Override
    public SizeSpec endSizeBefore(int width, int height) {
        Map<Integer, SizeSpec> boundsOverrides = this.boundsOverrides;
        // As startSizeAfter, keyed by width only against boundsOverrides, with no default.
        return boundsOverrides == null ? null : boundsOverrides.containsKey(width) ? boundsOverrides.get(width) : null;
    }

    @Override
    public SizeSpec trailingSize(int size) {
        Map<Integer, SizeSpec> squareOverrides = this.squareOverrides;
        SizeSpec spec = squareOverrides != null && squareOverrides.containsKey(size) ? squareOverrides.get(size) : null;
        // Same fallback as endSize, over squareOverrides and squareDefault.
        return spec != null ? spec : this.squareDefault;
    }
}
