/*
 * Builds one on/off row of a form: a SwitchMaterial with a label, an error TextView and a
 * separator, inside a LinearLayout. inflate inflates item_form_switch, appends it to the parent
 * and looks up the children inside the new row. The switch is exposed under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirivia.auptitpanier.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchFieldBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchInput;

  /** The same switch, under the name the social form uses. */
  @NonNull
  public final SwitchMaterial mySwitch;

  @NonNull
  public final TextView switchError;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final View switchSeparator;

  public SwitchFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull SwitchMaterial switchInput, @NonNull TextView switchError,
      @NonNull TextView switchLabel, @NonNull View switchSeparator) {
    this.rootView = rootView;
    this.switchInput = switchInput;
    // mySwitch is the same object as switchInput, so checking or listening through either one
    // affects the single switch.
    this.mySwitch = switchInput;
    this.switchError = switchError;
    this.switchLabel = switchLabel;
    this.switchSeparator = switchSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Adds a row of the item_form_switch layout to the parent. */
  @NonNull
  public static SwitchFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating unattached and then calling addView appends the row as the parent's last child.
    // Rows keep the order in which inflate is called.
    View root = inflater.inflate(R.layout.item_form_switch, parent, false);
    parent.addView(root);
    // switchRow is looked up and passed to the constructor, which does not store it. None of the
    // lookups is null-checked, and a view of another type fails at its cast with
    // ClassCastException.
    return new SwitchFieldBinding((LinearLayout) root, (LinearLayout) root.findViewById(R.id.switchRow),
        (SwitchMaterial) root.findViewById(R.id.switchInput),
        (TextView) root.findViewById(R.id.switchError), (TextView) root.findViewById(R.id.switchLabel),
        root.findViewById(R.id.switchSeparator));
  }
}
