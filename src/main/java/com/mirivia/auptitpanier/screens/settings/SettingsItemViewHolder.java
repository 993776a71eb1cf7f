/*
 * RecyclerView row holder for a settings entry, keeping the row binding and the callback run when
 * the entry is chosen.
 */
package com.mirivia.auptitpanier.screens.settings;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;
    public final Function1<SettingsItem, Unit> onActionClick;

    public SettingsItemViewHolder(TitleBinding titleBinding, Function1<? super SettingsItem, Unit> onActionClick) {
        super(titleBinding.root);
        this.binding = titleBinding;
        // The unchecked cast only narrows the declared type, since a callback accepting a
        // supertype also accepts a SettingsItem.
        this.onActionClick = (Function1<SettingsItem, Unit>) onActionClick;
    }
}
