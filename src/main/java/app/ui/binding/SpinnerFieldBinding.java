/*
 * Builds one drop-down row of a form: a Spinner with a label, an error TextView and a separator,
 * inside a LinearLayout. inflate inflates item_form_spinner, appends it to the parent and looks up
 * the children inside the new row. The resulting fields are final, so the binding always refers to
 * that row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirivia.auptitpanier.R;

public final class SpinnerFieldBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView spinnerError;

  @NonNull
  public final TextView spinnerLabel;

  @NonNull
  public final View spinnerSeparator;

  public SpinnerFieldBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull TextView spinnerError, @NonNull TextView spinnerLabel,
      @NonNull View spinnerSeparator) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.spinnerError = spinnerError;
    this.spinnerLabel = spinnerLabel;
    this.spinnerSeparator = spinnerSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Adds a row of the item_form_spinner layout to the parent. */
  @NonNull
  public static SpinnerFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The row is inflated unattached and then appended with addView, so it becomes the parent's
    // last child, and calls in sequence stack rows in that order.
    View root = inflater.inflate(R.layout.item_form_spinner, parent, false);
    parent.addView(root);
    // Children are searched only inside the new row, so ids repeated in other rows of the same
    // parent do not clash. The results are cast without a null check.
    return new SpinnerFieldBinding((LinearLayout) root, (Spinner) root.findViewById(R.id.spinner),
        (TextView) root.findViewById(R.id.spinnerError), (TextView) root.findViewById(R.id.spinnerLabel),
        root.findViewById(R.id.spinnerSeparator));
  }
}
