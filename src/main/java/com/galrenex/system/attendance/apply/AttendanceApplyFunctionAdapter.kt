/*
 * Binds one approval form of a group into a grid cell showing its name and an icon image. The icon
 * background comes from the item's iconColor, falling back to the blue_08a color when parsing
 * fails. The image is picked from a fixed set of icon keys. Taps on the cell are registered as
 * child clicks so the enclosing type adapter can forward them.
 */
package com.galrenex.system.attendance.apply

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ApplyFunctionListBean
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.portal.prd.R

class AttendanceApplyFunctionAdapter : BaseQuickAdapter<ApplyFunctionListBean.DataBean.ApprovalsBean, AttendanceApplyFunctionAdapter.AttendanceApplyViewHolder>(R.layout.item_attendance_apply_function) {

    override fun convert(helper: AttendanceApplyViewHolder, item: ApplyFunctionListBean.DataBean.ApprovalsBean) {
        helper.name.text = item.name
        try {
            // Any parsing exception, such as from a malformed color string, falls back to blue_08a
            // and is logged, so one bad item does not stop binding.
            helper.icon.setBackgroundColor(Color.parseColor(item.iconColor))
        } catch (e: Exception) {
            helper.icon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_08a))
            Logger.error(e.message)
        }

        // A null icon key is treated as empty and, like any key other than bpm-icon-1 to
        // bpm-icon-6, gets apply_function_7.
        when (item.icon ?: "") {
            "bpm-icon-1" -> helper.icon.setImageResource(R.mipmap.apply_function_1)
            "bpm-icon-2" -> helper.icon.setImageResource(R.mipmap.apply_function_2)
            "bpm-icon-3" -> helper.icon.setImageResource(R.mipmap.apply_function_3)
            "bpm-icon-4" -> helper.icon.setImageResource(R.mipmap.apply_function_4)
            "bpm-icon-5" -> helper.icon.setImageResource(R.mipmap.apply_function_5)
            "bpm-icon-6" -> helper.icon.setImageResource(R.mipmap.apply_function_6)
            else -> helper.icon.setImageResource(R.mipmap.apply_function_7)
        }
    }

    inner class AttendanceApplyViewHolder(view: View) : BaseViewHolder(view) {
        val icon: ImageView
        val name: TextView

        init {
            // Registering the parent view makes taps reach setOnItemChildClickListener, which the
            // type adapter hooks to forward clicks.
            addOnClickListener(R.id.item_attendance_apply_function_parent)
            icon = view.findViewById(R.id.item_attendance_apply_function_img)
            name = view.findViewById(R.id.item_attendance_apply_function_name)
        }
    }
}
