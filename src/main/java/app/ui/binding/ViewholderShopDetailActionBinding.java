/*
 * Wraps a shop detail action row whose whole layout is a single TextView, exposed both as rootView
 * and as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ViewholderShopDetailActionBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final TextView rootView;

  /** The root view as its own type (the callers' name). */
  public final TextView root;

  public ViewholderShopDetailActionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // root is the same object as rootView, and its TextView type lets callers set text without
    // casting getRoot's result.
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
