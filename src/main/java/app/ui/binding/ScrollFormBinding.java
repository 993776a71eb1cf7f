/*
 * Holds a scrolling form's views: a MaterialButton, a body TextView and a title TextView under a
 * ScrollView root. All are set once by the constructor, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton formButton;

  @NonNull
  public final TextView formText;

  @NonNull
  public final TextView formTitle;

  /**
   * Takes the footer, content layout and scroll view too, but stores as fields only the root, the
   * button and the two texts. It does no lookups or null checks.
   */
  public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton formButton,
      @NonNull ConstraintLayout formFooter, @NonNull LinearLayout formContent,
      @NonNull ScrollView formScroll, @NonNull TextView formText,
      @NonNull TextView formTitle) {
    this.rootView = rootView;
    this.formButton = formButton;
    this.formText = formText;
    this.formTitle = formTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
