/*
 * Turns each page of a banner carousel into a four-column grid of function entries, where each
 * page's data is its own list of FunctionBean. onCreateHolder gives every page a bare RecyclerView
 * filling the page. onBindView fills that RecyclerView with a grid and a list adapter for that
 * page's items. A tap on an entry opens the app by its code through AppLauncher, passing along the
 * check-record presenter given to the constructor.
 */
package com.galrenex.system.portal.ui.main.workBench

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.portal.ui.allApps.AppLauncher
import com.youth.banner.adapter.BannerAdapter

class WorkBenchBannerAdapter(private val context: Context, datas: MutableList<MutableList<FunctionBean>>, private val healthRecordPresenter: CheckRecordPresenter) : BannerAdapter<MutableList<FunctionBean>, WorkBenchBannerAdapter.BannerViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(recyclerView)
    }

    override fun onBindView(holder: BannerViewHolder, data: MutableList<FunctionBean>, position: Int, size: Int) {
        // A new layout manager and adapter are built on every bind, so a recycled page drops
        // whatever grid it showed before.
        val layoutManager = GridLayoutManager(context, 4)
        holder.recyclerView.layoutManager = layoutManager
        val functionListAdapter = FuctionListAdapter()
        functionListAdapter.setNewData(data)
        functionListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // This position is the index within the page's own list, since it shadows the
                // banner position of onBindView, so data[position] is the tapped entry.
                val functionBean = data[position]
                openApp(functionBean)
            }
        })
        holder.recyclerView.adapter = functionListAdapter
    }

    inner class BannerViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    private fun openApp(functionBean: FunctionBean) {
        /**
         * The app code is passed as the path argument; the header and screenshot flags come
         * straight from the same bean.
         */
        val path = functionBean.appCode
        AppLauncher.instance.openAppByCode(context, path, functionBean.useNativeHeader, functionBean.allowScreenshot, healthRecordPresenter)
    }
}
