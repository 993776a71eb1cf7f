package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Define the abstract interface responsible for outputting [View] instances for a [RecyclerView]. */
public interface RecyclerHelper {
    boolean isFullSpan(int position);

    /**
     * The pinned header at this position has been tapped.
     */
    void onHeaderClick(RecyclerView recycler, int position);

    /** For a given [position] generate a new [View]. */
    View createViewFor(RecyclerView parent, int position);
}
