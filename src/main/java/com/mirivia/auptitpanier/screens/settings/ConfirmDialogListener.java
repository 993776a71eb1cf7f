/*
 * Positive-button callback shared by two settings dialogs. The mode fixed at construction selects
 * the action: 0 signs the user out and returns to the news tab, and 1 starts the account-data
 * export.
 */
package com.mirivia.auptitpanier.screens.settings;

import android.content.Context;

import app.tabs.TabsView;
import app.ui.nav.NavHelper;
import app.usecase.UserUseCase;
import app.viewmodel.MainViewModel;
import app.viewmodel.state.UserAuthenticatedFeature;

import androidx.lifecycle.MutableLiveData;

import com.afollestad.materialdialogs.MaterialDialog;

import common.util.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogListener extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    /**
     * SettingsFragment builds this with 0 for the disconnect dialog and 1 for the download dialog.
     */
    public final int mode;
    public final SettingsFragment owner;

    public ConfirmDialogListener(int mode, SettingsFragment owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(MaterialDialog dialog) {
        final Context context;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "it");
                SettingsFragment settingsFragment = owner;

                MainViewModel mainViewModel = settingsFragment.getMainViewModel();
                UserUseCase userUseCase = settingsFragment.getCompositionRoot().getUserUseCase();
                Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
                UserAuthenticatedFeature authenticatedFeature = mainViewModel.profileHolder;
                Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
                userUseCase.provider.signOut();
                // After the provider signs out, the profile feature is asked to fetch again, so
                // the profile LiveData reflects the signed-out user.
                authenticatedFeature.fetchUserAuthenticatedFirstTime(userUseCase, true);

                MutableLiveData<TabsView.Tab> messageData = settingsFragment.getMainViewModel().requestedTab;

                // Selecting the news tab before going back leaves the main screen on news rather
                // than on the settings tab.
                messageData.setValue(TabsView.Tab.NEWS);

                NavHelper helper = settingsFragment.presenter;
                // With no presenter there is no back navigation; the sign-out itself has already
                // happened.
                if (helper != null) {
                    helper.handleBack();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "it");
                settingsFragment = owner;
                // A fragment that is no longer attached returns null here, and the dialog then
                // does nothing.
                context = settingsFragment.getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    // With permission already granted, the export starts at once. Otherwise the
                    // system request is made, and the export only starts if the user grants it.
                    boolean granted = DialogUtils.checkStoragePermission(context);
                    if (granted) {
                        settingsFragment.requestExport();
                    } else {
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        // Result comes back through SettingsFragment.onRequestPermissionsResult with the same code 645.
                        settingsFragment.requestPermissions(permissions, 645);
                    }
                }
                return Unit.INSTANCE;
        }
        // SettingsFragment only builds modes 0 and 1; any other value reaches this throw, which
        // raises a NullPointerException.
        throw null;
    }
}
