/*
 * Binds map search results (AMap PoiItem) into rows that show a title, a subtitle built from city,
 * district and snippet, and a green or gray check icon. The selected row index lives in the
 * adapter. setSelectedPosition only stores it, so the caller must refresh the list before the
 * icons change. The holder registers the row's parent view for child clicks, so the adapter's
 * child click listener receives taps on it.
 */
package com.galrenex.system.portal.ui.seachAmap

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.portal.prd.R

class SearchMapResultAdapter : BaseQuickAdapter<PoiItem, SearchMapResultAdapter.SearchMapResult>(R.layout.view_holder_result) {

    /**
     * Starts at 0, so the first row shows as checked until the caller picks another row.
     */
    private var selectedPosition = 0

    override fun convert(helper: SearchMapResult, item: PoiItem) {
        helper.titleView.text = item.title
        val city: String = item.cityName
        val adName: String = item.adName
        val snippet: String = item.snippet
        Logger.log("initAmap 获取数据   city==$city   adName==$adName  snippet==$snippet")
        // When city and adName are the same non-empty value, the city is shown once. For city "X",
        // adName "X" and snippet "Road 1", the subtitle is "XRoad 1". If the snippet already
        // contains "X", it is shown unchanged.
        if (TextUtils.equals(city, adName) && !TextUtils.isEmpty(city)) {
            if (snippet.contains(city)) {
                helper.subtitleView.text = snippet
            } else {
                helper.subtitleView.text = city + snippet
            }
        } else {
            // Otherwise the non-empty parts are joined with no separator, in the order city,
            // adName, snippet.
            helper.subtitleView.text = ((if (TextUtils.isEmpty(city)) "" else city)
                    + (if (TextUtils.isEmpty(adName)) "" else adName)
                    + if (TextUtils.isEmpty(snippet)) "" else snippet)
        }
        // The icon is chosen by comparing the holder's adapterPosition with the stored index.
        helper.checkView.setImageResource(
                if (helper.adapterPosition == selectedPosition) R.mipmap.icon_checkbox_green else R.mipmap.icon_checkbox_gray)
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    inner class SearchMapResult(view: View) : BaseViewHolder(view) {
        val titleView: TextView
        val subtitleView: TextView
        val checkView: ImageView

        init {
            // Registering this view id lets BaseQuickAdapter's item child click listener fire when
            // the whole row is tapped.
            addOnClickListener(R.id.item_amap_address_parent)
            this.titleView = view.findViewById<View>(R.id.item_amap_address_title) as TextView
            this.subtitleView = view.findViewById<View>(R.id.item_amap_address_title_sub) as TextView
            this.checkView = view.findViewById<View>(R.id.item_amap_address_check) as ImageView
        }
    }

}
