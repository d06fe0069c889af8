/*
 * Binds each join-application record to one list row: the applicant's name, a join line with the
 * tenant name, a status label coloured by status, and either the avatar image or a coloured circle
 * with the name's first letter. The view holder looks up its views once per row and registers the
 * parent view with addOnClickListener. Each call to convert then fills those views. Rows are
 * recycled, so both avatar branches set the visibility of both avatar views instead of relying on
 * what the row showed before.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.NewEmployeeListbaen
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

class NewEmployeeAdapter :
    BaseQuickAdapter<NewEmployeeListbaen.DataBean.RecordsBean, NewEmployeeAdapter.NewEmployeeViewholder>(
        R.layout.item_new_employee
    ) {
    // Backgrounds for the initial-letter avatar, picked by the record's bgIndex
    private val avatarBackgrounds = arrayOf(
        R.drawable.oval_head_blue_bg,
        R.drawable.oval_head_blue_littel_bg,
        R.drawable.oval_head_green_bg,
        R.drawable.oval_head_orange_bg,
        R.drawable.oval_head_red_bg,
    )

    inner class NewEmployeeViewholder(view: View) : BaseViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.item_new_eployee_head)
        val headText: TextView = itemView.findViewById(R.id.item_new_eployee_head_tv)
        val nameView: TextView = itemView.findViewById(R.id.item_new_eployee_name)
        val applyView: TextView = itemView.findViewById(R.id.item_new_eployee_apply)
        val statusView: TextView = itemView.findViewById(R.id.item_new_eployee_status)

        init {
            addOnClickListener(R.id.item_new_eployee_parent)
        }
    }

    /**
     * Everything after the name and the first status text runs only when mContext is non-null.
     */
    override fun convert(helper: NewEmployeeViewholder, item: NewEmployeeListbaen.DataBean.RecordsBean) {
        helper.nameView.text = item.empName
        helper.statusView.text = mContext?.getString(R.string.rejected)
        val portrait = item.avatar
        val context = mContext
        if (context != null) {
            // Replaces every case-sensitive occurrence of the literal "Company" with the tenant
            // name; for a template "Apply to join Company" and tenant "Acme" the row reads "Apply
            // to join Acme", and a template without that word is shown unchanged.
            helper.applyView.text = context.getString(R.string.apply_join_in)
                .replace("Company", item.tenantName, false)
            // Only the exact strings "AGREED" and "REJECTED" get their own label and colour; any
            // other status value is shown as pending in blue.
            when (item.status) {
                "AGREED" -> {
                    helper.statusView.text = mContext?.getString(R.string.agreed)
                    helper.statusView.setTextColor(
                        ContextCompat.getColor(context, R.color.gray_88)
                    )
                }

                "REJECTED" -> {
                    helper.statusView.text = mContext?.getString(R.string.rejected)
                    helper.statusView.setTextColor(
                        ContextCompat.getColor(context, R.color.red_fe4344)
                    )
                }

                else -> {
                    helper.statusView.text = mContext?.getString(R.string.pending)
                    helper.statusView.setTextColor(
                        ContextCompat.getColor(context, R.color.blue_1e6)
                    )
                }
            }
            // TextUtils.isEmpty is true for null as well as "", so a missing avatar falls back to
            // the letter circle; INVISIBLE rather than GONE keeps the image view's space in the
            // layout.
            if (TextUtils.isEmpty(portrait)) {
                helper.imageView.visibility = View.INVISIBLE
                helper.headText.visibility = View.VISIBLE
                // An index outside 0..4 skips setting the background, so a recycled row keeps the
                // circle colour of the record it showed before.
                if (item.bgIndex >= 0 && item.bgIndex < avatarBackgrounds.size) {
                    helper.headText.background = ContextCompat.getDrawable(
                        mContext, avatarBackgrounds[item.bgIndex]
                    )
                }
                // Uses the first character after trimming, so "  ab" shows "a". A whitespace-only
                // name shows no letter.
                helper.headText.text = ""
                if (item.empName.isNotEmpty()) {
                    val trimmedName: String = item.empName.trim()
                    if (trimmedName.isNotEmpty()) {
                        helper.headText.text = trimmedName[0].toString()
                    }
                }
            } else {
                helper.imageView.visibility = View.VISIBLE
                helper.headText.visibility = View.INVISIBLE
                val imageLoader = GlideImageLoader()
                imageLoader.displayImage(
                    mContext, item.avatar, helper.imageView, R.mipmap.my_head_male
                )
            }
        }
    }
}
