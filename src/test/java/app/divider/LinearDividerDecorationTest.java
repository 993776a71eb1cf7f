/*
 * Builds LinearDividerDecoration through DividerSizesBuilder with fixed sizes and checks the top
 * and bottom offsets getItemOffsets gives each item. list() makes a measured, laid-out
 * RecyclerView whose adapter yields 10x10 views of the given view types, so every item is an
 * attached child. The first test reads children of a vertical list by index. The second finds
 * items by position in a two-row horizontal grid, under both layout directions.
 */
package app.divider;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sizing.SizeSpec.FixedSize;
import app.ui.DividerSizesBuilder;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Offsets per view type in a vertical list: first, top/bottom between types, divider, last; rows of
 * a horizontal grid.
 */
@RunWith(RobolectricTestRunner.class)
public class LinearDividerDecorationTest {
    /**
     * Positions 0, 1 and 3 are type 5 and position 2 is type 0, giving a same-type pair, two type
     * changes and a type-5 last item.
     */
    private static final int[] TYPES = {5, 5, 0, 5};

    /**
     * Exact 100 by 500 measure specs and a real layout pass leave room for every 10-pixel item, so
     * all items exist as child views.
     */
    private static RecyclerView list(LinearLayoutManager manager, int[] types) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public int getItemCount() { return types.length; }
            @Override public int getItemViewType(int position) { return types[position]; }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(view) {};
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
        return list;
    }

    @Test
    public void offsetsFollowNeighbourTypes() {
        RecyclerView list = list(new LinearLayoutManager(RuntimeEnvironment.getApplication()), TYPES);
        DividerSizesBuilder builder = new DividerSizesBuilder();
        builder.defaultTopSpec = new FixedSize(1);
        builder.putTop(5, new FixedSize(2)).putBottom(5, new FixedSize(3));
        builder.dividerSpec = new FixedSize(4);
        builder.lastDecorations = new HashMap<>();
        builder.lastDecorations.put(5, new FixedSize(6));
        LinearDividerDecoration decoration = builder.build();

        // Position 0 is first, so it takes the default top 1, and its same-type neighbour gives it
        // the divider 4 below. Position 1 is followed by type 0, so it takes type 5's bottom 3 and
        // no top. Position 2 has no sizes of its own. Position 3 follows a type change, so it
        // takes type 5's top 2, and as the last item it takes the last decoration 6.
        int[][] expected = {{1, 4}, {0, 3}, {0, 0}, {2, 6}};
        for (int i = 0; i < TYPES.length; i++) {
            Rect out = new Rect();
            decoration.getItemOffsets(out, list.getChildAt(i), list, new RecyclerView.State());
            assertEquals("top of " + i, expected[i][0], out.top);
            assertEquals("bottom of " + i, expected[i][1], out.bottom);
        }
    }

    /** Two rows: the divider parts them once, the side divider lies above and below them, in either direction. */
    @Test
    public void horizontalGridRowsGetTheDividerBetweenThem() {
        // Without FLAG_SUPPORTS_RTL views ignore an RTL layout direction, and the RTL pass would
        // only repeat the LTR one.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        DividerSizesBuilder builder = new DividerSizesBuilder();
        builder.dividerSpec = new FixedSize(4);
        builder.widthDefault = new FixedSize(3);
        LinearDividerDecoration decoration = builder.build();
        for (int direction : new int[] {View.LAYOUT_DIRECTION_LTR, View.LAYOUT_DIRECTION_RTL}) {
            // A fresh grid for each direction, with two spans laid out horizontally: positions 0
            // and 2 fill the upper row, and 1 and 3 the lower one.
            RecyclerView list = list(new GridLayoutManager(RuntimeEnvironment.getApplication(), 2, RecyclerView.HORIZONTAL, false), new int[] {5, 5, 5, 5});
            list.setLayoutDirection(direction);
            // The upper row gets the side width 3 on top and the divider 4 below. The lower row
            // gets nothing on top and 3 below, so the divider appears once between the rows.
            int[][] expected = {{3, 4}, {0, 3}, {3, 4}, {0, 3}};
            for (int i = 0; i < 4; i++) {
                Rect out = new Rect();
                View item = list.getLayoutManager().findViewByPosition(i);
                decoration.getItemOffsets(out, item, list, new RecyclerView.State());
                assertEquals("top of " + i + " in direction " + direction, expected[i][0], out.top);
                assertEquals("bottom of " + i + " in direction " + direction, expected[i][1], out.bottom);
            }
        }
    }
}
