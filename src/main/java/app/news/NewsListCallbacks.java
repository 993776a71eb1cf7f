/*
 * Supplies the sticky-header decoration with its callbacks: a tapped header smoothly scrolls the
 * list to that position, only position 0 spans the full width, and header views come from the
 * viewForPosition extension.
 */
package app.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerHelper;

import common.ui.extensions.ViewExtensionsKt;

public final class NewsListCallbacks implements RecyclerHelper {
    @Override
    public void onHeaderClick(RecyclerView parent, int position) {
        parent.smoothScrollToPosition(position);
    }

    @Override
    public boolean isFullSpan(int position) {
        return position == 0;
    }

    @Override
    public View createViewFor(RecyclerView parent, int position) {
        return ViewExtensionsKt.viewForPosition(parent, position);
    }
}
