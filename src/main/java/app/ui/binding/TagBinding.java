/*
 * Inflates and binds the booking shop option row: a ConstraintLayout holding a tag container and
 * three texts. inflate attaches by hand, then looks up each child by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.mirivia.auptitpanier.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.lujun.androidtagview.TagContainerLayout;

public final class TagBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TagContainerLayout tagContainer;
    public final TextView labelText;
    public final TextView countText;
    public final TextView hintText;

    @Override
    public View getRoot() {
        return this.root;
    }

    public TagBinding(
        ConstraintLayout root,
        TagContainerLayout tagContainer,
        TextView labelText,
        TextView countText,
        TextView hintText) {
        this.root = root;
        this.tagContainer = tagContainer;
        this.labelText = labelText;
        this.countText = countText;
        this.hintText = hintText;
    }

    public static TagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attachToParent false and added manually, so root stays the
        // row's ConstraintLayout rather than the parent the inflater would otherwise return.
        View root = inflater.inflate(R.layout.viewholder_booking_option_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Fields take ids in constructor order. labelText is textViewAddress, countText is
        // textViewDistance and hintText is textViewShopName.
        return new TagBinding((ConstraintLayout) root,
                BindingViews.<TagContainerLayout>require(root, R.id.tagContainerLayout),
                BindingViews.<TextView>require(root, R.id.textViewAddress),
                BindingViews.<TextView>require(root, R.id.textViewDistance),
                BindingViews.<TextView>require(root, R.id.textViewShopName));
    }
}
