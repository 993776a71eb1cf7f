/*
 * Binds the shop detail summary row: three TextViews under a ConstraintLayout root. bind fills it
 * from the viewholder_shop_detail_main_info layout, and the three getters return the texts under
 * that layout's id names. The link between the ids and the fields goes only by argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryCaption;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView summaryValue;

  public SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout summaryRow,
      @NonNull TextView summaryCaption, @NonNull TextView summaryTitle,
      @NonNull TextView summaryValue) {
    this.rootView = rootView;
    this.summaryCaption = summaryCaption;
    this.summaryTitle = summaryTitle;
    this.summaryValue = summaryValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  /** Binds viewholder_shop_detail_main_info (ids in the constructor's order). */
  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order. frameLayout becomes summaryRow, textViewAddress
    // becomes summaryCaption, textViewDistance becomes summaryTitle and textViewTitle becomes
    // summaryValue. No lookup is null-checked.
    return new SummaryBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.mirivia.auptitpanier.R.id.frameLayout),
        rootView.findViewById(com.mirivia.auptitpanier.R.id.textViewAddress),
        rootView.findViewById(com.mirivia.auptitpanier.R.id.textViewDistance),
        rootView.findViewById(com.mirivia.auptitpanier.R.id.textViewTitle));
  }

  /**
   * Each getter returns the field that bind filled from the id in its name. For example,
   * getTextViewDistance returns summaryTitle because textViewDistance was passed in that position.
   */
  public TextView getTextViewAddress() {
    return summaryCaption;
  }

  public TextView getTextViewDistance() {
    return summaryTitle;
  }

  public TextView getTextViewTitle() {
    return summaryValue;
  }
}
