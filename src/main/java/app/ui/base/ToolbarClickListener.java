package app.ui.base;

import android.view.View;

/**
 * Click listener of the toolbar buttons: which 0 tells the listeners of a back click, 1 of a
 * right-button click.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int which;
    public final ToolbarHolder<?, ?> holder;

    public ToolbarClickListener(int which, ToolbarHolder<?, ?> holder) {
        this.which = which;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Every registered listener is told. With no listeners the click does nothing.
        for (ToolbarHolder.ToolbarListener listener : holder.listeners) {
            // Any value of which other than 0 is handled as a right click.
            if (which == 0) {
                listener.onBackClicked();
            } else {
                listener.onRightClicked();
            }
        }
    }
}
