/*
 * Shows the user's common apps with icon and name, and lets them be reordered by dragging. The
 * drag helper calls onItemSelected when an item is picked up, onItemMove for each step, and
 * onItemClear on release. onItemMove rewrites mData in place and tells the registered
 * AppOrderChangeListener. Taps on an item's parent view are delivered as child clicks through the
 * base adapter.
 */
package com.galrenex.system.portal.ui.allApps.manager

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.view.DragGridView.ItemDragListener
import com.galrenex.portal.prd.R

class AppManagerMyAppAdapter : BaseQuickAdapter<AppsMyCommon.DataBean, AppManagerMyAppAdapter.AppManagerMyAppViewHolder>(R.layout.item_common_apps), ItemDragListener {

    private var moveListener :AppOrderChangeListener? = null

    override fun onItemMove(viewHolder: RecyclerView.ViewHolder?, starPositon: Int, endPositon: Int) {
        // Positions at or past the end leave the data and the listener untouched.
        if(starPositon >= mData.size || endPositon >= mData.size){
            return
        }
        // rebuild the list with the dragged item placed at its target position
        val list = ArrayList<AppsMyCommon.DataBean>()
        val startEntity = mData[starPositon]
        // Example: with data [A,B,C,D], moving 1 to 3 skips B, adds C and D, then appends B after
        // D, giving [A,C,D,B]. Moving 3 to 1 inserts D before B, giving [A,D,B,C].
        for (i in 0 until mData.size) {
            if (i == endPositon && endPositon <= starPositon) {
                list.add(startEntity)
            }
            if (i == starPositon) {
                continue
            }
            val entity = mData[i]
            list.add(entity)
            if (i == endPositon && endPositon > starPositon) {
                list.add(startEntity)
            }
        }
        mData.clear()
        mData.addAll(list)
        // The rebuilt list matches what notifyItemMoved expects, with one item taken out and
        // reinserted at endPositon, so the adapter animates instead of rebinding everything.
        notifyItemMoved(starPositon, endPositon)

        // This fires once per move step, so a single drag can notify the listener several times.
        moveListener?.onOrderChanged()
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        // Shrinks and raises the picked-up item to show it is being dragged. Elevation is only set
        // on Lollipop and later.
        viewHolder.itemView.scaleX = 0.8f
        viewHolder.itemView.scaleY = 0.8f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.elevation = 30f
        }
        // Resource 0 clears the background both when the item is picked up and when it is
        // released.
        viewHolder.itemView.setBackgroundResource(0)
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.scaleX = 1.0f
        viewHolder.itemView.scaleY = 1.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.elevation = 0f
        }
        viewHolder.itemView.setBackgroundResource(0)
    }

    override fun convert(helper: AppManagerMyAppViewHolder, item: AppsMyCommon.DataBean) {
        helper.nameView.text = item.name ?: ""
        GlideImageLoader().displayImage(mContext, item.logo, helper.iconView, R.mipmap.funtion_ciron)
    }

    inner class AppManagerMyAppViewHolder : BaseViewHolder {
        val iconView: ImageView
        val nameView: TextView
        private val parentView: View

        init {
            iconView = itemView.findViewById(R.id.item_common_apps_icorn)
            nameView = itemView.findViewById(R.id.item_common_apps_name)
            parentView = itemView.findViewById(R.id.common_app_parent)
            // Registers the parent view as a clickable child, so taps arrive through the adapter's
            // OnItemChildClickListener and not its item click.
            addOnClickListener(R.id.common_app_parent)
        }

        constructor(view: View) : super(view) {

        }
    }

    fun setOnItemMoveListener(listener: AppOrderChangeListener){
        moveListener = listener
    }

    interface AppOrderChangeListener{
        fun onOrderChanged()
    }
}
