/*
 * Settings screen. It builds a SettingsView binding and a SettingsPage presenter, shows the
 * current user, and turns item clicks into browser pages, confirmation dialogs or navigation.
 * Clicks are only received between onStart and onStop. The export path starts in
 * ConfirmDialogListener mode 1, which either calls requestExport directly or requests storage
 * permission. In the second case, onRequestPermissionsResult calls requestExport once permission
 * is granted. The repository then reports the result, which is shown in a dialog.
 */
package com.mirivia.auptitpanier.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.booking.data.ShopRepository;
import app.model.AppSettings;
import app.model.user.User;
import app.role.Role;
import app.ui.ViewState;
import app.base.fragment.BaseFragment;
import app.ui.nav.NavHelper;
import app.ui.base.InflaterHolder;
import app.ui.base.ToolbarHolder;
import app.viewmodel.state.GDPRFeature;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirivia.auptitpanier.R;

import common.util.DialogUtils;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseFragment implements SettingsView.Listener {
    public static final int INITIAL_INDEX = 0;

    @Override
    public void onItemClicked(SettingsItem action) {
        Intrinsics.checkNotNullParameter(action, "action");

        // The branch is chosen by the SettingsItem ordinal, so reordering that enum's constants
        // changes which action each item runs.
        switch (action.ordinal()) {
            case 0:
                Intent contactUsIntent = new Intent("android.intent.action.VIEW");
                // These extras match what a custom-tabs builder sets. A browser that supports
                // custom tabs opens the page in a tab, and other apps treat the intent as a plain
                // VIEW.
                if (!contactUsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle contactUsBundle = new Bundle();
                    contactUsBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    contactUsIntent.putExtras(contactUsBundle);
                }
                contactUsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                contactUsIntent.putExtras(new Bundle());
                contactUsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Context contextContactUs = this.requireContext();
                // Opens a fixed contact page; the next branch opens a fixed home page in the same
                // way.
                Uri contactUsDataUri = Uri.parse("" +
                        "https://portal.organisation.example/accueil/contact/");
                contactUsIntent.setData(contactUsDataUri);
                contextContactUs.startActivity(contactUsIntent, null);
                return;
            case 1:
                Intent whoAreWeIntent = new Intent("android.intent.action.VIEW");
                if (!whoAreWeIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle whoAreWeBundle = new Bundle();
                    whoAreWeBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    whoAreWeIntent.putExtras(whoAreWeBundle);
                }
                whoAreWeIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                whoAreWeIntent.putExtras(new Bundle());
                whoAreWeIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Context context = this.requireContext();
                Uri uri = Uri.parse("http://www.organisation.example");
                whoAreWeIntent.setData(uri);
                context.startActivity(whoAreWeIntent, null);
                return;
            case 2:
                Context disconnectContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(disconnectContext, "requireContext()");
                MaterialDialog disconnectDialog = new MaterialDialog(disconnectContext, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                disconnectDialog.title(R.string.action_disconnect,
                        null);
                disconnectDialog.message(null,
                        "Souhaitez-vous vraiment vous déconnecter?",
                        null);
                // Only the positive button acts, running the sign-out in ConfirmDialogListener
                // mode 0; cancel just closes the dialog.
                disconnectDialog.positiveButton(R.string.action_disconnect, null, new ConfirmDialogListener(0, this));
                disconnectDialog.negativeButton(
                        android.R.string.cancel, null, null);
                disconnectDialog.show();
                return;
            case 3:
                Context downloadContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(downloadContext, "requireContext()");
                MaterialDialog downloadDialog = new MaterialDialog(downloadContext, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                downloadDialog.title(null,
                        "Informations du compte");
                downloadDialog.message(null,
                        "Souhaitez-vous télécharger une copie de toutes les informations associées" +
                                " à votre compte?", null);
                downloadDialog.negativeButton(android.R.string.cancel, null, null);
                // The download button runs ConfirmDialogListener mode 1, which checks storage
                // permission before exporting.
                downloadDialog.positiveButton(R.string.download, null, new ConfirmDialogListener(1, this));
                downloadDialog.show();
                return;
            case 4:
                // Throws if the presenter has not been created. The cast relies on createPresenter
                // returning a SettingsPage.
                Intrinsics.checkNotNull(this.presenter);
                ((SettingsPage)
                        this.presenter).navController.navigate(R.id.action_SettingsFragment_to_DeleteAccountFragment, null);
                return;
            case 5:
                ViewState reviewState = getMainViewModel().appSettingsHolder.appSettings.getValue();
                // Nothing happens unless the app settings are fetched and include a feedback URL.
                // Example: while they are still Loading, the click is ignored.
                if (!(reviewState instanceof ViewState.Fetched)) {
                    return;
                }

                AppSettings settings = (AppSettings) ((ViewState.Fetched) reviewState).value;
                if (settings == null || settings.shopFeedbackURL == null) return;
                Intent feedbackIntent = new Intent("android.intent.action.VIEW");
                if (!feedbackIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle feedbackBundle = new Bundle();
                    feedbackBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    feedbackIntent.putExtras(feedbackBundle);
                }
                feedbackIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                feedbackIntent.putExtras(new Bundle());
                feedbackIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Context feedbackContext = this.requireContext();
                // Reads the same fetched settings value that was null-checked above.
                Uri feedbackUri = Uri.parse(((AppSettings) ((ViewState.Fetched) reviewState).
                        value).shopFeedbackURL);
                feedbackIntent.setData(feedbackUri);
                feedbackContext.startActivity(feedbackIntent, null);
                return;
            case 6:
                ViewState userState = getMainViewModel().userHolder.user.getValue();
                if (!(userState instanceof ViewState.Fetched)) {
                    return;
                }

                User user = (User) ((ViewState.Fetched) userState).value;
                // Only a distributor with a shopId navigates. That id is passed as the "shopId"
                // argument to the shop-days screen; any other user's click does nothing.
                if (user != null && user.role == Role.DISTRIBUTOR) {
                    String userShopId = ((User) ((ViewState.Fetched) userState).value).shopId;
                    if (userShopId != null) {
                        SettingsPage helper = ((SettingsPage) presenter);
                        Intrinsics.checkNotNull(helper);
                        Intrinsics.checkNotNullParameter(userShopId, "shopId");

                        NavController navController = helper.navController;
                        Intrinsics.checkNotNullParameter(userShopId, "shopId");
                        navController.navigate(R.id.action_SettingsFragment_to_AdminShopDaysFragment,
                                BundleKt.bundleOf(new kotlin.Pair<>("shopId", userShopId)));
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers as a listener here and unregisters in onStop, so clicks on a
        // stopped screen are not delivered.
        Intrinsics.checkNotNull(viewBinding);
        ((SettingsView) viewBinding).listeners.add(this);
    }

    @Override
    public void onStop() {
        Intrinsics.checkNotNull(viewBinding);
        ((SettingsView) viewBinding).listeners.remove(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Observing with the view lifecycle owner drops the observer when the view is destroyed.
        // Every state other than Fetched renders with a null user.
        getMainViewModel().userHolder.user.observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object o) {
                ViewState userState = (ViewState) o;
                if (userState instanceof ViewState.Fetched) {
                    Intrinsics.checkNotNull(viewBinding);
                    ((SettingsView) viewBinding).render(((User) (((ViewState.Fetched) userState).value)));
                } else {
                    Intrinsics.checkNotNull(viewBinding);
                    ((SettingsView) viewBinding).render(null);
                }
            }
        });
    }

    @Override
    public NavHelper createPresenter() {
        // Other methods cast presenter to SettingsPage, so changing this return type would break
        // those casts.
        return new SettingsPage(this);
    }

    @Override
    public ToolbarHolder createViewBinding(LayoutInflater inflater,
                                           ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        InflaterHolder inflaterHolder = this.getCompositionRoot().getInflaterHolder();
        // The view is inflated with the composition root's inflater, not the inflater passed in.
        return new SettingsView(inflaterHolder.layoutInflater, container);
    }

    public final void requestExport() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            // Permission is checked again because this method is also called from
            // onRequestPermissionsResult. Without permission or a context, it returns silently.
            if (DialogUtils.checkStoragePermission(context)) {
                // The toast appears before the export runs, since the result only arrives later in
                // the callback.
                Toast.makeText(context, context.getString(R.string.pleas_wait), Toast.LENGTH_SHORT).show();
                GDPRFeature gdprHolder = getMainViewModel().gdprHolder;
                ShopRepository provider = getCompositionRoot().getStorage();
                Intrinsics.checkNotNullParameter(provider, "provider");
                Objects.requireNonNull(gdprHolder);
                provider.exportAccountData(
                        result -> {
                            Intrinsics.checkNotNullParameter(result, "result");
                            // The context is read again inside the callback, because the fragment
                            // may have been detached before the export finished; in that case no
                            // dialog appears.
                            Context dialogContext = SettingsFragment.this.getContext();
                            if (dialogContext != null) {
                                Intrinsics.checkNotNullExpressionValue(dialogContext, "it");
                                MaterialDialog alertDialog = new MaterialDialog(dialogContext, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                                alertDialog.title(null,
                                        "Infos");

                                String message;
                                if (result instanceof ShopRepository.Result.Success) {
                                    // On success the data is a File, and the message shows its
                                    // name.
                                    String name = ((File) ((ShopRepository.Result.Success) result).data).getName();
                                    message = "Un fichier .zip nommé '" + name +
                                            "' se trouve dans vos téléchargements.";
                                } else
                                    if (result instanceof ShopRepository.Result.Failure) {

                                        Throwable exception = ((ShopRepository.Result.Failure) result).exception;
                                        // On failure the exception's localized message is shown,
                                        // or a generic error string if that message is null.
                                        message = exception.getLocalizedMessage();
                                        if (message == null) {
                                            message = dialogContext.getString(R.string.an_error_has_occured);
                                            Intrinsics.checkNotNullExpressionValue(message, "it.getString(R.string.an_error_has_occured)");
                                        }
                                    } else {
                                        // Any Result subtype other than Success or Failure ends
                                        // here with an exception.
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }

                                alertDialog.message(null,
                                        message, null);
                                alertDialog.positiveButton(android.R.string.ok,
                                        null, null);
                                alertDialog.show();
                            }
                            return kotlin.Unit.INSTANCE;
                        });

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                   int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only the code used by ConfirmDialogListener is handled. An interrupted request delivers
        // an empty grantResults array, which counts as not granted, so the export does not start.
        if (requestCode == 645) {
            boolean granted = !(grantResults.length == 0);
            if (granted && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestExport();
            }
        }
    }
}
