/*
 * Holds the account deletion screen's views: a ProgressBinding panel, a title TextView and a
 * ToolbarBinding footer under a ConstraintLayout root. The constructor also stores the panel and
 * the title a second time under their view-id names, so the same objects are reachable by either
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentUserDeleteAccountBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBinding cardPanel;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ToolbarBinding cardFooter;

  /** The panel and the title again, under their view ids (the account deletion screen's names). */
  @NonNull
  public final ProgressBinding buttonDeleteMyAccount;

  @NonNull
  public final TextView textViewCancelDeleteAccount;

  public FragmentUserDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBinding cardPanel,
      @NonNull LinearLayout cardSummary, @NonNull TextView cardTitle,
      @NonNull ToolbarBinding cardFooter) {
    this.rootView = rootView;
    this.cardPanel = cardPanel;
    this.cardTitle = cardTitle;
    this.cardFooter = cardFooter;
    // Both alias fields point to the objects just stored, so a change made through one name shows
    // through the other, and nothing needs syncing.
    this.buttonDeleteMyAccount = cardPanel;
    this.textViewCancelDeleteAccount = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
