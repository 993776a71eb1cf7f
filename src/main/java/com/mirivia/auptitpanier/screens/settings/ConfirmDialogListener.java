package com.mirivia.auptitpanier.screens.settings;

import android.content.Context;

import c.b.a.a.settings.SettingsPage;
import app.tabs.TabsView;
import app.ui.nav.NavHelper;
import app.usecase.UserUseCase;
import app.viewmodel.MainViewModel;
import app.viewmodel.state.UserAuthenticatedFeature;

import v.p.q;

import z.q.b.l;
import z.q.c.j;
import z.q.c.k;

/**
 * Dialog callback for the settings screen: mode 0 signs out, mode 1 starts the account export;
 * owner must be a SettingsFragment.
 */
public final class ConfirmDialogListener extends k implements l<c.a.a.e, z.l> {
    public final int mode;
    public final Object owner;

    public ConfirmDialogListener(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final z.l f(c.a.a.e dialog) {
        final Context context;

        switch (mode) {
            case 0:
                j.e(dialog, "it");
                SettingsFragment settingsFragment = ((SettingsFragment) owner);

                MainViewModel mainViewModel = settingsFragment.getMainViewModel();
                UserUseCase userUseCase = settingsFragment.getCompositionRoot().getUserUseCase();
                j.e(userUseCase, "userUseCase");
                UserAuthenticatedFeature authenticatedFeature = mainViewModel.profileHolder;
                j.e(userUseCase, "userUseCase");
                userUseCase.provider.signOut();
                // Refetches the profile after sign-out so observers see the signed-out state and
                // drop user streams.
                authenticatedFeature.fetchUserAuthenticated(userUseCase, true);

                q messageData = settingsFragment.getMainViewModel().messages;

                // Sets the value synchronously so the news tab is chosen before navigating back.
                messageData.k(TabsView.Tab.NEWS);

                NavHelper helper = ((SettingsPage) settingsFragment.presenter);
                if (helper != null) {
                    helper.handleBack();
                }
                return z.l.a;
            case 1:
                j.e(dialog, "it");
                settingsFragment = ((SettingsFragment) owner);
                context = settingsFragment.V();
                if (context != null) {
                    j.d(context, "it");
                    boolean granted = c.a.a.f.v0(context);
                    if (granted) {
                        settingsFragment.requestExport();
                    } else {
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        // Result comes back through SettingsFragment.L0 with the same code 645.
                        settingsFragment.V0(permissions, 645);
                    }
                }
                return z.l.a;
        }
        // Any other mode is unsupported and fails with a NullPointerException.
        throw null;
    }
}
