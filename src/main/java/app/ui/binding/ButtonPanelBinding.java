/*
 * Holds the views of a panel with one action button and a footer, set once by the constructor as
 * final fields. The footer is a nested ToolbarBinding, not a view, so its views are reached
 * through that object, while getRoot hands back the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton panelAction;

  @NonNull
  public final ToolbarBinding panelFooter;

  /**
   * Stores the views it is given without looking anything up or checking for null, so callers must
   * pass views already found in the inflated layout.
   */
  public ButtonPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton panelAction, @NonNull LinearLayout panelButton,
      @NonNull ToolbarBinding panelFooter) {
    this.rootView = rootView;
    this.panelAction = panelAction;
    this.panelFooter = panelFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
