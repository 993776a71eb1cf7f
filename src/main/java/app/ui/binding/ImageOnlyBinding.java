package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Wraps a layout whose root is a single ImageView.
 */
public final class ImageOnlyBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ImageView rootView;

  /** The root view as its own type (the callers' name). */
  public final ImageView root;

  public ImageOnlyBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
