/*
 * Shows one tab of the all-apps catalog as a vertical list. The fragment keeps its own list of
 * child entries and hands it to the adapter once in initData. Later, updateData refills that list
 * and relies on the adapter still holding the same list instance. Taps are routed to the hosting
 * AllAppActivity, which opens the app or adds it to the user's apps.
 */
package com.galrenex.system.portal.ui.allApps

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.AppsAllList
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentAllAppListBinding

/**
 * 全部应用列表的Fragment
 */
class AllAppFragment(indexSelf: Int = 0) : LazyFragment() {
    /**
     * Null until createCustomView runs, so getBinding throws if it is called before the view is
     * created.
     */
    private var binding: FragmentAllAppListBinding? = null
    private fun getBinding() = binding!!

    /**
     * Lazy so the cast runs only after the fragment is attached; it throws if the host is any
     * other activity.
     */
    private val activityLazy = lazy { activity as AllAppActivity }
    private fun getAllAppActivity() = activityLazy.value

    private val adapterLazy = lazy { AllAppFragAdapter() }
    private fun getAdapter() = adapterLazy.value


    private val dataListLazy = lazy { ArrayList<AppsAllList.DataBean.ChildrenBean>() }
    private fun getDataList() = dataListLazy.value

    /**
     * Copies the constructor index into both inherited fields before any lifecycle call.
     */
    init {
        fragmentIndex = indexSelf
        selectIndex = indexSelf
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_all_app_list
    }

    override fun useEventBus(): Boolean = false

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentAllAppListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initData() {
        super.initData()
        getBinding().fragmentAllAppList.layoutManager = LinearLayoutManager(getAllAppActivity())
        // The size check drops taps whose position no longer fits the list. Tapping the row always
        // opens the app, and so does the add button once the entry is in common use; only the add
        // button on an entry not yet added calls addMyApp. The native header flag is true only
        // when useNativeHeader is exactly "Y".
        getAdapter().setOnItemChildClickListener { _, view, i ->
            if (getDataList().size > i) {
                val bean = getDataList()[i]
                if (bean.commonlyUsed || view.id == R.id.item_all_app_frag_parent) {
                    getAllAppActivity().openApp(bean.code, TextUtils.equals("Y", bean.useNativeHeader),
                        bean.allowScreenshot)
                } else {
                    getAllAppActivity().addMyApp(bean.id)
                }
            }
        }
        getAdapter().setNewData(getDataList())
        getBinding().fragmentAllAppList.adapter = getAdapter()
    }

    /**
     * An empty list is ignored and the old rows stay. With isChanged false, the list is refilled
     * but the adapter is not notified, so the new rows show only when something else refreshes it.
     */
    fun updateData(isChanged: Boolean, datas: MutableList<AppsAllList.DataBean.ChildrenBean>) {
        if (datas.isNotEmpty()) {
            getDataList().clear()
            getDataList().addAll(datas)
            if (isChanged) {
                getAdapter().notifyDataSetChanged()
            }
        }
    }
}
