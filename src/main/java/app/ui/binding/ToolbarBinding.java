/*
 * Binds the shared toolbar: a ConstraintLayout root with an app-name image, back and right
 * buttons, and a title text. bind checks each child in a fixed order and throws on the first one
 * missing. ToolbarHolder.bindToolbar then toggles these views. rightButton and titleText each also
 * sit under an alias named after the view id, and both names hold the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

public final class ToolbarBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView appNameImage;
    public final ImageView backButton;
    public final ImageView rightButton;
    /** The same right button, under its view id (the screens' name). */
    public final ImageView imageViewRightButton;
    public final TextView titleText;
    /** The same title, under its view id (the screens' name). */
    public final TextView textViewToolbarTitle;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ToolbarBinding(
        ConstraintLayout root,
        ConstraintLayout constraintLayout,
        ImageView appNameImage,
        ImageView backButton,
        ImageView rightButton,
        TextView titleText) {
        this.root = root;
        this.appNameImage = appNameImage;
        this.backButton = backButton;
        this.rightButton = rightButton;
        this.imageViewRightButton = rightButton;
        this.titleText = titleText;
        this.textViewToolbarTitle = titleText;
    }

    public static ToolbarBinding bind(View view) {
        // The root is cast before any lookup, so a non-ConstraintLayout view fails with
        // ClassCastException before the missing-view checks run.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id always names the next view to find. The checks run in the order app name, back
        // button, right button, title, so for example a missing back button leaves id as
        // R.id.imageViewBackButton.
        int id = R.id.imageViewAppName;
        ImageView appNameImage = (ImageView) view.findViewById(R.id.imageViewAppName);
        if (appNameImage != null) {
            id = R.id.imageViewBackButton;
            ImageView backButton = (ImageView) view.findViewById(R.id.imageViewBackButton);
            if (backButton != null) {
                id = R.id.imageViewRightButton;
                ImageView rightButton = (ImageView) view.findViewById(R.id.imageViewRightButton);
                if (rightButton != null) {
                    id = R.id.textViewToolbarTitle;
                    TextView titleText = (TextView) view.findViewById(R.id.textViewToolbarTitle);
                    if (titleText != null) {
                        // The root is passed as both the root and the constraintLayout argument.
                        return new ToolbarBinding(layout,
                            layout, appNameImage, backButton, rightButton, titleText);
                    }
                }
            }
        }

        // The first missing id is turned into its full resource name and reported as a
        // NullPointerException. A binding is never returned half filled.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The title (textViewToolbarTitle in the layout). */
    public TextView getTextViewToolbarTitle() {
        return titleText;
    }
}
