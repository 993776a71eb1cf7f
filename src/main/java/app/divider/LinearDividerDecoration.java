/*
 * Adds spacing and drawable dividers between RecyclerView items laid out by a LinearLayoutManager
 * or GridLayoutManager, with sizes supplied per view type by a LinearDividersListener.
 * getItemOffsets and onDraw follow the same sequence: setupLayout caches the adapter, layout
 * manager, orientation, direction and span count; updateCurrentItem loads one child's position,
 * span size and view type; applyDividerRules decides which of five rules apply and invokes the
 * matching callbacks; reset drops the cached references. The callbacks read and write the public
 * per-item fields, so these calls must stay in that order and each item must be finished before
 * the next is loaded.
 */
package app.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import app.sizing.SizeSpec;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LinearDividerDecoration extends RecyclerView.ItemDecoration {
  public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  public LinearLayoutManager layoutManager;
  public SizeSpec currentDivider;
  public LinearDividersListener listener;

  /**
   * Per-item state written by updateCurrentItem and read by applyDividerRules and the callbacks it
   * invokes; reset leaves these ints untouched, so they hold the last item's values until the next
   * update.
   */
  public View currentView;
  public int position;
  public int viewType;
  /**
   * Set by applyDividerRules immediately before it fires the unconnected or different rule; in a
   * grid they describe the item just outside the run, not the direct neighbour.
   */
  public int previousViewType;
  public int nextViewType;
  public int spanCount;
  public int spanSize;
  /**
   * Scratch values the grid offset code writes and then reads within one callback.
   */
  public int spanRow;
  public int spanColumn;
  public int gridOffset;
  public int endOffset;
  public boolean isVertical;
  /**
   * Stays left-to-right until setupLayout reads the parent's direction.
   */
  public boolean isLeftToRight = true;

  /**
   * Null means not yet computed for the current item; updateCurrentItem and reset clear them so a
   * new item does not reuse the previous item's run.
   */
  public Integer cachedFirstIndex;
  public Integer cachedLastIndex;

  public LinearDividerDecoration(LinearDividersListener linearDividersListener) {
    super();
    this.listener =  linearDividersListener;
  }

  /**
   * Puts the divider on the before or after edge along the scroll axis: height on top or bottom in
   * a vertical list, width on left or right otherwise. In right-to-left layouts the horizontal
   * edges swap, so isBefore maps to right; the other edges are left as they are.
   */
  public final void applyDividerOffset(SizeSpec divider, Rect outRect, boolean isBefore) {
    if(isVertical) {
      int offset = divider.height();
      if(isBefore) {
        outRect.top = offset;
      } else {
        outRect.bottom  = offset;
      }
    } else {
      int offset = divider.width();
      if(isLeftToRight ? !isBefore : isBefore) {
        outRect.right = offset;
      } else {
        outRect.left = offset;
      }
    }
  }


  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    RecyclerView.LayoutParams params
        = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Zeroed first so an item with no adapter position or no matching rule gets no offset, and the
    // rules below only set the edges they need.
    outRect.set(0,0,0,0);
    if(setupLayout(parent) && updateCurrentItem(parent, view)) {

      // Each DividerAction shares this outRect; the function passed last runs after them with the
      // item's view type and adds the side divider across the scroll axis.
      applyDividerRules(
          new DividerAction(0, this, outRect),
          new DividerAction(1, this, outRect),
          new DividerAction(2, this, outRect),
          new DividerAction(3, this, outRect),
          new DividerAction(4, this, outRect),
          new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
              int i = integer.intValue();
              SizeSpec divider = listener.sideSize(viewType);
              if (divider != null) {
                currentDivider = divider;
                // A partial-span item inside a multi-span grid; full-span items and plain lists
                // take the else branch and get the side size on both outer edges.
                if (spanCount > 1 && spanSize != spanCount) {
                  // Only the outer columns (rows) of a grid run get the side divider
                  gridOffset = position - getFirstDividerIndex();
                  if(isVertical) {
                    // With 3 columns in left-to-right order, column 0 gets a left offset and
                    // column 2 a right one, while column 1 gets neither; right-to-left swaps the
                    // two.
                    int column = gridOffset % spanCount;
                    if(column == 0 && isLeftToRight ||
                        column == spanCount - 1 && !isLeftToRight) {
                      outRect.left = currentDivider.width();
                    } else if(column == 0 && !isLeftToRight ||
                        column == spanCount - 1 && isLeftToRight) {
                      outRect.right = currentDivider.width();
                    }
                  } else {
                    // Rows do not flip with layout direction: the first is always on top.
                    int row = gridOffset % spanCount;
                    if(row == 0) {
                      outRect.top = currentDivider.height();
                    } else if(row == spanCount - 1) {
                      outRect.bottom = currentDivider.height();
                    }
                  }
                } else {
                  if(isVertical) {
                    outRect.left = currentDivider.width();
                    outRect.right = currentDivider.width();
                  } else {
                    outRect.top = currentDivider.height();
                    outRect.bottom = currentDivider.height();
                  }
                }
              }
              return Unit.INSTANCE;
            }
          });
    }
    // Runs even when setup failed, so no adapter or view stays referenced after this call.
    reset();
  }


  public static final void drawStartDividers(LinearDividerDecoration decoration,SizeSpec divider,RecyclerView parent, Canvas canvas) {
    // Only drawable dividers are painted; other SizeSpec kinds draw nothing here.
    if(divider instanceof SizeSpec.DrawableSize) {
      // Drawable.setLayoutDirection is available only from API 23, so older versions skip it; it
      // lets mirrored drawables follow the list's direction.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ((SizeSpec.DrawableSize) divider).drawable.setLayoutDirection(parent.getLayoutDirection());
      }
      if (decoration.isVertical) {
        Drawable drawable = ((SizeSpec.DrawableSize) divider).drawable;
        int dy = decoration.currentView.getTop();
        ViewGroup.MarginLayoutParams param;
        ViewGroup.LayoutParams params = decoration.currentView.getLayoutParams();
        if((params instanceof ViewGroup.MarginLayoutParams)) {
          param = (ViewGroup.MarginLayoutParams)params;
        } else {
          param = null;
        }
        // The strip ends at the view's top margin edge and extends upward by the drawable's
        // intrinsic height: top 100, margin 8 and height 2 give bounds 90 to 92; horizontally it
        // spans from 0 to the view's right plus end margin.
        int top = dy - (param != null ? param.topMargin : 0) - drawable.getIntrinsicHeight();
        int dx = decoration.currentView.getRight();
        params = decoration.currentView.getLayoutParams();
        int right = dx + ((params instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) params).getMarginEnd() : 0);
        int bottom = dy - (param != null ? param.topMargin : 0);
        drawable.setBounds(0, top, right, bottom);
      } else {
        int dx = decoration.currentView.getLeft();
        ViewGroup.LayoutParams params = decoration.currentView.getLayoutParams();
        // In a horizontal list the strip sits left of the view's left edge minus its start margin,
        // its intrinsic width wide, and runs from 0 down to the view's bottom plus bottom margin.
        int left = dx - ((params instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) params).getMarginStart() : 0) - ((SizeSpec.DrawableSize) divider).drawable.getIntrinsicWidth();
        dx = decoration.currentView.getLeft();
        params = decoration.currentView.getLayoutParams();
        int right = dx - ((params instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) params).getMarginStart() : 0);
        int bottom = decoration.currentView.getBottom();
        ViewGroup.MarginLayoutParams param = null;
        if(params instanceof ViewGroup.MarginLayoutParams) {
          param =  (ViewGroup.MarginLayoutParams)params;
        }
        ((SizeSpec.DrawableSize) divider).drawable.setBounds(left, 0, right, bottom + (param != null ? param.bottomMargin : 0));
      }
      ((SizeSpec.DrawableSize) divider).drawable.draw(canvas);
    }
  }

  public static final void drawEndDividers(LinearDividerDecoration decoration,SizeSpec divider,RecyclerView parent, Canvas canvas) {
    if(divider instanceof SizeSpec.DrawableSize) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ((SizeSpec.DrawableSize) divider).drawable.setLayoutDirection(parent.getLayoutDirection());
      }
      if (decoration.isVertical) {
        Drawable drawable = ((SizeSpec.DrawableSize) divider).drawable;
        int dy = decoration.currentView.getBottom();
        ViewGroup.LayoutParams params = decoration.currentView.getLayoutParams();
        ViewGroup.MarginLayoutParams param = null;
        if ((params instanceof ViewGroup.MarginLayoutParams)) {
          param = (ViewGroup.MarginLayoutParams) params;
        }
        // The end divider starts just past the bottom margin: bottom 200, margin 8 and height 2
        // give bounds 208 to 210.
        int top = dy + (param != null ? param.bottomMargin : 0);
        int dx = decoration.currentView.getRight();
        params = decoration.currentView.getLayoutParams();
        int right = dx + ((params instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) params).getMarginEnd() : 0);
        int bottom = top + drawable.getIntrinsicHeight();
        drawable.setBounds(0, top, right, bottom);
      } else {
        int dx = decoration.currentView.getRight();
        ViewGroup.LayoutParams params = decoration.currentView.getLayoutParams();
        // Horizontally it begins after the right edge plus end margin and is the intrinsic width
        // wide.
        int left = dx + ((params instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) params).getMarginEnd() : 0);
        int right = left +((SizeSpec.DrawableSize) divider).drawable.getIntrinsicWidth();
        ViewGroup.MarginLayoutParams param = null;
        if(params instanceof ViewGroup.MarginLayoutParams) {
          param =  (ViewGroup.MarginLayoutParams)params;
        }
         dx = decoration.currentView.getBottom();
        int bottom = dx + (param != null ? param.bottomMargin : 0);
        ((SizeSpec.DrawableSize) divider).drawable.setBounds(left, 0, right, bottom);
      }
      ((SizeSpec.DrawableSize) divider).drawable.draw(canvas);
    }
  }


  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    Intrinsics.checkNotNullParameter(parent,"parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // Without an adapter or a linear layout manager nothing is drawn, but references are still
    // cleared.
    if(!setupLayout(parent)) {
      reset();
      return;
    }
    canvas.save();
    // The clip keeps dividers out of the parent's start and top padding; save and restore keep it
    // from affecting later drawing.
    canvas.clipRect(parent.getPaddingStart(), parent.getPaddingTop(), parent.getWidth(), parent.getHeight());
    int childCount = parent.getChildCount();
    for(int i=0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      Intrinsics.checkNotNullExpressionValue(child,"parent.getChildAt(i)");
      // Children without an adapter position are skipped.
      if(updateCurrentItem(parent, child)) {
        // The same rules that decide offsets decide which divider draw actions run for this child.
        applyDividerRules(
            new DecorationDrawAction(0,this,parent,canvas),
            new DecorationDrawAction(1,this, parent, canvas),
            new DecorationDrawAction(2, this, parent, canvas),
            new DecorationDrawAction(3, this, parent, canvas),
            new DecorationDrawAction(4, this, parent, canvas),
            IntValueConsumer.INSTANCE);
      }
    }
    canvas.restore();
    reset();
  }


  /**
   * Plain linear managers count every item as span 1; a grid asks its SpanSizeLookup.
   */
  public final int getSpanSize(LinearLayoutManager  layoutManager, int position) {
    if(layoutManager instanceof GridLayoutManager) {
      GridLayoutManager gridManager = (GridLayoutManager)layoutManager;
      return gridManager.getSpanSizeLookup().getSpanSize(position);
    }
    return  1;
  }


  // First index of the run of items the current item belongs to; cached per item
  public final int getFirstDividerIndex() {
    // For a full-span item the run is the block of same-type items around it: with types A, B, B,
    // B and position 3, the search down stops at index 0, so the run starts at 1; with no
    // different type it starts at 0.
    if(cachedFirstIndex == null) {
      int startIndex;
      if(spanSize == spanCount) {
        Integer searchedIndex = null;
        Iterator iterable = RangesKt.downTo(position, 0).iterator();
        while (iterable.hasNext()) {
          int i = ((IntIterator) iterable).next().intValue();
          boolean isAfter = adapter.getItemViewType(i) != viewType;
          if (isAfter) {
            searchedIndex = i;
            break;
          }
        }
        Number index = searchedIndex;
        startIndex = (index != null ? (index.intValue() + 1) : 0);
      } else {
        Integer searchedIndex2 = null;
        Iterator iterable = RangesKt.downTo(position, 0).iterator();
        while (iterable.hasNext()) {
          int i = ((IntIterator) iterable).next().intValue();
          // For a partial-span item the run is bounded by full-span items instead; the search
          // starts at position itself, which cannot match because its own span is smaller.
          boolean isAfter = (getSpanSize(layoutManager, i) == spanCount);
          if (isAfter) {
            searchedIndex2 = i;
            break;
          }
        }
        Number index = searchedIndex2;
        startIndex = (index != null ? (index.intValue() + 1) : 0);
      }
      cachedFirstIndex = startIndex;
    }
    return cachedFirstIndex;
  }

  // Last index of the run of items the current item belongs to; cached per item
  public final int getLastDividerIndex() {
    if(cachedLastIndex == null) {
      int startOffset;
      if(spanSize == spanCount) {
        Integer index = null;
        // Searches upward to the first index outside the run and steps back one: with 6 items of
        // spans 3, 1, 1, 1, 1, 3 in a 3-span grid and position 2, index 5 is full-span, so the run
        // ends at 4; no match gives the last adapter index.
        Iterator iterable = RangesKt.until(position,adapter.getItemCount()).iterator();
        while (iterable.hasNext()) {
          int i = ((IntIterator) iterable).next().intValue();
          boolean isAfter = adapter.getItemViewType(i) != viewType;
          if (isAfter) {
            index = i;
            break;
          }
        }
        startOffset = index != null ? index.intValue() : adapter.getItemCount();
      } else {
        Integer offset = null;
        Iterator iterable = RangesKt.until(position,adapter.getItemCount()).iterator();
        while (iterable.hasNext()) {
          int i = ((IntIterator) iterable).next().intValue();
          boolean isAfter = (getSpanSize(layoutManager, i) == spanCount);
          if (isAfter) {
            offset = i;
            break;
          }
        }
        startOffset = offset != null ? offset.intValue() : adapter.getItemCount();
      }
      cachedLastIndex = startOffset - 1;
    }
    return cachedLastIndex;
  }

  public final boolean updateCurrentItem(RecyclerView parent, View child) {
    // currentView is replaced before the position check, so it points at this child either way.
    currentView = child;
    Integer position = parent.getChildAdapterPosition(child);
    boolean isDefined = position.intValue() != RecyclerView.NO_POSITION;
    if(isDefined) {
      this.position = position.intValue();
      spanSize = getSpanSize(layoutManager,this.position);
      viewType = adapter.getItemViewType(this.position);

      // Clearing the caches and divider makes the run search run again for this position and keeps
      // a size from the previous item out of this one.
      cachedFirstIndex = null;
      cachedLastIndex = null;
      currentDivider = null;
      return true;
    }
    return false;
  }

  public final boolean setupLayout(RecyclerView parent) {
    // Returns false when there is no adapter or the manager is not a LinearLayoutManager (a
    // GridLayoutManager passes, as it extends that class); callers then skip all rules.
    RecyclerView.Adapter adapter = parent.getAdapter();
    if(adapter != null) {
      this.adapter = adapter;
    } else {
      return false;
    }
    RecyclerView.LayoutManager manager = parent.getLayoutManager();
    if(manager instanceof LinearLayoutManager) {
      layoutManager = (LinearLayoutManager)manager;
    } else {
      return false;
    }
    isVertical = layoutManager.getOrientation() == RecyclerView.VERTICAL;
    isLeftToRight = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    // Linear lists count as one span, which sends applyDividerRules down its list branch.
    spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager)layoutManager).getSpanCount() : 1;
    return true;
  }


  public final void reset() {
    // Only references and caches are cleared; the int fields and flags keep their last values.
    layoutManager = null;
    adapter = null;
    currentView = null;
    currentDivider = null;
    cachedFirstIndex = null;
    cachedLastIndex = null;
  }

  // Runs the callbacks that apply to the current item's position, then ifDrawing with its view type
  public final void applyDividerRules(
      Function0<Unit> ifFirst,
      Function0<Unit> ifUnconnected,
      Function0<Unit> ifContinues,
      Function0<Unit> ifDifferent,
      Function0<Unit> ifLast,
      Function1<? super Integer, Unit> ifDrawing)
 {
    // Single-column lists compare each item with its direct neighbours: for three items of types
    // A, A, B, position 0 fires first and continues, position 1 different, and position 2
    // unconnected and last.
    if(spanCount == 1) {
      if(position == 0) {
        ifFirst.invoke();
      } else {
        previousViewType = adapter.getItemViewType(position - 1);
        if(viewType != previousViewType) {
          ifUnconnected.invoke();
        }
      }

      if(position < adapter.getItemCount() - 1) {
        nextViewType = adapter.getItemViewType(position + 1);
        if(viewType != nextViewType) {
          ifDifferent.invoke();
        } else {
          ifContinues.invoke();
        }
      }

      if(position ==  adapter.getItemCount() - 1) {
        ifLast.invoke();
      }
    } else {
      int spanSizes = 0;
      // Only items in the first row count as first: the spans up to and including them must fit in
      // one row; with 3 spans and sizes 1,1,2, position 2 totals 4 and does not count.
      if(position < spanCount) {
        if(position != 0) {
          int precedingSpans = 0;
          Iterator iterable = new IntRange(0, position).iterator();
          while (((IntProgressionIterator) iterable).hasNext()) {
            int i = ((IntIterator) iterable).nextInt();
            precedingSpans += getSpanSize(layoutManager,i);
          }
          if(precedingSpans <= spanCount) {
            ifFirst.invoke();
          }
        } else {
          ifFirst.invoke();
        }
      }

      // A partial-span item fires unconnected only when it sits in the run's first row and the run
      // does not start at 0, without comparing types; with 3 spans and a run starting at 4,
      // positions 4, 5 and 6 fire, 7 does not.
      if(position > 0) {
        if(spanSize == spanCount) {
          previousViewType = adapter.getItemViewType(position - 1);
          if(viewType != previousViewType) {
            ifUnconnected.invoke();
          }
        } else {
            boolean isLarger = position - getFirstDividerIndex() < spanCount;
            if(isLarger && getFirstDividerIndex() > 0) {
              previousViewType = adapter.getItemViewType(getFirstDividerIndex() - 1);
              ifUnconnected.invoke();
            }
        }
      }

      if(position < adapter.getItemCount() - 1) {
        if(spanSize == spanCount) {
          nextViewType = adapter.getItemViewType(position + 1);
          if(viewType != nextViewType) {
            ifDifferent.invoke();
          } else {
            ifContinues.invoke();
          }
        } else {
          // Partial-span items always fire continues; items in the run's last row also fire
          // different when another item follows the run, taking nextViewType from the item just
          // after it.
          ifContinues.invoke();
          if(getLastDividerIndex() < adapter.getItemCount() - 1) {
           // Rows are found by counting items, spanCount per row, from the run's start: run 1..4
           // with 3 spans puts position 4 in row 1, the same row as the run's end.
           boolean isSameRow = (position - getFirstDividerIndex()) / spanCount == (getLastDividerIndex() - getFirstDividerIndex()) / spanCount;
            if(isSameRow) {
              nextViewType = adapter.getItemViewType(getLastDividerIndex() + 1);
              ifDifferent.invoke();
            }
          }
        }
      } else if(spanSize < spanCount) {
        // The final adapter item still fires continues when it is narrower than a full row.
        ifContinues.invoke();
      }

      // Near the end the item fires last only if the spans from it to the end fit in one row and
      // it shares the run's last row: with 9 span-1 items in 3 columns, positions 6 and 7 fire
      // here and position 8 fires through the branch below.
      if(position >= adapter.getItemCount() - spanCount && position != adapter.getItemCount() - 1) {
        Iterator iterable = RangesKt.until(position,adapter.getItemCount()).iterator();
        while (iterable.hasNext()) {
          int i = ((IntIterator) iterable).next().intValue();
          spanSizes += getSpanSize(layoutManager,i);
        }
        if(spanSizes <= spanCount) {
          boolean isSameRow = (position - getFirstDividerIndex()) / spanCount == (getLastDividerIndex() - getFirstDividerIndex()) / spanCount;
          if(isSameRow) {
            ifLast.invoke();
          }

        }
      } else if(position == adapter.getItemCount() - 1) {
        ifLast.invoke();
      }
    }
    // Runs for every item that got this far, whether or not any rule fired.
    ifDrawing.invoke(viewType);
 }
}
