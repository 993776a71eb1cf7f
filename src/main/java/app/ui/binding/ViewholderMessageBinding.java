package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirivia.auptitpanier.R;

/**
 * Holds the views of one summary row, and the root returned by getRoot(). Every field is final and set
 * once in the constructor, so a binding never points at a different view later.
 */
public final class ViewholderMessageBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  /** The news row's names for the same views (date, shops, message). */
  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewShops;

  @NonNull
  public final TextView textViewBody;

  public ViewholderMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewDistance,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewAddress = textViewAddress;
    this.textViewDistance = textViewDistance;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
    // These are aliases for the news row. The date is the distance view, shops is the price view
    // and body is the address view, so writing through either name changes the same TextView.
    this.textViewDate = textViewDistance;
    this.textViewShops = textViewPrice;
    this.textViewBody = textViewAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of a viewholder_message row; fails naming the first missing view. */
  @NonNull
  public static ViewholderMessageBinding bind(@NonNull View view) {
    // id is updated before each lookup, so when one returns null the exception below names that
    // view.
    int id = R.id.imageView;
    ImageView imageView = view.findViewById(id);
    if (imageView != null) {
      id = R.id.textViewAddress;
      TextView textViewAddress = view.findViewById(id);
      if (textViewAddress != null) {
        id = R.id.textViewDistance;
        TextView textViewDistance = view.findViewById(id);
        if (textViewDistance != null) {
          id = R.id.textViewPrice;
          TextView textViewPrice = view.findViewById(id);
          if (textViewPrice != null) {
            id = R.id.textViewTitle;
            TextView textViewTitle = view.findViewById(id);
            if (textViewTitle != null) {
              // The root is cast without a check. A root that is not a ConstraintLayout throws
              // ClassCastException, not the NullPointerException below.
              return new ViewholderMessageBinding((ConstraintLayout) view, imageView, textViewAddress,
                  textViewDistance, textViewPrice, textViewTitle);
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. getResourceName gives the id in
    // package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
