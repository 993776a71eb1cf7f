/*
 * Builds one text input row of a form: a TextInputEditText with its label, error text and
 * separator, inside a LinearLayout. inflate inflates item_form_input, appends it to the given
 * parent and looks up the children inside that row. The result exposes the root and the input
 * under two names each.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirivia.auptitpanier.R;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFieldBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputEdit;

  /** The root and the input again, under the names the social form's builders use. */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final View inputSeparator;

  public InputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputEdit,
      @NonNull TextView inputError, @NonNull TextView inputLabel,
      @NonNull View inputSeparator) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    // root and rootView are one object, as are textInput and inputEdit, so either name can be
    // used.
    this.root = rootView;
    this.textInput = inputEdit;
    this.inputError = inputError;
    this.inputLabel = inputLabel;
    this.inputSeparator = inputSeparator;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the row's layout type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Adds a row of the item_form_input layout to the parent. */
  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating with attachToRoot false and then calling addView appends the row as the parent's
    // last child. Rows therefore appear in the order inflate is called, e.g. calling it for name
    // and then email puts name above email.
    View root = inflater.inflate(R.layout.item_form_input, parent, false);
    parent.addView(root);
    // The child lookups are not null-checked. A missing id leaves that field null, and the cast to
    // TextInputEditText or TextView throws ClassCastException if the view has another type.
    return new InputFieldBinding((LinearLayout) root,
        (TextInputEditText) root.findViewById(R.id.inputEdit),
        (TextView) root.findViewById(R.id.inputError), (TextView) root.findViewById(R.id.inputLabel),
        root.findViewById(R.id.inputSeparator));
  }
}
