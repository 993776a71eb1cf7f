/*
 * Holds a ScrollView root, a MaterialButton and one title text. It is built only through its
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollBinding implements ViewBinding {

    public final ScrollView root;
    public final MaterialButton button;
    public final TextView textView;
    /** The same kept text view, under its view id (the social form's sent screen title). */
    public final TextView textViewTitleSocialForm;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ScrollBinding(
        ScrollView root,
        MaterialButton button,
        ConstraintLayout constraintLayout,
        LinearLayout linearLayout,
        ScrollView scrollView,
        TextView sentText,
        TextView titleText) {
        this.root = root;
        this.button = button;
        // textView and textViewTitleSocialForm are both set from the titleText argument, so they
        // are one view under two names.
        this.textView = titleText;
        this.textViewTitleSocialForm = titleText;
    }
}
