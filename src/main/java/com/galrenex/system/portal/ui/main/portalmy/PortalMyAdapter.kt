/*
 * Shows each AppsSearchResult.DataBean as a row whose text view displays its name and passes taps
 * to the adapter's child-click listener.
 */
package com.galrenex.system.portal.ui.main.portalmy

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AppsSearchResult
import com.galrenex.portal.prd.R

class PortalMyAdapter : BaseQuickAdapter<AppsSearchResult.DataBean, PortalMyAdapter.PortalMyViewHolder>(R.layout.item_potal_my_function) {
    override fun convert(helper: PortalMyViewHolder, item: AppsSearchResult.DataBean) {
        // A null name becomes empty text, so a recycled row never keeps the previous item's name.
        helper.textView.text = item.name ?: ""
    }

    inner class PortalMyViewHolder(view: View) : BaseViewHolder(view) {
        init {
            // Registers the text view for child-click callbacks.
            this.addOnClickListener(R.id.item_portal_my_text)
        }

        val textView: TextView = view.findViewById(R.id.item_portal_my_text)
    }
}
