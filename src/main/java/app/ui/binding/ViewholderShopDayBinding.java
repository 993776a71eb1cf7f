package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Wraps a layout whose root is a single TextView.
 */
public final class ViewholderShopDayBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final TextView rootView;

  /** The root view as its own type (the callers' name). */
  public final TextView root;

  public ViewholderShopDayBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // root and rootView are the same view under two names.
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds viewholder_shop_day (a single TextView). */
  @NonNull
  public static ViewholderShopDayBinding bind(@NonNull View rootView) {
    // The row's root must be the TextView itself; otherwise the cast throws ClassCastException.
    return new ViewholderShopDayBinding((TextView) rootView);
  }
}
