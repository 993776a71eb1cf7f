/*
 * Base for screens with a toolbar. Subclasses answer which toolbar binding to use, what title to
 * show and which buttons exist. bindToolbar (or its alias setupToolbar) turns those answers into
 * view visibility and click handlers. Each visible button gets a new ToolbarClickListener that
 * holds this holder.
 */
package app.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarBinding;

import common.util.DialogUtils;

public abstract class ToolbarHolder<VIEW_BINDING_TYPE extends ViewBinding, LISTENER_TYPE extends ToolbarHolder.ToolbarListener>
    extends BindingHolder<VIEW_BINDING_TYPE, LISTENER_TYPE> {

    public ToolbarHolder(@NonNull VIEW_BINDING_TYPE binding) {
        super(binding);
    }

    public abstract ToolbarBinding getToolbarBinding();

    public abstract String getTitle();

    public abstract boolean hasBackButton();

    public abstract boolean hasRightButton();

    public interface ToolbarListener {
        void onBackClicked();
        void onRightClicked();
    }

    /** Same as bindToolbar, under the name the settings and day's bookings screens call. */
    public final void setupToolbar() {
        bindToolbar();
    }

    /**
     * Does nothing when getToolbarBinding returns null. Otherwise it calls the four abstract
     * methods, so any subclass state they read must already be set when this runs.
     */
    public void bindToolbar() {
        ToolbarBinding toolbar = getToolbarBinding();
        if (toolbar != null) {
            String title = getTitle();
            // A null title shows the app-name image in place of the title text. Any non-null
            // title, even an empty one, shows the text and hides the image.
            if (title != null) {
                TextView titleView = toolbar.titleText;
                titleView.setText(title);
                toolbar.titleText.setVisibility(View.VISIBLE);
                toolbar.appNameImage.setVisibility(View.GONE);
            } else {
                toolbar.titleText.setVisibility(View.GONE);
                toolbar.appNameImage.setVisibility(View.VISIBLE);
            }

            ImageView button;
            if (hasBackButton()) {
                button = toolbar.backButton;
                // The first argument of ToolbarClickListener tells the two handlers apart: 0 here for back, 1 below
                // for the right button.
                DialogUtils.setOnClickListener(button, new ToolbarClickListener(0, this));
                toolbar.backButton.setVisibility(View.VISIBLE);
            } else {
                // Buttons that are not wanted are set GONE rather than INVISIBLE, so they take no
                // layout space in the toolbar.
                toolbar.backButton.setVisibility(View.GONE);
            }

            if (hasRightButton()) {
                button = toolbar.rightButton;
                DialogUtils.setOnClickListener(button, new ToolbarClickListener(1, this));
                toolbar.rightButton.setVisibility(View.VISIBLE);
            } else {
                toolbar.rightButton.setVisibility(View.GONE);
            }

        }
    }
}
