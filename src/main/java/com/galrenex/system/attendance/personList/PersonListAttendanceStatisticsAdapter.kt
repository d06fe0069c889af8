/*
 * Binds each staff attendance record to a list row. A row shows the name, department and post, an
 * optional content line, and an avatar. setHideContent sets a flag that is read on every bind, so
 * rows already on screen change only when they are bound again. The view holder looks up its child
 * views once when it is built and registers the row parent for child-click callbacks.
 */
package com.galrenex.system.attendance.personList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.common.UiHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ClockInStaffsListBean
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.portal.prd.R
import de.hdodenhof.circleimageview.CircleImageView

class PersonListAttendanceStatisticsAdapter : BaseQuickAdapter<ClockInStaffsListBean.DataBean.RecordsBean, PersonListAttendanceStatisticsAdapter.PersonListAttendanceStatisticsViewHolder>(R.layout.item_attendance_statis_person) {

    private var hideContent=false

    override fun convert(helper: PersonListAttendanceStatisticsViewHolder, item: ClockInStaffsListBean.DataBean.RecordsBean) {
        val userName = item.username
        helper.nameText.setText(userName)
        // A null department or post becomes empty, e.g. dept "Ops" with post null shows "Ops "
        // with a trailing space.
        helper.departText.setText((item.deptName?:"")+" "+(item.postName?:""))
        // Both branches set visibility explicitly because holders are recycled; a row hidden
        // earlier would otherwise stay hidden when reused.
        if (hideContent){
            helper.timesText.visibility=View.GONE
        } else{
            helper.timesText.visibility=View.VISIBLE
            helper.timesText.setText(item.content)
        }

        // Avatar failures are only logged, so the row still shows its name and department.
        try {
            //设置头像背景和头像
            UiHelper.setAvatar(mContext, item.bgIndex,item.picture,userName, helper.headText, helper.headImage)

        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Only stores the flag; the caller must notify the adapter for visible rows to update.
     */
    fun setHideContent(hide:Boolean){
        this.hideContent=hide
    }

    inner class PersonListAttendanceStatisticsViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * 头像
         */
        val headImage: CircleImageView

        /**
         * 头像字标
         */
        val headText: TextView

        /**
         * 名称
         */
        val nameText: TextView

        /**
         * 部门
         */
        val departText: TextView

        /**
         * 次数
         */
        val timesText: TextView

        init {
            // Taps on the row parent reach the adapter's child-click listener rather than the
            // item-click listener.
            addOnClickListener(R.id.item_attendance_statis_person_parent)
            val parentLayout = view.findViewById<LinearLayout>(R.id.item_attendance_statis_person_parent)
            headImage = view.findViewById<CircleImageView>(R.id.item_attendance_statis_person_head)
            headText = view.findViewById<TextView>(R.id.item_attendance_statis_person_head_tv)
            nameText = view.findViewById<TextView>(R.id.item_attendance_statis_person_name)
            departText = view.findViewById<TextView>(R.id.item_attendance_statis_person_depart)
            timesText = view.findViewById<TextView>(R.id.item_attendance_statis_times)
            val lines = view.findViewById<TextView>(R.id.item_attendance_statis_lines)
        }
    }
}
