/*
 * Shows a shop's detail page as a RecyclerView list that extends the booking list adapter, so
 * booking rows and shop rows can sit in one list. Each item is checked against the base adapter
 * first, and only when the base does not claim it is it matched to one of the ShopDetailInfo kinds
 * below. That kind sets the view type, and the view type picks which holder is inflated and how it
 * is bound.
 */
package app.ui.holder

import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.model.Booking
import app.booking.list.BookingListAdapter
import app.booking.list.TitleViewHolder
import app.booking.data.GlideImageLoader
import app.ui.binding.ViewholderShopDetailBodyBinding
import app.ui.binding.ImageOnlyBinding
import app.ui.binding.PairBinding
import app.ui.binding.SummaryBinding
import app.ui.binding.ViewholderShopDetailActionBinding
import common.ui.extensions.dp
import common.ui.extensions.setClickDelegate
import common.ui.extensions.setTextOrGone

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.mirivia.auptitpanier.R
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions

class ShopDetailAdapter(
  private val imageLoader: GlideImageLoader,
  private val currentWindowMetricsPointCompat: Point,
  onBookingCancelClick: (Booking) -> Unit
) : BookingListAdapter(onBookingCancelClick) {

  /**
   * These view types must not clash with any type the base adapter returns from itemTypeAt,
   * because createHolder is asked first and would claim a matching number.
   */
  companion object {
    private const val IMAGE = 5
    private const val MAIN_INFO = 6
    private const val SCHEDULE_DAY_INFO = 7
    private const val BODY = 8
    private const val ACTION = 9
  }

  /**
   * A null from itemTypeAt means the base does not own this item, so the item is matched by its
   * ShopDetailInfo class. Any other object throws.
   */
  override fun getItemViewType(position: Int): Int {
    return itemTypeAt(position) ?: when (items[position]) {
      is ShopDetailInfo.Image -> IMAGE
      is ShopDetailInfo.MainInfo -> MAIN_INFO
      is ShopDetailInfo.ScheduleDay -> SCHEDULE_DAY_INFO
      is ShopDetailInfo.Body -> BODY
      is ShopDetailInfo.Action -> ACTION
      else -> throw IllegalStateException()
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The base binds its own holders first, and the when below skips holders it does not know.
    super.onBindViewHolder(holder, position)
    when (holder) {
      is ImageHolder -> {
        val info = items[position] as ShopDetailInfo.Image
        val imageView = holder.binding.root
        val layoutParams = imageView.layoutParams as RecyclerView.LayoutParams
        // Scale the height so the image keeps its aspect ratio over the available width
        layoutParams.height = ((holder.windowSize.x - holder.padding).toFloat() * info.image.height / info.image.width).toInt()
        imageView.layoutParams = layoutParams
        // Loads the 400-wide preview when there is one, otherwise the original, then center-crops
        // it and rounds the corners by 16dp.
        holder.imageLoader
            .loadImage(imageView.context, info.image.preview400w ?: info.image.original)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(dp(imageView.context, 16f)))))
            .into(imageView)

      }

      is ShopDetailMainInfoHolder -> {
        val mainInfo = items[position] as ShopDetailInfo.MainInfo
        holder.binding.textViewTitle.text = mainInfo.shopName
        holder.binding.textViewAddress.text = mainInfo.address
        setTextOrGone(holder.binding.textViewDistance, mainInfo.distance)
      }

      is ShopDetailScheduleHolder -> {
        val info = items[position] as ShopDetailInfo.ScheduleDay
        holder.binding.textViewDay.text = info.day
        // For example, ["9-12", "14-18"] shows as "9-12  |  14-18".
        holder.binding.textViewTimeSlots.text = info.timeSlots.joinToString(separator = "  |  ")
      }

      is ShopDetailBodyHolder -> {
        val info = items[position] as ShopDetailInfo.Body
        holder.binding.root.text = info.body
      }

      is ShopDetailActionHolder -> {
        val info = items[position] as ShopDetailInfo.Action
        holder.binding.root.text = info.value
          .removePrefix("https://")
          .removePrefix("http://")
        holder.binding.root.setCompoundDrawablesRelativeWithIntrinsicBounds(info.iconRes, 0, 0, 0)

        // The click handler is set again on every bind so a recycled view runs the current item's
        // callback. A null onClick makes the click do nothing.
        setClickDelegate(holder.binding.root) {
          info.onClick?.invoke()
        }
      }

      is TitleViewHolder -> holder.applyStyle(15f, Color.BLACK, ResourcesCompat.getFont(holder.itemView.context, R.font.roboto_bold)!!)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return createHolder(parent, viewType) ?: when (viewType) {
      IMAGE -> ImageHolder(
        ImageOnlyBinding(
          LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_shop_detail_image,
            parent,
            false
          ) as ImageView
        ),
        this.imageLoader,
        this.currentWindowMetricsPointCompat
      )

      MAIN_INFO -> ShopDetailMainInfoHolder(
        SummaryBinding.bind(
          LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_shop_detail_main_info,
            parent,
            false
          )
        )
      )

      SCHEDULE_DAY_INFO -> ShopDetailScheduleHolder(
        PairBinding.bind(
          LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_shop_detail_schedule,
            parent,
            false
          )
        )
      )

      BODY -> ShopDetailBodyHolder(
        ViewholderShopDetailBodyBinding(
          LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_shop_detail_body,
            parent,
            false
          ) as TextView
        )
      )

      ACTION -> ShopDetailActionHolder(
        ViewholderShopDetailActionBinding(
          LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_shop_detail_action,
            parent,
            false
          ) as TextView
        )
      )

      else -> throw IllegalStateException()
    }
  }

  /**
   * Replaces the whole list and redraws every row, with no diffing, so each submit rebinds all
   * holders.
   */
  override fun submitItems(items: List<Any>) {
    setItems(items)
    notifyDataSetChanged()
  }

  /**
   * Each subclass maps to exactly one view type in getItemViewType. A new subclass needs a type, a
   * holder and a bind branch, or it will throw.
   */
  sealed class ShopDetailInfo {
    class Image(val image: app.model.Image) : ShopDetailInfo()
    class MainInfo(val shopName: String, val address: String, val distance: String?) : ShopDetailInfo()
    class ScheduleDay(val day: String, val timeSlots: List<String>) : ShopDetailInfo()
    class Body(val body: String) : ShopDetailInfo()
    class Action(val iconRes: Int, val value: String, val onClick: (() -> Unit)?) : ShopDetailInfo()
  }
}
