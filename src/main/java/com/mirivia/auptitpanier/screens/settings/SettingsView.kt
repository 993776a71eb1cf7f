/*
 * Builds the settings screen: a toolbar with a close icon over a list backed by SettingsAdapter,
 * with spacing and borders set through DividerSizesBuilder. A click on a row is passed to each
 * registered Listener. render(user) turns every SettingsItem into a flat list of upper-cased group
 * header strings, each followed by its items. Which groups appear depends on whether a user is
 * given and on that user's role.
 */
package com.mirivia.auptitpanier.screens.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.ListPanelBinding
import app.ui.binding.ToolbarBinding
import app.model.user.User
import app.role.Role
import app.ui.DividerSizesBuilder
import app.ui.base.ToolbarHolder
import com.mirivia.auptitpanier.R
import common.ui.extensions.dpToPx
import common.ui.extensions.initBuilder
import app.sizing.SizeSpec
import java.util.Locale

class SettingsView(
    layoutInflater : LayoutInflater,
    parent : ViewGroup?
) : ToolbarHolder<ListPanelBinding, SettingsView.Listener>(
    ListPanelBinding.inflate(layoutInflater, parent, false)
) {
    
    interface Listener : ToolbarHolder.ToolbarListener {
        fun onItemClicked( action : SettingsItem )
    }
    
    init {
        // The toolbar is set up before the back button's image is swapped for the close icon.
        setupToolbar()
        binding.toolbar.backButton.setImageResource(R.drawable.close_icon)
        binding.recyclerView.apply {
            // The listeners collection is read at click time, so listeners added after
            // construction still receive clicks.
            adapter = SettingsAdapter {
                for( listener in listeners ) {
                    listener.onItemClicked( it )
                }
            }
            addItemDecoration(
                DividerSizesBuilder()
                    .apply {
                        initBuilder(context)
                        // Key 0 gets a fixed top space of 36 dp.
                        putTop(0, SizeSpec.FixedSize(context.dpToPx(36f)))
                        // Key 5 is the same value SettingsAdapter uses for its settings row view
                        // type.
                        putTop(
                            5,
                            SizeSpec.DrawableSize(
                                ContextCompat.getDrawable(context, R.drawable.background_top_border)!!
                            )
                        )
                        putBottom(
                            5,
                            SizeSpec.DrawableSize(
                                ContextCompat.getDrawable(context, R.drawable.background_bottom_border)!!
                            )
                        )
                        val paddedBottom = SizeSpec.DrawableSize(
                            ContextCompat.getDrawable(context, R.drawable.background_bottom_border_with_extra_padding)!!
                        )
                        // Keeps any existing map and adds or overwrites the entry for key 5 with
                        // the extra-padded bottom border.
                        lastDecorations = (lastDecorations ?: HashMap()).apply { put(5, paddedBottom) }
                        // Keys without their own entry get 12 dp above and 12 dp below.
                        defaultTopSpec = SizeSpec.FixedSize(
                            context.dpToPx(12f)
                        )
                        defaultBottomSpec = defaultTopSpec
                        dividerSpec = SizeSpec.DrawableSize(
                            ContextCompat.getDrawable(context, R.drawable.background_divider_border_margin_left)!!
                        )
                    }
                    .build()
            )
        }
    }
    
    override fun hasBackButton() : Boolean = true
    override fun hasRightButton() : Boolean = false
    override fun getTitle() : String = context.getString(R.string.settings)
    override fun getToolbarBinding() : ToolbarBinding = this.binding.toolbar
    
    fun render( user: User? ) {
        // The cast holds because init always installs a SettingsAdapter.
        val adapter = binding.recyclerView.adapter as SettingsAdapter
        // groupBy keeps groups in the order their first item appears among the enum values, and
        // flatMap lays each kept group out as header then items. Any group key not matched below
        // is dropped.
        adapter.submitItems(
            SettingsItem.values()
                .groupBy { it.groupRes }
                .flatMap { group ->
                    when(group.key) {
                        R.string.action_setting_groupset_shop -> {
                            // A null user gives a null role, which is not DISTRIBUTOR, so the shop
                            // group is hidden both for signed-out users and for other roles.
                            if( user?.role == Role.DISTRIBUTOR ) listOf( context.getString(group.key).uppercase(Locale.getDefault()) ) + group.value
                            else emptyList()
                        }
                        R.string.action_setting_groupset_my_account -> {
                            // A signed-in user sees the account group. Suspended users lose
                            // AskForUserInfo (the data export). Because the when must be
                            // exhaustive, a new SettingsItem must be handled here.
                            if( user != null ) listOf( context.getString(group.key).uppercase(Locale.getDefault()) ) + group.value.filterNot {
                                when(it) {
                                    // Example: for a suspended user this yields true, so
                                    // AskForUserInfo is filtered out while the other six items
                                    // stay.
                                    SettingsItem.AskForUserInfo       -> user.isSuspended
                                    SettingsItem.AssistanceAndContact -> false
                                    SettingsItem.MentionsLegales      -> false
                                    SettingsItem.Disconnect           -> false
                                    SettingsItem.DeleteUser           -> false
                                    SettingsItem.ShopFeedback         -> false
                                    SettingsItem.ShopBookings         -> false
                                }
                            } else emptyList()
                        }
                        R.string.action_setting_groupset_support -> {
                            // Shown whether or not a user is given.
                            listOf( context.getString(group.key).uppercase(Locale.getDefault()) ) + group.value
                        }
                        else -> emptyList()
                    }
                }
        )
    }
    
}
