/*
 * Binds each clock-in record to one row of a timeline-style list, styling the row from the
 * record's fields. The status label has two modes: a fixed valid/invalid label, or the record's
 * own statusFormat text. The mode is chosen per row from haveDeal and the useStatusFormat flag.
 * The first and last rows get a card-type label and a distinct start image, and the last row hides
 * its connector line. Every branch sets visibility explicitly, because recycled view holders keep
 * whatever the previous row set. The view holder resolves its child views once and registers the
 * to-deal view for child clicks.
 */
package com.galrenex.system.attendance.record

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ClockRecordBean
import com.cysator.riverchief.framework.util.files.DateUtils
import com.galrenex.portal.prd.R

class ClockInRecordAdapter : BaseQuickAdapter<ClockRecordBean.DataBean, ClockInRecordAdapter.ClockInRecordViewHolder>(R.layout.item_clock_in_record) {
  /**
   * Defaults to false, which keeps the fixed valid/invalid label for records whose haveDeal is
   * false.
   */
  private var useStatusFormat = false
  
  override fun convert(helper: ClockInRecordViewHolder, item: ClockRecordBean.DataBean) {
    // The last row hides the gray line so the timeline does not run past the final record. Other
    // rows must set it visible again, because a recycled holder may have hidden it.
    if (helper.absoluteAdapterPosition == itemCount - 1) {
      helper.grayLine.visibility = View.INVISIBLE
    } else {
      helper.grayLine.visibility = View.VISIBLE
    }
    // A record with haveDeal true always takes the statusFormat branch, whatever the flag says.
    // The fixed label is used only when haveDeal is false and the flag is off.
    if (!item.haveDeal && !useStatusFormat) {
      helper.status.visibility = View.VISIBLE
      helper.toDeal.visibility = View.GONE
      // Only status "1" gets the valid label and blue styling; null or any other value gets the
      // invalid label and yellow styling.
      if (TextUtils.equals(item.status, "1")) {
        helper.status.text = mContext.getString(R.string.valid_card)
        helper.status.setBackgroundResource(R.drawable.ractange_blue1a1e_2dp_stroke_1dp)
        helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3e))
      } else {
        helper.status.text = mContext.getString(R.string.invalid_card)
        helper.status.setBackgroundResource(R.drawable.ractange_yellowf8_2dp_stroke_1dp)
        helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_begun))
      }
    } else {
      // A null statusFormat becomes an empty string, and an empty string hides the label entirely.
      val status = item.statusFormat ?: ""
      helper.status.text = status;
      helper.status.visibility = if (status.isNotEmpty()) View.VISIBLE else View.GONE
      // Statuses "3" to "6" get yellow styling, and the to-deal button shows only if haveDeal is
      // also true. For example, status "4" with haveDeal true shows a yellow label and the button.
      // Status "2" with haveDeal true shows a blue label and no button.
      when (item.status) {
        "3", "4", "5", "6" -> {
          helper.status.setBackgroundResource(R.drawable.ractange_yellowf8_2dp_stroke_1dp)
          helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_begun))
          if (item.haveDeal) {
            helper.toDeal.visibility = View.VISIBLE
          } else {
            helper.toDeal.visibility = View.GONE
          }
        }
        else -> {
          helper.status.setBackgroundResource(R.drawable.ractange_blue1a1e_2dp_stroke_1dp)
          helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3e))
          helper.toDeal.visibility = View.GONE
        }
      }
    }
    val position = helper.absoluteAdapterPosition
    // Only the first and last rows show the card type. With a single item, position 0 is also
    // itemCount - 1, so that row counts as both.
    if (position == 0 || position == itemCount - 1) {
      // If work is true the label reads push_card, otherwise leave_card.
      helper.cardType.text = mContext.getString(if (item.work) R.string.push_card else R.string.leave_card)
      helper.cardType.visibility = View.VISIBLE
    } else {
      helper.cardType.visibility = View.GONE
    }
    // The same first/last rule picks the start image; middle rows get the gray dot.
    if (helper.absoluteAdapterPosition == 0 || helper.absoluteAdapterPosition == itemCount - 1) {
      helper.startImage.setImageResource(R.mipmap.attendence_ok_no_ring)
    } else {
      helper.startImage.setImageResource(R.drawable.point_grayb6_10dp)
    }
    helper.time.text = try {
      // signTime is treated as seconds and multiplied by 1000 for milliseconds. If the conversion
      // or formatting throws, the time text is left blank instead of crashing the bind.
      DateUtils.formatDate(item.signTime.toLong() * 1000, "HH:mm")
    } catch (e: Exception) {
      ""
    }
    helper.address.text = item.content
    // Sources "4" and "5" share the location icon. "2", "3" and any unknown source hide the whole
    // address group.
    when (item.source) {
      "4", "5" -> {
        helper.addressImage.setImageResource(R.mipmap.clock_in_record_location)
        helper.addressGroup.visibility = View.VISIBLE
      }
      "6" -> {
        helper.addressImage.setImageResource(R.mipmap.clock_in_record_wifi)
        helper.addressGroup.visibility = View.VISIBLE
      }
      "1" -> {
        helper.addressImage.setImageResource(R.mipmap.clock_in_record_mation)
        helper.addressGroup.visibility = View.VISIBLE
      }
      "2" -> {
        helper.addressGroup.visibility = View.GONE
      }
      "3" -> {
        helper.addressGroup.visibility = View.GONE
      }
      else -> {
        helper.addressGroup.visibility = View.GONE
      }
    }
  }
  
  // When enabled, every item shows its formatted status instead of the valid/invalid label
  fun enableStatusFormat(useStatusFormat: Boolean) {
    // This does not refresh existing rows by itself; rows already bound keep their old styling
    // until they are bound again.
    this.useStatusFormat = useStatusFormat
  }
  
  /**
   * Each field is looked up once when the holder is created and reused on every later bind.
   */
  inner class ClockInRecordViewHolder(view: View) : BaseViewHolder(view) {
    val startImage: ImageView = view.findViewById(R.id.item_clocck_in_start_img)
    val cardType: TextView = view.findViewById(R.id.item_clocck_in_card_type)
    val time: TextView = view.findViewById(R.id.item_clocck_in_time)
    val status: TextView = view.findViewById(R.id.item_clocck_in_status)
    val grayLine: TextView = view.findViewById(R.id.item_clocck_in_gray_line)
    val addressImage: ImageView = view.findViewById(R.id.item_clocck_in_address_img)
    val addressGroup: LinearLayout = view.findViewById(R.id.item_clocck_in_address_group)
    val address: TextView = view.findViewById(R.id.item_clocck_in_address)
    val toDeal: TextView = view.findViewById(R.id.item_clocck_in_todeal)
    
    init {
      // Registering the to-deal id routes taps on it to the adapter's item-child-click listener.
      addOnClickListener(R.id.item_clocck_in_todeal)
    }
  }
}
