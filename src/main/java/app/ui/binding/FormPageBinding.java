package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirivia.auptitpanier.R;
import com.google.android.material.button.MaterialButton;

/**
 * A scrolling form page. linearLayoutFields is the container that field rows go into.
 */
public final class FormPageBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonForm;

  /** The same button, under the name the social form's page builders use. */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout linearLayoutFields;

  @NonNull
  public final TextView textViewPageTitle;

  public FormPageBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonForm,
      @NonNull LinearLayout linearLayoutFields, @NonNull TextView textViewPageTitle) {
    this.rootView = rootView;
    this.buttonForm = buttonForm;
    this.button = buttonForm;
    this.linearLayoutFields = linearLayoutFields;
    this.textViewPageTitle = textViewPageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPageBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message
    int id;
    // The lookups run in a fixed order: button, field list, then title. Only the first missing
    // view is reported.
    missingId: {
      id = R.id.buttonForm;
      MaterialButton buttonForm = (MaterialButton) rootView.findViewById(id);
      if (buttonForm == null) {
        break missingId;
      }

      id = R.id.linearLayoutFields;
      LinearLayout linearLayoutFields = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutFields == null) {
        break missingId;
      }

      id = R.id.textViewPageTitle;
      TextView textViewPageTitle = (TextView) rootView.findViewById(id);
      if (textViewPageTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a ScrollView. FragmentSocialFormBinding holds five of these, one
      // per section.
      return new FormPageBinding((ScrollView) rootView, buttonForm, linearLayoutFields,
          textViewPageTitle);
    }
    // The resource name makes the exception point at the exact view, for example one ending in
    // "id/buttonForm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
