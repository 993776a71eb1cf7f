/*
 * Binds the social form screen. It is made of five form pages shown inside a MotionLayout, a
 * sending-state LinearLayout, a sent-confirmation screen and a toolbar, each of them an included
 * layout. inflate inflates fragment_social_form and hands the root to bind. bind finds each
 * included root by id, builds a child binding for it (FormPageBinding for the pages, ScrollBinding
 * for the sent screen, ToolbarBinding for the toolbar) and passes them all to the constructor. The
 * constructor forwards part of them to the ViewSocialFormBinding superclass and keeps all of them
 * in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ViewSocialFormBinding;

import com.google.android.material.button.MaterialButton;
import com.mirivia.auptitpanier.R;

public final class FragmentSocialFormBinding extends ViewSocialFormBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MotionLayout motionLayout;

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

  /**
   * Holds the ScrollBinding that bind builds from the socialFormSentScreen include.
   */
  @NonNull
  public final ScrollBinding headerSection;

  @NonNull
  public final ToolbarBinding footerSection;

  public FragmentSocialFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MotionLayout motionLayout,
      @NonNull FormPageBinding firstSection, @NonNull FormPageBinding secondSection,
      @NonNull FormPageBinding thirdSection, @NonNull FormPageBinding fourthSection,
      @NonNull FormPageBinding fifthSection, @NonNull ScrollBinding headerSection,
      @NonNull ToolbarBinding footerSection) {
    // The superclass receives the first, second, third and fifth sections, then the motion layout,
    // the content layout and the header. fourthSection and footerSection reach only the fields of
    // this class.
    super(firstSection, secondSection, thirdSection, fifthSection, motionLayout, contentLayout,
        headerSection);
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

  /** Inflates the social form screen (fragment_social_form) without attaching it. */
  @NonNull
  public static FragmentSocialFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the returned root is
    // not yet in the hierarchy. The caller must add it.
    return bind(inflater.inflate(R.layout.fragment_social_form, parent, false));
  }

  /** Binds the social form screen; its pages, sent screen and toolbar are included layouts. */
  @NonNull
  public static FragmentSocialFormBinding bind(@NonNull View rootView) {
    // The sent screen's root is a ScrollView, and its children are looked up inside that view
    // rather than in the whole screen. The same ScrollView is passed both as the binding's root
    // and as its scroll argument. None of these lookups is checked: if socialFormSentScreen is
    // absent, sent.findViewById throws NullPointerException, and a view of another type throws
    // ClassCastException at its cast.
    View sent = rootView.findViewById(R.id.socialFormSentScreen);
    ScrollBinding sentScreen = new ScrollBinding((ScrollView) sent,
        (MaterialButton) sent.findViewById(R.id.buttonSocialFormSent),
        (ConstraintLayout) sent.findViewById(R.id.constraintLayoutSocialFormSent),
        (LinearLayout) sent.findViewById(R.id.linearLayoutSocialFormSent), (ScrollView) sent,
        (TextView) sent.findViewById(R.id.textViewSocialFormSent),
        (TextView) sent.findViewById(R.id.textViewTitleSocialForm));
    // The include ids socialFormPage1 to socialFormPage5 map in order to firstSection to
    // fifthSection. Each goes through FormPageBinding.bind, which throws NullPointerException
    // naming the first missing id inside that page. The sent screen becomes headerSection and the
    // toolbar include becomes footerSection.
    return new FragmentSocialFormBinding((ConstraintLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.linearLayoutSendingSocialForm),
        (MotionLayout) rootView.findViewById(R.id.motionLayoutPages),
        FormPageBinding.bind(rootView.findViewById(R.id.socialFormPage1)),
        FormPageBinding.bind(rootView.findViewById(R.id.socialFormPage2)),
        FormPageBinding.bind(rootView.findViewById(R.id.socialFormPage3)),
        FormPageBinding.bind(rootView.findViewById(R.id.socialFormPage4)),
        FormPageBinding.bind(rootView.findViewById(R.id.socialFormPage5)),
        sentScreen, ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)));
  }
}
