/*
 * Click handler that passes its fixed SettingsItem to the callback stored on the view holder.
 */
package com.mirivia.auptitpanier.screens.settings;

import android.view.View;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsItemViewHolder holder;
    public final SettingsItem item;

    @Override
    public final void onClick(View view) {
        // Reads the holder's callback at click time, so each click calls it once with item.
        this.holder.onActionClick.invoke(item);
    }

    public SettingsItemClickListener(SettingsItemViewHolder settingsItemViewHolder, SettingsItem settingsItem) {
        this.holder = settingsItemViewHolder;
        this.item = settingsItem;
    }
}
