package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A switch field that follows the same label, error and separator pattern as the other field
 * bindings.
 */
public final class SwitchFieldBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial mySwitch;

  @NonNull
  public final TextView switchError;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final View switchSeparator;

  /**
   * The inner linearLayout is accepted but not kept.
   */
  public SwitchFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull SwitchMaterial switchInput, @NonNull TextView switchError,
      @NonNull TextView switchLabel, @NonNull View switchSeparator) {
    this.rootView = rootView;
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

}
