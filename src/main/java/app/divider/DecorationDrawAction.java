package app.divider;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import app.sizing.SizeSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred divider drawing for one decoration pass. Variants 0 and 1 draw start dividers, 2 to 4
 * draw end dividers; 1 and 3 ask the listener for a size that depends on the neighbouring view
 * type.
 */
public final class DecorationDrawAction extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    public final Object decoration;
    public final Object recyclerView;
    public final Object canvas;

    public DecorationDrawAction(int i, Object obj, Object obj2, Object obj3) {
        super(0);
        this.variant = i;
        this.decoration = obj;
        this.recyclerView = obj2;
        this.canvas = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.variant;
        if (i == 0) {
            SizeSpec spec = ((LinearDividerDecoration) this.decoration).listener.startSize(((LinearDividerDecoration) this.decoration).viewType);
            // A null spec means the listener wants no divider for this view type, so nothing is
            // drawn rather than drawing a zero-sized one.
            if (spec != null) {
                LinearDividerDecoration.drawStartDividers((LinearDividerDecoration) this.decoration, spec, (RecyclerView) this.recyclerView, (Canvas) this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            SizeSpec spec = ((LinearDividerDecoration) this.decoration).listener.startSizeAfter(((LinearDividerDecoration) this.decoration).viewType, ((LinearDividerDecoration) this.decoration).previousViewType);
            if (spec != null) {
                LinearDividerDecoration.drawStartDividers((LinearDividerDecoration) this.decoration, spec, (RecyclerView) this.recyclerView, (Canvas) this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 2) {
            SizeSpec spec = ((LinearDividerDecoration) this.decoration).listener.endSize(((LinearDividerDecoration) this.decoration).viewType);
            if (spec != null) {
                LinearDividerDecoration.drawEndDividers((LinearDividerDecoration) this.decoration, spec, (RecyclerView) this.recyclerView, (Canvas) this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 3) {
            SizeSpec spec = ((LinearDividerDecoration) this.decoration).listener.endSizeBefore(((LinearDividerDecoration) this.decoration).viewType, ((LinearDividerDecoration) this.decoration).nextViewType);
            if (spec != null) {
                LinearDividerDecoration.drawEndDividers((LinearDividerDecoration) this.decoration, spec, (RecyclerView) this.recyclerView, (Canvas) this.canvas);
            }
            return Unit.INSTANCE;
        } else if (i == 4) {
            // The trailing size is drawn with the end-divider routine, the same as variants 2 and
            // 3, only the size lookup differs.
            SizeSpec spec = ((LinearDividerDecoration) this.decoration).listener.trailingSize(((LinearDividerDecoration) this.decoration).viewType);
            if (spec != null) {
                LinearDividerDecoration.drawEndDividers((LinearDividerDecoration) this.decoration, spec, (RecyclerView) this.recyclerView, (Canvas) this.canvas);
            }
            return Unit.INSTANCE;
        } else {
            // Variants above 4 throw NullPointerException through throw null.
            throw null;
        }
    }
}
