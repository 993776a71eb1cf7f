package com.mirivia.auptitpanier.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.NavController;

import app.booking.data.ShopRepository;
import app.model.AppSettings;
import app.model.user.User;
import app.role.Role;
import c.b.a.a.settings.SettingsItem;
import c.b.a.a.settings.SettingsPage;
import app.shop.base.screens.settings.SettingsView;
import app.ui.ViewState;
import app.base.fragment.BaseFragment;
import app.ui.nav.NavHelper;
import app.ui.base.InflaterHolder;
import app.ui.base.ToolbarHolder;
import app.viewmodel.state.ErrorStateHolder;

import com.mirivia.auptitpanier.R;

import java.io.File;
import java.util.Objects;

import v.p.r;

import z.q.c.j;

public final class SettingsFragment extends BaseFragment implements SettingsView.Listener {
    public static final int INITIAL_INDEX = 0;

    @Override
    public void onItemClicked(SettingsItem action) {
        j.e(action, "action");

        // Ordinal order of SettingsItem decides which branch runs; reordering the enum changes the
        // actions.
        switch (action.ordinal()) {
            case 0:
                Intent contactUsIntent = new Intent("android.intent.action.VIEW");
                // Adding a null session binder marks the intent as a custom tab even without a
                // bound service.
                if (!contactUsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle contactUsBundle = new Bundle();
                    contactUsBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    contactUsIntent.putExtras(contactUsBundle);
                }
                contactUsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                contactUsIntent.putExtras(new Bundle());
                contactUsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                v.d.a.b contactUsTab = new v.d.a.b(contactUsIntent, null);
                Context contextContactUs = this.X0();
                Uri contactUsDataUri = Uri.parse("" +
                        "https://portal.organisation.example/accueil/contact/");
                contactUsTab.a.setData(contactUsDataUri);
                contextContactUs.startActivity(contactUsTab.a, null);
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
                v.d.a.b whoAreWeTab = new v.d.a.b(whoAreWeIntent, null);
                Context context = this.X0();
                Uri uri = Uri.parse("http://www.organisation.example");
                whoAreWeTab.a.setData(uri);
                context.startActivity(whoAreWeTab.a, null);
                return;
            case 2:
                Context disconnect = this.X0();
                j.d(disconnect, "requireContext()");
                c.a.a.e disconnectDialog = new c.a.a.e(disconnect, null, 2);
                c.a.a.e.f(disconnectDialog, R.string.action_disconnect,
                        null, 2);
                c.a.a.e.b(disconnectDialog, null,
                        "Souhaitez-vous vraiment vous déconnecter?",
                        null, 5);
                // Sign-out runs only from the confirm button, through ConfirmDialogListener mode
                // 0.
                c.a.a.e.d(disconnectDialog, R.string.action_disconnect, null, new ConfirmDialogListener(0, this), 2);
                c.a.a.e.c(disconnectDialog,
                        android.R.string.cancel, null, null, 6);
                disconnectDialog.show();
                return;
            case 3:
                Context download = this.X0();
                j.d(download, "requireContext()");
                c.a.a.e downloadDialog = new c.a.a.e(download, null, 2);
                c.a.a.e.f(downloadDialog, null,
                        "Informations du compte", 1);
                c.a.a.e.b(downloadDialog, null,
                        "Souhaitez-vous télécharger une copie de toutes les informations associées" +
                                " à votre compte?", null, 5);
                c.a.a.e.c(downloadDialog, android.R.string.cancel, null, null, 6);
                // Mode 1 checks storage permission before exporting.
                c.a.a.e.d(downloadDialog, R.string.download, null, new ConfirmDialogListener(1, this), 2);
                downloadDialog.show();
                return;
            case 4:
                j.c(this.presenter);
                ((SettingsPage)
                        this.presenter).navController.e(R.id.action_SettingsFragment_to_DeleteAccountFragment, null);
                return;
            case 5:
                ViewState reviewState = getMainViewModel().reviewHolder.reviews.d();
                if (!(reviewState instanceof ViewState.Fetched)) {
                    return;
                }

                AppSettings settings = (AppSettings) ((ViewState.Fetched) reviewState).value;
                // Nothing opens when settings are missing or carry no feedback URL.
                if (settings == null || settings.shopFeedbackUrl == null) return;
                Intent feedbackIntent = new Intent("android.intent.action.VIEW");
                if (!feedbackIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle feedbackBundle = new Bundle();
                    feedbackBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    feedbackIntent.putExtras(feedbackBundle);
                }
                feedbackIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                feedbackIntent.putExtras(new Bundle());
                feedbackIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Context feedback = this.X0();
                Uri permissionUri = Uri.parse(((AppSettings) ((ViewState.Fetched) reviewState).
                        value).shopFeedbackUrl);
                feedbackIntent.setData(permissionUri);
                feedback.startActivity(feedbackIntent, null);
                return;
            case 6:
                ViewState shopState = getMainViewModel().shopHolder.shop.d();
                if (!(shopState instanceof ViewState.Fetched)) {
                    return;
                }

                User storeUserData = (User) ((ViewState.Fetched) shopState).value;
                // Only distributors with a shop id can open the shop-days screen; others silently
                // do nothing.
                if (storeUserData != null && storeUserData.role == Role.DISTRIBUTOR) {
                    String shop = ((User) ((ViewState.Fetched) shopState).value).shopId;
                    if (shop != null) {
                        SettingsPage helper = ((SettingsPage) presenter);
                        j.c(helper);
                        j.e(shop, "shopId");

                        NavController navController = helper.navController;
                        j.e(shop, "shopId");
                        navController.e(R.id.action_SettingsFragment_to_AdminShopDaysFragment,
                                v.i.b.e.d(new z.e<>("shopId", shop)));
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void O0() {
        super.O0();
        // Listener is added on start and removed on stop so clicks reach only a visible fragment.
        j.c(viewBinding);
        ((SettingsView) viewBinding).listeners.add(this);
    }

    @Override
    public void P0() {
        j.c(viewBinding);
        ((SettingsView) viewBinding).listeners.remove(this);
        super.P0();
    }

    @Override
    public void Q0(View view, Bundle bundle) {
        j.e(view, "view");
        super.Q0(view, bundle);

        // Bound to the view lifecycle owner, so the observer ends with the view, not the fragment.
        getMainViewModel().shopHolder.shop.e(k0(), new r() {

            @Override
            public void h(Object o) {
                ViewState shopState = (ViewState) o;
                if (shopState instanceof ViewState.Fetched) {
                    j.c(viewBinding);
                    ((SettingsView) viewBinding).render(((User) (((ViewState.Fetched) shopState).value)));
                } else {
                    j.c(viewBinding);
                    ((SettingsView) viewBinding).render(((User) null));
                }
            }
        });
    }

    @Override
    public NavHelper createPresenter() {
        return new SettingsPage(this);
    }

    @Override
    public ToolbarHolder createViewBinding(LayoutInflater inflater,
                                           ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        InflaterHolder inflaterHolder = this.getCompositionRoot().getInflaterHolder();
        return new SettingsView(inflaterHolder.layoutInflater, container);
    }

    /**
     * Exports account data; does nothing if detached or without storage permission.
     */
    public final void requestExport() {
        Context context = V();
        if (context != null) {
            j.d(context, "it");
            if (c.a.a.f.v0(context)) {
                Toast.makeText(context, context.getString(R.string.pleas_wait), 0).show();
                ErrorStateHolder errorHolder = getMainViewModel().errorHolder;
                ShopRepository provider = getCompositionRoot().storage.appCompositionRoot.storage;
                j.e(provider, "provider");
                Objects.requireNonNull(errorHolder);
                provider.exportAccountData(
                        result -> {
                            j.e(result, "result");
                            // Reads the context again in the callback since the fragment may have
                            // detached while exporting.
                            Context dialogContext = SettingsFragment.this.V();
                            if (dialogContext != null) {
                                j.d(dialogContext, "it");
                                c.a.a.e alertDialog = new c.a.a.e(dialogContext, null, 2);
                                c.a.a.e.f(alertDialog, null,
                                        "Infos", 1);

                                String message;
                                if (result instanceof ShopRepository.Result.Success) {
                                    String name = ((File) ((ShopRepository.Result.Success) result).data).getName();
                                    message = "Un fichier .zip nommé '" + name +
                                            "' se trouve dans vos téléchargements.";
                                } else
                                    if (result instanceof ShopRepository.Result.Failure) {

                                        Throwable exception = ((ShopRepository.Result.Failure) result).exception;
                                        message = exception.getLocalizedMessage();
                                        // Falls back to a generic message when the exception has
                                        // no text.
                                        if (message == null) {
                                            message = dialogContext.getString(R.string.an_error_has_occured);
                                            j.d(message, "it.getString(R.string.an_error_has_occured)");
                                        }
                                    } else {
                                        // Result has only the Success and Failure cases; any other
                                        // subtype is treated as impossible.
                                        throw new z.d();
                                    }

                                c.a.a.e.b(alertDialog, null,
                                        message, null, 5);
                                c.a.a.e.d(alertDialog, android.R.string.ok,
                                        null, null, 6);
                                alertDialog.show();
                            }
                            return z.l.a;
                        });

            }
        }
    }

    @Override
    public void L0(int requestCode, String[] permissions,
                   int[] grantResults) {
        j.e(permissions, "permissions");
        j.e(grantResults, "grantResults");
        // 645 matches the request code passed in ConfirmDialogListener; the export runs only if
        // the first result is granted (0).
        if (requestCode == 645) {
            boolean granted = !(grantResults.length == 0);
            if (granted && grantResults[0] == 0) {
                requestExport();
            }
        }
    }
}
