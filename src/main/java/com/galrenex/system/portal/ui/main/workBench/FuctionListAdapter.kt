/*
 * Binds FunctionBean entries to workbench app tiles, each showing a name, an icon and an optional
 * check box. Each view holder looks up its child views once, and convert fills them for every item
 * it is given. Clicks on the tile's parent layout are passed to the adapter's child-click
 * listener.
 */
package com.galrenex.system.portal.ui.main.workBench

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

class


FuctionListAdapter : BaseQuickAdapter<FunctionBean, FuctionListAdapter.FuctionListViewHolder>(R.layout.item_workbench_apps) {

    override fun convert(helper: FuctionListViewHolder, item: FunctionBean) {

        helper.name.text = item.functionName

        // The entry with appCode "AddApp" uses a bundled icon instead of loading one from
        // icornUrl.
        if (TextUtils.equals("AddApp",item.appCode)){
            helper.icon.setImageResource(R.mipmap.add_app)
        }else{
            GlideImageLoader().displayImage(mContext,item.icornUrl,helper.icon,R.mipmap.funtion_ciron)
        }


        // Both branches set the check box's visibility because a recycled row may still carry the
        // previous item's state.
        if (item.isEdit){
            helper.checkBox.visibility = View.VISIBLE
            helper.checkBox.isChecked = item.isChecked
        }else{
            helper.checkBox.visibility = View.GONE
        }
    }

    inner class FuctionListViewHolder(view: View) : BaseViewHolder(view) {

        val parent: RelativeLayout = view.findViewById(R.id.item_workbench_parent)
        val icon: ImageView = view.findViewById(R.id.item_workbench_img)
        val name: TextView = view.findViewById(R.id.item_workbench_name)
        val checkBox: CheckBox = view.findViewById(R.id.item_workbench_check)

        init {
            // Registering the parent layout lets taps on the whole tile go to the adapter's
            // child-click listener.
            addOnClickListener(R.id.item_workbench_parent)
        }
    }

}
