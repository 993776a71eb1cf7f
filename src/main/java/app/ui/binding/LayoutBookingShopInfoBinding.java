/*
 * Holds a booking row's views: the detail text, the quantity and the line total as TextViews under
 * a ConstraintLayout root. These are set once by the constructor and exposed as final fields for
 * the code that fills the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBookingShopInfoBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView itemTotal;

  /**
   * Receives the add and remove icons and the controls layout as well, but keeps as fields only
   * the root and the three texts. Nothing is looked up or null-checked here.
   */
  public LayoutBookingShopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAdd,
      @NonNull ImageView itemRemove, @NonNull ConstraintLayout rowControls,
      @NonNull TextView detailText, @NonNull TextView itemQuantity,
      @NonNull TextView itemTotal) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.itemQuantity = itemQuantity;
    this.itemTotal = itemTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
