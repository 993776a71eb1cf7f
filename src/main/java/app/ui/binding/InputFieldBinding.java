package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text input field with a label, error text and separator. It has the same shape as
 * FieldInputBinding under different names.
 */
public final class InputFieldBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final View inputSeparator;

  /**
   * All five views are stored. Nothing here checks that they are related to each other.
   */
  public InputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputEdit,
      @NonNull TextView inputError, @NonNull TextView inputLabel,
      @NonNull View inputSeparator) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.inputError = inputError;
    this.inputLabel = inputLabel;
    this.inputSeparator = inputSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
