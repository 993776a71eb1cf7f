/*
 * Builds the volunteer screen view: it inflates the layout, binds the toolbar and forwards taps on
 * the become-volunteer button to every registered VolunteerListener. The toolbar title comes from
 * a string resource, and the toolbar has no back button or right button.
 */
package app.volunteer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.ToolbarHolder;
import app.ui.binding.FragmentVolunteerBinding;
import app.ui.binding.ToolbarBinding;

import com.mirivia.auptitpanier.R;
import com.google.android.material.button.MaterialButton;

import common.util.DialogUtils;

public final class VolunteerView extends ToolbarHolder<FragmentVolunteerBinding, VolunteerView.VolunteerListener> {

    public VolunteerView(LayoutInflater layoutInflater, ViewGroup parent) {
        super(inflateBinding(layoutInflater, parent));
        bindToolbar();
        MaterialButton buttonBecomeVolunteer = binding.buttonBecomeVolunteer;
        // Listeners are read at tap time, so VolunteerFragment's registration in onStart and
        // removal in onStop decide whether it receives the tap.
        DialogUtils.trySetListeners(buttonBecomeVolunteer, view -> {
            for (VolunteerListener listener : listeners) {
                listener.onBecomeVolunteerClick();
            }
        });
    }

    // Inflates the layout and fails when one of its required views is missing.
    private static FragmentVolunteerBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.fragment_volunteer, parent, false);
        // id follows the lookup order, button then content layout then toolbar, so the thrown
        // message names the first view that is missing.
        int id = R.id.buttonBecomeVolunteer;
        MaterialButton button = (MaterialButton) view.findViewById(R.id.buttonBecomeVolunteer);
        if (button != null) {
            id = R.id.constraintLayoutContent;
            // The view with id constraintLayoutContent is cast to LinearLayout; a different view
            // type there throws ClassCastException instead of the missing-view error.
            LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.constraintLayoutContent);
            if (contentLayout != null) {
                id = R.id.toolbar;
                View toolbarView = view.findViewById(R.id.toolbar);
                if (toolbarView != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    return new FragmentVolunteerBinding((ConstraintLayout) view, button, contentLayout, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ToolbarBinding getToolbarBinding() {
        return binding.toolbar;
    }

    @Override
    public String getTitle() {
        // Unlike the news screen, which returns null, this screen resolves its title from the
        // view's context on each call.
        return getContext().getString(R.string.fragment_volunteer_toolbar_title);
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }

    public interface VolunteerListener extends ToolbarHolder.ToolbarListener {
        void onBecomeVolunteerClick();
    }
}
