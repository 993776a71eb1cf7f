package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Wraps a layout whose root is a bare LinearLayout with no named children.
 */
public final class RootLinearBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /** The root view as its own type (the callers' name). */
  public final LinearLayout root;

  public RootLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
