/*
 * Lists the fixed settings entries. Each one pairs an icon, a title and a group heading as Android
 * resource ids, and entries that share a groupRes belong under the same heading.
 */
package com.mirivia.auptitpanier.screens.settings;

import com.mirivia.auptitpanier.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Declaration order sets ordinal(): the two support entries come first, then the three account
 * entries, then the two shop entries. Icons are reused: ShopFeedback shares the contact icon and
 * ShopBookings the ask-info icon.
 */
public enum SettingsItem {
    AssistanceAndContact(R.drawable.setting_contact, R.string.action_setting_title_assistance_and_contact, R.string.action_setting_groupset_support),
    MentionsLegales(R.drawable.setting_legal_notices, R.string.action_setting_title_mentions_legales, R.string.action_setting_groupset_support),
    Disconnect(R.drawable.setting_disconnect, R.string.action_disconnect, R.string.action_setting_groupset_my_account),
    AskForUserInfo(R.drawable.setting_ask_info, R.string.action_setting_title_ask_for_user_info, R.string.action_setting_groupset_my_account),
    DeleteUser(R.drawable.setting_delete_user, R.string.action_setting_title_delete_user, R.string.action_setting_groupset_my_account),
    ShopFeedback(R.drawable.setting_contact, R.string.action_setting_title_shop_opinion, R.string.action_setting_groupset_shop),
    ShopBookings(R.drawable.setting_ask_info, R.string.action_setting_title_shop_bookings, R.string.action_setting_groupset_shop);

    /**
     * Companion has no members, so this field exists only as a static holder.
     */
    public static final Companion Companion = new Companion(null);
    public final int iconRes;
    public final int titleRes;
    public final int groupRes;

    SettingsItem(int iconRes, int titleRes, int groupRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.groupRes = groupRes;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
