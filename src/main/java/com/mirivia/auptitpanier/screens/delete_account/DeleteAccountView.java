/*
 * Builds the delete-account screen. The constructor inflates the layout, checks its required child
 * views into a binding, binds the shared toolbar and wires two inputs to the registered listeners.
 * The red action button reports onDeleteConfirmed and the title card reports onCancel. The view
 * only notifies; deletion and navigation are left to whoever listens. The overrides below give the
 * toolbar a back button, no right button and the delete-account string as its title.
 */
package com.mirivia.auptitpanier.screens.delete_account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.binding.FragmentUserDeleteAccountBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.base.ToolbarHolder;
import common.util.DialogUtils;

import com.mirivia.auptitpanier.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountView extends ToolbarHolder<FragmentUserDeleteAccountBinding, DeleteAccountView.DeleteAccountListener> {

    /**
     * Callbacks for the screen's two choices, added to the toolbar callbacks inherited from
     * ToolbarHolder.
     */
    public interface DeleteAccountListener extends ToolbarHolder.ToolbarListener {
        void onDeleteConfirmed();
        void onCancel();
    }

    public DeleteAccountView(LayoutInflater layoutInflater,
                             ViewGroup parent) {
        // createBinding is static because it must run before super. It throws rather than return a
        // partial binding.
        super(createBinding(layoutInflater, parent));

        bindToolbar();

        final ViewGroup layout = binding.buttonDeleteMyAccount.constraintLayout;
        // Tinting a mutated copy of the background turns this action button red for this
        // destructive action without a separate layout; other action buttons stay as they are.
        layout.getBackground().mutate().setTint(ContextCompat.getColor(getContext(), R.color.red));

        // The callback is a Kotlin Function0, so it must return Unit.INSTANCE. Every registered
        // listener is told in turn, so two listeners mean two onDeleteConfirmed calls from one
        // press.
        DialogUtils.setActionButton(
                binding.buttonDeleteMyAccount,
                getContext().getString(R.string.delete_my_account),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        for (DeleteAccountListener listener : listeners) {
                            listener.onDeleteConfirmed();
                        }

                        return Unit.INSTANCE;
                    }
                });

        // A tap on the title card counts as cancelling and is passed to all listeners the same
        // way.
        DialogUtils.setOnClickListener(binding.cardTitle,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        for (DeleteAccountListener listener : listeners) {
                            listener.onCancel();
                        }
                    }
                }
        );
    }

    /**
     * Looks up the required views one at a time and updates id before each lookup, so when one is
     * missing id still holds that view's id. For example, if the cancel text view is absent, the
     * nested checks stop with id equal to textViewCancelDeleteAccount, and the exception names
     * that resource.
     */
    private static FragmentUserDeleteAccountBinding createBinding(LayoutInflater layoutInflater,
                                              ViewGroup parent) {
        View rootView =
                layoutInflater.inflate(R.layout.fragment_user_delete_account, parent, false);
        int id = R.id.buttonDeleteMyAccount;
        View button = rootView.findViewById(id);
        if (button != null) {
            ProgressBinding buttonBinding = ProgressBinding.bind(button);
            id = R.id.constraintLayoutContent;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout != null) {
                id = R.id.textViewCancelDeleteAccount;
                TextView textView = rootView.findViewById(id);
                if (textView != null) {
                    id = R.id.toolbar;
                    View view = rootView.findViewById(id);
                    if (view != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(view);
                        return new FragmentUserDeleteAccountBinding((ConstraintLayout) rootView, buttonBinding, linearLayout,
                                textView, toolbarBinding);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ToolbarBinding getToolbarBinding() {
        return binding.cardFooter;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.delete_my_account);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }
}
