/*
 * Builds and drives the profile screen's view layer. A static helper inflates the profile layout
 * and looks up every required view by id. The constructor then wires the toolbar, sets placeholder
 * names, and adds two handlers that pass long-presses and button clicks on to each registered
 * ProfileListener. It also hides the card and scan areas. After construction the owner pushes
 * state in through updateLoadButton, setSuspended and setUserNames, while the toolbar overrides
 * fix the title and which buttons appear.
 */
package app.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.ViewState;
import app.ui.base.ToolbarHolder;
import app.ui.binding.FragmentProfileBinding;
import app.ui.binding.RootLinearBinding;
import app.ui.binding.ToolbarBinding;

import common.util.DialogUtils;

import com.mirivia.auptitpanier.R;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileView extends ToolbarHolder<FragmentProfileBinding, ProfileView.ProfileListener> {
    /**
     * Inflates fragment_profile without attaching it, so the container only supplies layout
     * parameters. It then finds each child by id in a fixed order.
     */
    private static FragmentProfileBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        View viewRoot = layoutInflater.inflate(R.layout.fragment_profile, container, false);
        // Holds the id of the lookup in progress. It is reassigned before each findViewById so
        // that a failure can name the view that was missing.
        int id = R.id.buttonLoadStudentCard;
        MaterialButton loadCardButton = viewRoot.findViewById(R.id.buttonLoadStudentCard);
        FragmentProfileBinding profileBinding;
        // Binds every view of the profile layout; the first missing id ends in the exception below.
        bindViews: {
            if (loadCardButton != null) {
                id = R.id.constraintLayoutStudentCard;
                ConstraintLayout studentCardLayout = viewRoot.findViewById(R.id.constraintLayoutStudentCard);
                if (studentCardLayout != null) {
                    id = R.id.imageViewQRCode;
                    ImageView qrCodeImage = viewRoot.findViewById(R.id.imageViewQRCode);
                    if (qrCodeImage != null) {
                        id = R.id.imageViewStudentCard;
                        ImageView studentCardImage = viewRoot.findViewById(R.id.imageViewStudentCard);
                        if (studentCardImage != null) {
                            id = R.id.linearLayoutButtonScanStudentCard;
                            LinearLayout scanCardLayout = viewRoot.findViewById(R.id.linearLayoutButtonScanStudentCard);
                            if (scanCardLayout != null) {
                                id = R.id.progressBarStudentCardChargingPreview;
                                ProgressBar previewProgressBar = viewRoot.findViewById(R.id.progressBarStudentCardChargingPreview);
                                if (previewProgressBar != null) {
                                    id = R.id.screenUserSuspended;
                                    View suspendedView = viewRoot.findViewById(R.id.screenUserSuspended);
                                    if (suspendedView != null) {
                                        // The suspended screen must be a LinearLayout; any other
                                        // view type fails this cast with a ClassCastException
                                        // rather than the missing-view error.
                                        RootLinearBinding suspendedBinding = new RootLinearBinding((LinearLayout)suspendedView);
                                        id = R.id.scrollViewProfilInfo;
                                        ScrollView profileScrollView = viewRoot.findViewById(R.id.scrollViewProfilInfo);
                                        if (profileScrollView != null) {
                                            id = R.id.textViewFirstName;
                                            TextView firstNameText = viewRoot.findViewById(R.id.textViewFirstName);
                                            if (firstNameText != null) {
                                                id = R.id.textViewLastName;
                                                TextView lastNameText = viewRoot.findViewById(R.id.textViewLastName);
                                                if (lastNameText != null) {
                                                    id = R.id.toolbar;
                                                    View toolbarView = viewRoot.findViewById(R.id.toolbar);
                                                    if (toolbarView != null) {
                                                        // The toolbar is bound through its own
                                                        // ToolbarBinding rather than kept as a plain view
                                                        // reference.
                                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                        profileBinding = new FragmentProfileBinding((ConstraintLayout)viewRoot, loadCardButton, studentCardLayout, qrCodeImage, studentCardImage, scanCardLayout, previewProgressBar, suspendedBinding, profileScrollView, firstNameText, lastNameText, toolbarBinding);
                                                        Intrinsics.checkNotNullExpressionValue(profileBinding, "FragmentProfileBinding.i\u2026rent,\n        false\n    )");
                                                        // On success, control leaves the labelled block here
                                                        // and skips the throw below.
                                                        break bindViews;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only after a null lookup. For example, if textViewLastName is absent, id
            // still equals R.id.textViewLastName, and the message carries its full resource name.
            String resourceName = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // profileBinding is definitely assigned here, because the only exit from the block that
        // does not throw is the break.
        return profileBinding;
    }

    public ProfileView(LayoutInflater layoutInflater, ViewGroup container) {
        // Inflation is static because it must finish before the superclass constructor receives
        // the binding.
        super(inflateBinding(layoutInflater, container));
        // The toolbar is wired before any other view state is set.
        this.bindToolbar();
        // Null names make both labels show the firstname and lastname string resources until real
        // names arrive.
        this.setUserNames(null, null);
        ((FragmentProfileBinding)this.binding).leftIcon.setImageBitmap(null);
        ((FragmentProfileBinding)this.binding).rightIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                // Every registered listener receives the long-press, in iteration order.
                Iterator iterator = ProfileView.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((ProfileListener) iterator.next()).onCardLongClick();
                }

                // Returning true consumes the long-press, so the view does not also report a
                // normal click.
                return true;
            }
        });
        MaterialButton loadButton = ((FragmentProfileBinding)this.binding).button;
        Intrinsics.checkNotNullExpressionValue(loadButton, "binding.buttonLoadStudentCard");
        // The listener given to DialogUtils.setOnClickListener sends each click on to every ProfileListener.
        DialogUtils.setOnClickListener(loadButton, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Works the same way as the long-press handler, but calls onLoadCardClick instead.
                Iterator iterator = ProfileView.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((ProfileListener) iterator.next()).onLoadCardClick();
                }

            }
        });
        ViewGroup cardLayout = ((FragmentProfileBinding)this.binding).contentLayout;
        Intrinsics.checkNotNullExpressionValue(cardLayout, "binding.constraintLayoutStudentCard");
        // The card area starts hidden and takes no layout space.
        cardLayout.setVisibility(View.GONE);
        // The scan-card area is hidden and collapsed in the same way as the card area.
        LinearLayout scanLayout = ((FragmentProfileBinding)this.binding).linearPanel;
        Intrinsics.checkNotNullExpressionValue(scanLayout, "binding.linearLayoutButtonScanStudentCard");
        scanLayout.setVisibility(View.GONE);
        // A null state is not Loading, so the button starts enabled with the green tint.
        this.updateLoadButton(null);
    }

    /**
     * Supplies ToolbarHolder with the toolbar binding taken from the inflated layout.
     */
    @Override
    public ToolbarBinding getToolbarBinding() {
        ToolbarBinding toolbar = ((FragmentProfileBinding)this.binding).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        return toolbar;
    }

    public final void updateLoadButton(ViewState<Unit> button) {
        // XOR with true negates the instanceof test. Loading gives false, so the button is
        // disabled and tinted greyText; null, or any other state, enables it and tints it green.
        boolean isEnabled = button instanceof ViewState.Loading ^ true;
        Button enabledButton = ((FragmentProfileBinding)this.binding).button;
        Intrinsics.checkNotNullExpressionValue(enabledButton, "binding.buttonLoadStudentCard");
        enabledButton.setEnabled(isEnabled);
        MaterialButton tintedButton = ((FragmentProfileBinding)this.binding).button;
        Intrinsics.checkNotNullExpressionValue(tintedButton, "binding.buttonLoadStudentCard");
        // The enabled flag and the tint always change together, both keyed off the same boolean.
        tintedButton.setBackgroundTintList(ContextCompat.getColorStateList(this.getContext(), (isEnabled ? R.color.green : R.color.greyText)));
    }

    /**
     * Shows exactly one of the profile info scroll view and the suspended screen. True hides the
     * info and shows the suspended layout; false does the reverse.
     */
    public final void setSuspended(boolean suspended) {
        View scrollView = ((FragmentProfileBinding)this.binding).scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollViewProfilInfo");
        scrollView.setVisibility(suspended ^ true ? View.VISIBLE : View.GONE);
        RootLinearBinding statusBinding = ((FragmentProfileBinding)this.binding).statusBinding;
        Intrinsics.checkNotNullExpressionValue(statusBinding, "binding.screenUserSuspended");
        View statusRoot = statusBinding.root;
        Intrinsics.checkNotNullExpressionValue(statusRoot, "binding.screenUserSuspended.root");
        statusRoot.setVisibility(suspended ? View.VISIBLE : View.GONE);
    }

    /**
     * Each argument falls back independently. For example, a first name with a null last name
     * shows the given first name beside the lastname placeholder string.
     */
    public final void setUserNames(String firstname, String lastname) {
        TextView firstNameText = ((FragmentProfileBinding)this.binding).titleText;
        Intrinsics.checkNotNullExpressionValue(firstNameText, "binding.textViewFirstName");
        String text;
        if (firstname != null) {
            text = firstname;
        } else {
            Context context = this.getContext();
            text = context.getString(R.string.firstname);
        }

        firstNameText.setText(text);
        TextView lastNameText = ((FragmentProfileBinding)this.binding).subtitleText;
        Intrinsics.checkNotNullExpressionValue(lastNameText, "binding.textViewLastName");
        if (lastname != null) {
            text = lastname;
        } else {
            Context context = this.getContext();
            text = context.getString(R.string.lastname);
        }

        lastNameText.setText(text);
    }

    /**
     * The profile toolbar shows no back button but does show a right-hand button, as the two
     * overrides below fix.
     */
    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean hasRightButton() {
        return true;
    }

    /**
     * The title is looked up from the context on each call rather than cached.
     */
    @Override
    public String getTitle() {
        Context context = this.getContext();
        String title = context.getString(R.string.fragment_profile_toolbar_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026nt_profile_toolbar_title)");
        return title;
    }

    /**
     * Extends the toolbar listener, so an implementer receives the toolbar callbacks as well as
     * the card long-press and load-button events.
     */
    public interface ProfileListener extends ToolbarHolder.ToolbarListener {
        void onCardLongClick();

        void onLoadCardClick();
    }
}
