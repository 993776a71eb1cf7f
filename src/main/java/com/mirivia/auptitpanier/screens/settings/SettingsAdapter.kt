/*
 * Shows settings rows on top of the booking-list adapter. For each position, the base class's
 * itemTypeAt and createHolder are asked first, and only positions they leave unhandled fall
 * through to SettingsItem handling. Settings rows use a TitleBinding that shows text, a start icon
 * and a click callback. The whole list is replaced through submitItems.
 */
package com.mirivia.auptitpanier.screens.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleBinding
import app.model.Booking
import app.booking.list.BookingListAdapter
import app.booking.list.TitleViewHolder
import com.mirivia.auptitpanier.R
import common.ui.extensions.setOnClick

internal class SettingsAdapter(private val onActionClick : (SettingsItem) -> Unit)
    : BookingListAdapter(NoOpAction) {
    
    companion object {
        /**
         * Returned only for positions that hold a SettingsItem.
         */
        private const val VIEWTYPE_SETTINGITEM = 5
    }
    
    /**
     * Passed to the base class as its booking action, so booking clicks do nothing here; settings
     * rows report through onActionClick instead.
     */
    object NoOpAction : (Booking) -> Unit {
        override fun invoke( booking : Booking ) {
            // nothing
        }
    }
    
    
    /**
     * A non-null type from the base class wins. Otherwise the item must be a SettingsItem, and any
     * other item throws IllegalStateException.
     */
    override fun getItemViewType( position : Int ) : Int {
        itemTypeAt( position )?.also { itemType ->
            return itemType
        }
        val itemAtPosition = items[position]
        return when ( itemAtPosition ) {
            is SettingsItem -> VIEWTYPE_SETTINGITEM
            else            -> throw IllegalStateException()
        }
    }
    
    override fun onCreateViewHolder(
        parent : ViewGroup,
        viewType : Int
    ) : RecyclerView.ViewHolder =
        createHolder( parent, viewType ) ?: when( viewType ) {
            // The same fallback order as getItemViewType: the base class builds its own holders,
            // and this branch builds holders only for the settings view type.
            VIEWTYPE_SETTINGITEM -> SettingsItemViewHolder(
                TitleBinding.inflate(
                    LayoutInflater.from( parent.context ), parent, false
                ),
                onActionClick
            )
            else                 -> throw IllegalStateException()
        }
    
    override fun onBindViewHolder( holder : RecyclerView.ViewHolder, position : Int ) {
        // The base binding runs first, and then the holder is specialised.
        super.onBindViewHolder( holder, position )
        when( holder ) {
            is SettingsItemViewHolder -> {
                // The cast holds because this holder type is created only for the settings view
                // type, which getItemViewType gives only to SettingsItem positions.
                val item = items[position] as SettingsItem
                holder.binding.root.text = holder.itemView.context.getString( item.titleRes )
                // The icon goes on the start side, and the zeros leave the other three sides
                // without a drawable.
                holder.binding.root.setCompoundDrawablesWithIntrinsicBounds( item.iconRes, 0, 0, 0 )
                holder.binding.root.setOnClick(SettingsItemClickListener(holder, item))
            }
            
            is TitleViewHolder       -> {
                holder.apply {
                    val color = ContextCompat.getColor( holder.itemView.context, R.color.greySecondaryText )
                    // The !! throws if the font resource cannot be loaded.
                    val typeface = ResourcesCompat.getFont( holder.itemView.context, R.font.roboto_regular )!!
                    applyStyle( 15f, color, typeface )
                }
            }
        }
    }
    
    override fun submitItems( items : List<Any> ) {
        // Every row is redrawn with no diffing, so each call rebinds the whole list.
        setItems( items )
        notifyDataSetChanged()
    }
}
