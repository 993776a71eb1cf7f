/*
 * Binds a shop list row: an image plus address, distance and title texts under a ConstraintLayout
 * root. inflate inflates viewholder_shop, may add it to the parent, and then looks up each child
 * by id. It builds the binding only when all four children exist and otherwise throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirivia.auptitpanier.R;

public final class ViewholderShopBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewTitle;

  public ViewholderShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewDistance,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewAddress = textViewAddress;
    this.textViewDistance = textViewDistance;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use the row's layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true. With false, as is
    // usual for list rows, parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.viewholder_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the first view id that could not be found, for the error message
    int id;
    // Lookups run in the order image, address, distance, title. id is set before each lookup, so
    // the first null breaks out with that view's id still stored. For example, if textViewDistance
    // is missing, the message names textViewDistance even when textViewTitle is also absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = (TextView) root.findViewById(id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = (TextView) root.findViewById(id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) root.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewholderShopBinding((ConstraintLayout) root, imageView, textViewAddress,
          textViewDistance, textViewTitle);
    }
    // Reached only through a break. If attachToParent was true, the root has already been added to
    // the parent when this throws.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
