/*
 * Holds the profile screen's views: a button, a content layout, two icons, a linear panel, a
 * progress bar, a nested status binding, a scroll view, two texts and the toolbar. There is no
 * bind or inflate method here, so whoever builds it must find every view and pass it in
 * constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentProfileBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton button;
    public final ConstraintLayout contentLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout linearPanel;
    public final ProgressBar progressBar;
    public final RootLinearBinding statusBinding;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The leftImage and rightImage arguments are stored as leftIcon and rightIcon. Swapping them
     * at the call site would swap the two fields.
     */
    public FragmentProfileBinding(
        ConstraintLayout root,
        MaterialButton button,
        ConstraintLayout contentLayout,
        ImageView leftImage,
        ImageView rightImage,
        LinearLayout linearPanel,
        ProgressBar progressBar,
        RootLinearBinding statusBinding,
        ScrollView scrollView,
        TextView titleText,
        TextView subtitleText,
        ToolbarBinding toolbar) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.leftIcon = leftImage;
        this.rightIcon = rightImage;
        this.linearPanel = linearPanel;
        this.progressBar = progressBar;
        this.statusBinding = statusBinding;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
