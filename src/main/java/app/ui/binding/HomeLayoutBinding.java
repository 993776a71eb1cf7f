package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Groups the home screen's root, its motion and content layouts, and the nested bindings for five
 * form sections plus a header and a footer.
 */
public final class HomeLayoutBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * The five sections share the FormPageBinding type, so each one exposes the same button, field
   * list and page title.
   */
  @NonNull
  public final FormPageBinding firstSection;

  @NonNull
  public final FormPageBinding secondSection;

  @NonNull
  public final FormPageBinding thirdSection;

  @NonNull
  public final FormPageBinding fourthSection;

  @NonNull
  public final FormPageBinding fifthSection;

  @NonNull
  public final ScrollBinding headerSection;

  @NonNull
  public final ToolbarBinding footerSection;

  /**
   * The nested bindings must already be bound to their own subtrees; this constructor only stores
   * them and looks nothing up.
   */
  public HomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MotionLayout motionLayout,
      @NonNull FormPageBinding firstSection, @NonNull FormPageBinding secondSection,
      @NonNull FormPageBinding thirdSection, @NonNull FormPageBinding fourthSection,
      @NonNull FormPageBinding fifthSection, @NonNull ScrollBinding headerSection,
      @NonNull ToolbarBinding footerSection) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.motionLayout = motionLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
