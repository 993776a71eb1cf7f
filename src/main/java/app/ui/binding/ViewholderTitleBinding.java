/*
 * Wraps a title row that is one TextView, returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ViewholderTitleBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final TextView rootView;

  public ViewholderTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  /**
   * The return type is narrowed to TextView, so callers can set the title without a cast.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
