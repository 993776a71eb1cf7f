/*
 * Holds the checkout screen's views: a confirm Button, a LinearLayout for items, another for the
 * total and the TextView showing the total. Every field is final and assigned only in the
 * constructor, and getRoot returns the ConstraintLayout root for use as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckoutBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalTextView;

  /**
   * Takes every view of the layout but keeps only the root, the button, the two layouts and the
   * total text as fields. No lookup or null check happens here, so the caller must find the views
   * first.
   */
  public CheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView cartIcon,
      @NonNull LinearLayout itemsLayout, @NonNull LinearLayout totalLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.itemsLayout = itemsLayout;
    this.totalLayout = totalLayout;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
