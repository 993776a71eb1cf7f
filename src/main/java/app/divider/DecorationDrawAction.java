/*
 * Draws one kind of RecyclerView divider when invoked. Each of the five variants asks the
 * decoration's listener for a SizeSpec based on the current view type, and some also use the
 * neighbouring view type. Variants 0 and 1 draw start dividers and variants 2 to 4 draw end
 * dividers. A null spec from the listener means nothing is drawn.
 */
package app.divider;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import app.sizing.SizeSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DecorationDrawAction extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    /**
     * Supplies the listener and the current, previous and next view types, all read fresh on each
     * invoke.
     */
    public final LinearDividerDecoration decoration;
    public final RecyclerView recyclerView;
    public final Canvas canvas;

    public DecorationDrawAction(int variant, LinearDividerDecoration decoration, RecyclerView recyclerView, Canvas canvas) {
        super(0);
        this.variant = variant;
        this.decoration = decoration;
        this.recyclerView = recyclerView;
        this.canvas = canvas;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.variant;
        if (i == 0) {
            SizeSpec spec = this.decoration.listener.startSize(this.decoration.viewType);
            // A null spec means no start divider is wanted for this item, so the draw is skipped.
            if (spec != null) {
                LinearDividerDecoration.drawStartDividers(this.decoration, spec, this.recyclerView, this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            // Unlike variant 0, this start size also depends on the type of the item before this
            // one.
            SizeSpec spec = this.decoration.listener.startSizeAfter(this.decoration.viewType, this.decoration.previousViewType);
            if (spec != null) {
                LinearDividerDecoration.drawStartDividers(this.decoration, spec, this.recyclerView, this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 2) {
            SizeSpec spec = this.decoration.listener.endSize(this.decoration.viewType);
            if (spec != null) {
                LinearDividerDecoration.drawEndDividers(this.decoration, spec, this.recyclerView, this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 3) {
            // This end size also depends on the type of the item after this one.
            SizeSpec spec = this.decoration.listener.endSizeBefore(this.decoration.viewType, this.decoration.nextViewType);
            if (spec != null) {
                LinearDividerDecoration.drawEndDividers(this.decoration, spec, this.recyclerView, this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 4) {
            // The trailing size is drawn through the same end-divider routine as variants 2 and 3.
            SizeSpec spec = this.decoration.listener.trailingSize(this.decoration.viewType);
            if (spec != null) {
                LinearDividerDecoration.drawEndDividers(this.decoration, spec, this.recyclerView, this.canvas);
            }
            return Unit.INSTANCE;
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
