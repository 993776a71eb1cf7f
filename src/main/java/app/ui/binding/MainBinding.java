/*
 * Groups the auth screen's parts. Going by those classes' own comments, FooterBinding is the
 * sign-in section, ButtonBarBinding the home buttons and PanelBinding the sign-up section. A
 * MotionLayout and the toolbar complete it, and the whole is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FooterBinding headerBinding;
    public final ButtonBarBinding bodyBinding;
    public final PanelBinding footerBinding;
    public final MotionLayout motionLayout;
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    public MainBinding(
        ConstraintLayout root,
        FooterBinding headerBinding,
        ButtonBarBinding bodyBinding,
        PanelBinding footerBinding,
        MotionLayout motionLayout,
        ToolbarBinding toolbar) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.footerBinding = footerBinding;
        this.motionLayout = motionLayout;
        this.toolbar = toolbar;
    }
}
