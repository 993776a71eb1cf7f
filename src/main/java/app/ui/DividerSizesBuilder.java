package app.ui;

import app.divider.LinearDividerDecoration;
import app.sizing.SizeSpec;
import java.util.HashMap;

/**
 * Mutable builder; the maps are created on first put, so unset kinds stay null and the selector
 * treats them as absent.
 */
public final class DividerSizesBuilder {
    /**
     * Returned for every sideSize lookup. No override map exists for it.
     */
    public SizeSpec widthDefault;
    public SizeSpec dividerSpec;
    /**
     * defaultTopSpec and defaultBottomSpec are the fallbacks for firstDecorations and
     * lastDecorations respectively.
     */
    public SizeSpec defaultTopSpec;
    public SizeSpec defaultBottomSpec;
    public HashMap<Integer, SizeSpec> sizeOverrides;
    public HashMap<Integer, SizeSpec> heightOverrides;
    public HashMap<Integer, SizeSpec> firstDecorations;
    public HashMap<Integer, SizeSpec> boundsOverrides;
    public HashMap<Integer, SizeSpec> lastDecorations;

    /**
     * Each call wraps a new DividerSizes over this builder's current fields.
     */
    public final LinearDividerDecoration build() {
        // DividerSizes copies the maps, so this builder can be changed and built again without
        // altering decorations built earlier.
        return new LinearDividerDecoration(new DividerSizes(this));
    }

    /**
     * A repeated key replaces the earlier spec; a null spec is stored and later reads as no
     * override.
     */
    public final DividerSizesBuilder putSize(int name, SizeSpec size) {
        HashMap<Integer, SizeSpec> map = this.sizeOverrides;
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(name, size);
        // The write-back matters only when the map was just created. Otherwise it is the same
        // instance.
        this.sizeOverrides = map;
        return this;
    }

    /**
     * Backs putBottom and putSpacing. It is read by endSizeBefore, which has no default.
     */
    public final DividerSizesBuilder putBounds(int name, SizeSpec size) {
        HashMap<Integer, SizeSpec> map = this.boundsOverrides;
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(name, size);
        this.boundsOverrides = map;
        return this;
    }

    /**
     * Backs putDivider and putAfter. It is read by endSize, which falls back to dividerSpec.
     */
    public final DividerSizesBuilder putHeight(int name, SizeSpec size) {
        HashMap<Integer, SizeSpec> map = this.heightOverrides;
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(name, size);
        this.heightOverrides = map;
        return this;
    }

    /** Space or divider before an item that follows another view type (putSize). */
    public final DividerSizesBuilder putTop(int name, SizeSpec size) {
        // putTop and putBefore write the same map, so whichever runs last for a view type wins.
        return putSize(name, size);
    }

    /** Space or divider after an item followed by another view type (putBounds). */
    public final DividerSizesBuilder putBottom(int name, SizeSpec size) {
        // putBottom and putSpacing share boundsOverrides, so the later call for a view type wins.
        return putBounds(name, size);
    }

    /** Divider after an item followed by one of its own view type (putHeight). */
    public final DividerSizesBuilder putDivider(int name, SizeSpec size) {
        // putDivider and putAfter share heightOverrides, so the later call for a view type wins.
        return putHeight(name, size);
    }

    /** Space or divider after an item followed by another view type (as putBottom). */
    public final DividerSizesBuilder putSpacing(int name, SizeSpec size) {
        return putBounds(name, size);
    }

    /** Space or divider before an item that follows another view type (as putTop). */
    public final DividerSizesBuilder putBefore(int name, SizeSpec size) {
        return putSize(name, size);
    }

    /** Divider after an item followed by one of its own view type (as putDivider). */
    public final DividerSizesBuilder putAfter(int name, SizeSpec size) {
        return putHeight(name, size);
    }
}
