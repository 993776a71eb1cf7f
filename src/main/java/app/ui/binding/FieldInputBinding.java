/*
 * Binds one labelled text input row: a TextInputEditText, an error TextView, a label TextView and
 * a separator view, all inside a LinearLayout root. The static bind looks up each child by id
 * inside a given root and builds the binding only when all four are present. Otherwise it throws,
 * naming the id that was missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirivia.auptitpanier.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FieldInputBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextValue;

  /** The same field under the name the sign-in and sign-up actions read. */
  public final TextInputEditText inputValue;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final View viewSeparator;

  public FieldInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextValue, @NonNull TextView textViewError,
      @NonNull TextView textViewLabel, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.editTextValue = editTextValue;
    // inputValue and editTextValue refer to the same object, so text read or set through either
    // name affects the one field.
    this.inputValue = editTextValue;
    this.textViewError = textViewError;
    this.textViewLabel = textViewLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldInputBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message
    int id;
    // Each lookup sets id before it searches, so a failed check breaks out of the block with id
    // still holding that view's id. The return inside the block is reached only when all four
    // views were found. Lookups run in a fixed order (edit text, error, label, separator), so the
    // first missing one is reported.
    missingId: {
      id = R.id.editTextValue;
      TextInputEditText editTextValue = (TextInputEditText) rootView.findViewById(id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = (TextView) rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = (TextView) rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all children exist.
      return new FieldInputBinding((LinearLayout) rootView, editTextValue, textViewError,
          textViewLabel, viewSeparator);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
