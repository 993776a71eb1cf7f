package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.social.client.databinding.SocialFormBinding;
import app.ui.binding.FormPageBinding;
import app.ui.binding.ScrollBinding;

/**
 * The social form screen's binding as the builders of pages 2 and 5 and the fragment read it,
 * named after the layout's view ids. FragmentSocialFormBinding is the concrete class.
 */
public abstract class ViewSocialFormBinding extends SocialFormBinding {

    @NonNull
    public final FormPageBinding socialFormPage2;

    @NonNull
    public final FormPageBinding socialFormPage5;

    @NonNull
    public final MotionLayout motionLayoutPages;

    /** Overlay shown while the form is being sent. */
    @NonNull
    public final LinearLayout linearLayoutSendingSocialForm;

    /** Screen shown once the form is sent. */
    @NonNull
    public final ScrollBinding socialFormSentScreen;

    /**
     * The page arguments run page1, page2, page3, page5, all of one type, so swapping two of them
     * still compiles but binds the wrong views.
     */
    protected ViewSocialFormBinding(@NonNull FormPageBinding page1, @NonNull FormPageBinding page2,
        @NonNull FormPageBinding page3, @NonNull FormPageBinding page5,
        @NonNull MotionLayout motionLayoutPages, @NonNull LinearLayout linearLayoutSendingSocialForm,
        @NonNull ScrollBinding socialFormSentScreen) {
        // Pages 1 and 3 go to SocialFormBinding's constructor; only pages 2 and 5 become fields of
        // this class.
        super(page1, page3);
        this.socialFormPage2 = page2;
        this.socialFormPage5 = page5;
        this.motionLayoutPages = motionLayoutPages;
        this.linearLayoutSendingSocialForm = linearLayoutSendingSocialForm;
        this.socialFormSentScreen = socialFormSentScreen;
    }
}
