package app.social.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.FormPageBinding;

/**
 * The social form screen's binding as the builders of pages 1 and 3 read it. The binding is
 * known under three names (this, ViewSocialFormBinding and FragmentSocialFormBinding); FragmentSocialFormBinding is
 * the one concrete class and hands its pages up here.
 */
public abstract class SocialFormBinding implements ViewBinding {

    /**
     * Both pages are final and set only by the constructor, so the page builders can read them
     * without checks.
     */
    @NonNull
    public final FormPageBinding page1;

    @NonNull
    public final FormPageBinding page3;

    /**
     * Protected, so only a subclass builds this binding and supplies the pages.
     */
    protected SocialFormBinding(@NonNull FormPageBinding page1, @NonNull FormPageBinding page3) {
        this.page1 = page1;
        this.page3 = page3;
    }
}
