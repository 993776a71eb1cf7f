/*
 * Holds the volunteer screen's views: a MaterialButton and a ToolbarBinding under a
 * ConstraintLayout root. The constructor stores the button and the toolbar binding twice, once
 * under the panel names and once under their view-id names, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentVolunteerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton panelAction;

  @NonNull
  public final ToolbarBinding panelFooter;

  /** The button and the toolbar again, under their view ids (the volunteer screen's names). */
  @NonNull
  public final MaterialButton buttonBecomeVolunteer;

  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentVolunteerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton panelAction, @NonNull LinearLayout panelButton,
      @NonNull ToolbarBinding panelFooter) {
    this.rootView = rootView;
    this.panelAction = panelAction;
    this.panelFooter = panelFooter;
    // buttonBecomeVolunteer and toolbar are the same objects as panelAction and panelFooter.
    // Either pair can be used, and a listener set through one applies to both.
    this.buttonBecomeVolunteer = panelAction;
    this.toolbar = panelFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
