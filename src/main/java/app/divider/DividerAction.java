/*
 * Turns one divider rule into item offsets: invoke picks a case by type, asks the decoration's
 * listener for the SizeSpec that rule needs and, if one comes back, writes its size into the
 * shared outRect. Most cases pass the size to the decoration's applyDividerOffset, which places it
 * on the before or after edge; the grid-continuation case works out half-gaps itself from the
 * decoration's position and run indices. Every case reads per-item fields the decoration set
 * before invoking it, so an instance is only meaningful during the applyDividerRules call it was
 * passed to.
 */
package app.divider;

import android.graphics.Rect;

import app.sizing.SizeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred divider rule for one item; type selects it: 0 first, 1 unconnected, 2 continues, 3
 * different, 4 last.
 */
public final class DividerAction extends Lambda<Unit> implements Function0<Unit> {
   public final int type;
   public final LinearDividerDecoration decoration;
   public final Rect outRect;

   public DividerAction(int type, LinearDividerDecoration decoration, Rect outRect) {
      // Arity 0 matches Function0: invoke takes no arguments and reads everything from the fields.
      super(0);
      this.type = type;
      this.decoration = decoration;
      this.outRect = outRect;
   }

   @Override
   public final Unit invoke() {
      switch(this.type) {
         case 0: {
            LinearDividerDecoration decoration = this.decoration;
            // A null size means no divider for this rule, so outRect keeps the zeros
            // getItemOffsets set.
            SizeSpec divider = decoration.listener.startSize(decoration.viewType);
            if (divider != null) {
               decoration.applyDividerOffset(divider, this.outRect, true);
            }
            break;
         }
         case 1: {
            LinearDividerDecoration decoration = this.decoration;
            // previousViewType was written by applyDividerRules just before this rule fired, so it
            // names the neighbouring type.
            SizeSpec spec = decoration.listener.startSizeAfter(decoration.viewType, decoration.previousViewType);
            if (spec != null) {
               decoration.applyDividerOffset(spec, this.outRect, true);
            }
            break;
         }
         case 2: {
            LinearDividerDecoration decoration = this.decoration;
            int spanCount = decoration.spanCount;
            // Only partial-span items of a multi-span grid take the half-gap path; plain list
            // items and full-span grid items get one whole divider after them, as in the else
            // branch.
            if(decoration.spanCount != 1 && decoration.spanSize != spanCount) {
               SizeSpec divider = decoration.listener.endSize(decoration.viewType);
               if(divider != null) {
                  decoration.currentDivider = divider;
                  // endOffset is the run's last index relative to its start and gridOffset this
                  // item's index within the run; both are stored on the decoration.
                  decoration.endOffset = decoration.getLastDividerIndex() - decoration.getFirstDividerIndex();
                  decoration.gridOffset = decoration.position - decoration.getFirstDividerIndex();
                  // Inner grid cells share the divider between neighbours, half on each side
                  if(decoration.isVertical) {
                     // For 3 spans, run 4..9 and position 7: gridOffset 3, spanColumn 0, so only
                     // the right half is set; spanRow 1 reaches endOffset 5 / 3 = 1, so the item
                     // gets no bottom offset.
                     decoration.spanColumn = decoration.gridOffset % decoration.spanCount;
                     if(decoration.spanColumn > 0) {
                        if(decoration.isLeftToRight) {
                           // Integer division: a width of 5 gives 2 on each side of the shared
                           // edge.
                           this.outRect.left = decoration.currentDivider.width() / 2;
                        } else {
                           this.outRect.right = decoration.currentDivider.width() / 2;
                        }
                     }

                     if(decoration.spanColumn < decoration.spanCount - 1) {
                        if(decoration.isLeftToRight) {
                           this.outRect.right = decoration.currentDivider.width() / 2;
                        } else {
                           this.outRect.left = decoration.currentDivider.width() / 2;
                        }
                     }

                     decoration.spanRow = decoration.gridOffset / decoration.spanCount;
                     if(decoration.spanRow >= decoration.endOffset / decoration.spanCount) {
                        return Unit.INSTANCE;
                     }
                  } else {
                     // In a horizontal grid each column holds spanCount items, so dividing gives
                     // the column and the remainder below gives the row.
                     decoration.spanColumn = decoration.gridOffset / decoration.spanCount;
                     if(decoration.spanColumn < decoration.endOffset / decoration.spanCount) {
                        if(decoration.isLeftToRight) {
                           this.outRect.right = decoration.currentDivider.width() / 2;
                        } else {
                           this.outRect.left = decoration.currentDivider.width() / 2;
                        }
                     }

                     if(decoration.spanColumn > 0) {
                        if(decoration.isLeftToRight) {
                           this.outRect.left = decoration.currentDivider.width() / 2;
                        } else {
                           this.outRect.right = decoration.currentDivider.width() / 2;
                        }
                     }

                     decoration.spanRow = decoration.gridOffset % decoration.spanCount;
                     // The last row gets no bottom offset.
                     if(decoration.spanRow >= decoration.spanCount - 1) {
                        return Unit.INSTANCE;
                     }
                  }

                  // The bottom gets the full height, not a half, because only the upper item of
                  // each pair of rows receives it.
                  this.outRect.bottom = decoration.currentDivider.height();
               }
            } else {
               SizeSpec divider = decoration.listener.endSize(decoration.viewType);
               if(divider != null) {
                  decoration.applyDividerOffset(divider, this.outRect, false);
               }
            }
            break;
         }
         case 3: {
            LinearDividerDecoration decoration = this.decoration;
            // nextViewType is the type after this item, or after the run's end in a grid, as set
            // by applyDividerRules.
            SizeSpec divider = decoration.listener.endSizeBefore(decoration.viewType, decoration.nextViewType);
            if (divider != null) {
               decoration.applyDividerOffset(divider, this.outRect, false);
            }
            break;
         }
         case 4: {
            LinearDividerDecoration decoration = this.decoration;
            SizeSpec divider =  decoration.listener.trailingSize(decoration.viewType);
            if (divider != null) {
               decoration.applyDividerOffset(divider, this.outRect, false);
            }
            break;
         }
         default:
            throw null;
      }

      return Unit.INSTANCE;
   }
}
