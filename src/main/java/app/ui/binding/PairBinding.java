/*
 * Binds a two-text row, a label and a value inside a LinearLayout. bind fills it from the
 * viewholder_shop_detail_schedule layout, where the day is the label and the time slots are the
 * value. The two getters return those fields under the layout's id names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PairBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public PairBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  /** Binds viewholder_shop_detail_schedule (ids in the constructor's order). */
  @NonNull
  public static PairBinding bind(@NonNull View rootView) {
    // textViewDay becomes labelText and textViewTimeSlots becomes valueText. The results are not
    // checked for null, so a missing id leaves that field null.
    return new PairBinding((LinearLayout) rootView,
        rootView.findViewById(com.mirivia.auptitpanier.R.id.textViewDay),
        rootView.findViewById(com.mirivia.auptitpanier.R.id.textViewTimeSlots));
  }

  /**
   * getTextViewDay returns labelText and getTextViewTimeSlots returns valueText, matching the
   * order used in bind.
   */
  public TextView getTextViewDay() {
    return labelText;
  }

  public TextView getTextViewTimeSlots() {
    return valueText;
  }
}
