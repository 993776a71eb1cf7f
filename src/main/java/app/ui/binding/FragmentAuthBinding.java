/*
 * Gives the auth screen typed access to its motion layout, its toolbar and three sub-screen
 * bindings, built through bind from the inflated fragment_auth root. bind finds each sub-screen by
 * id and binds it with its own binding class. The constructor then stores each object under two
 * fields: the one named after its layout id, and a second one that refers to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

public final class FragmentAuthBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FooterBinding headerBinding;
    public final ButtonBarBinding bodyBinding;
    public final PanelBinding footerBinding;
    public final MotionLayout motionLayout;
    public final ToolbarBinding toolbar;
    // The same views under their layout ids, as the auth screen reads them.
    public final ButtonBarBinding constraintLayoutPartHome;
    public final FooterBinding constraintLayoutPartConnexion;
    public final PanelBinding constraintLayoutPartSubscription;
    public final MotionLayout motionLayoutAuth;

    @Override
    public View getRoot() {
        return this.root;
    }

    public FragmentAuthBinding(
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
        // These are aliases, not copies: bodyBinding pairs with constraintLayoutPartHome,
        // headerBinding with constraintLayoutPartConnexion, and footerBinding with
        // constraintLayoutPartSubscription.
        this.constraintLayoutPartHome = bodyBinding;
        this.constraintLayoutPartConnexion = headerBinding;
        this.constraintLayoutPartSubscription = footerBinding;
        this.motionLayoutAuth = motionLayout;
    }

    /** Binds fragment_auth: the three sub-screens inside the motion layout, and the toolbar. */
    public static FragmentAuthBinding bind(View view) {
        MotionLayout motionLayout = view.findViewById(R.id.motionLayoutAuth);
        // View must be the layout's root because it is cast to ConstraintLayout; the argument
        // order puts the connexion part in headerBinding and the home part in bodyBinding.
        return new FragmentAuthBinding((ConstraintLayout) view,
            FooterBinding.bind(view.findViewById(R.id.constraintLayoutPartConnexion)),
            ButtonBarBinding.bind(view.findViewById(R.id.constraintLayoutPartHome)),
            PanelBinding.bind(view.findViewById(R.id.constraintLayoutPartSubscription)),
            motionLayout, ToolbarBinding.bind(view.findViewById(R.id.toolbar)));
    }
}
