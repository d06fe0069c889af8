/*
 * Shows a searchable list of countries and regions with phone codes and returns the chosen code to
 * the caller. initViews runs setupViews first, which creates the adapter and attaches the
 * listeners, and then loadAreas, which fills and sorts areaBeans and notifies that adapter. The
 * titleMode flag switches between a title bar and a search field, and updateSearchBar redraws the
 * bar for the current mode. Typing builds a filtered copy for the adapter, and an empty search
 * restores the full list. The side bar jumps to the first entry whose first-letter spelling
 * matches the letter touched.
 */
package com.galrenex.system.portal.ui.register.countryCode

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.dlsidebar.DLSideBar
import com.galrenex.softweb.android.portal.view.utils.view.dlsidebar.PinyinUtil
import com.galrenex.softweb.android.portal.view.utils.view.dlsidebar.JsonAssetReader
import com.galrenex.softweb.android.galrenex.portal.binding.CountryRegionBinding
import com.galrenex.system.portal.ui.register.countryregion.AreaPhoneAdapter
import com.galrenex.system.portal.ui.register.countryregion.AreaPhoneBean
import java.util.Collections
import java.util.Locale

class CountryRegionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in getLayoutView and cleared in onDestroy; every binding!! access relies on being called
     * in between.
     */
    private var binding: CountryRegionBinding? = null

    private var adapter: AreaPhoneAdapter? = null
    /**
     * Full, unfiltered list. Filtering never changes it, so clearing the search can hand it back
     * to the adapter.
     */
    private val areaBeans = ArrayList<AreaPhoneBean?>()

    /**
     * True shows the title and hides the search field; false is search mode.
     */
    private var titleMode = true

    private val itemClickListener: AdapterView.OnItemClickListener =
        object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                val areaAdapter: AreaPhoneAdapter =
                    adapter!!
                // Position indexes the adapter's current beans, which may be a filtered list
                // rather than areaBeans. A code of "86" comes back as "+86".
                val areaPhoneBean = areaAdapter.getBeans()[position] as AreaPhoneBean?
                val intent = Intent()
                val countryCode = "+" + areaPhoneBean!!.code
                intent.putExtra("CountryCode", countryCode)
                setResult(RESULT_OK, intent)
                finish()
            }
        }


    private val sideBarListener: DLSideBar.OnTouchingLetterChangedListener =
        object : DLSideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(LetterStr: String?) {
                if (areaBeans.size <= 0) return
                if (LetterStr == null) return
                val size: Int = areaBeans.size
                // Scans in sorted order and stops at the first match. If no entry starts with the
                // letter, the list position is left unchanged.
                for (i in 0 until size) {
                    val fisrtSpell: String? = areaBeans[i]!!.fisrtSpell
                    // The comparison ignores case, so "a" matches an entry whose first spell is
                    // "A".
                    if (fisrtSpell!!.compareTo(LetterStr, true) == 0) {
                        binding!!.lvArea.setSelection(i)
                        return
                    }
                }
            }
        }

    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Text made only of spaces or control characters counts as empty. The side bar is
            // hidden while filtering because it selects indices in areaBeans, which would not line
            // up with a filtered list.
            if ("" != s.toString().trim { it <= ' ' }) {
                filterAreas(s.toString().trim { it <= ' ' })
                binding!!.sbIndex.visibility = View.GONE
            } else {
                binding!!.sbIndex.visibility = View.VISIBLE
                adapter!!.setBeans(areaBeans)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun updateSearchBar() {
        if (titleMode) {
            binding!!.imgSearch.setImageResource(R.mipmap.search)
            binding!!.imgSearch.visibility = View.VISIBLE
            // Clearing the text fires searchWatcher, which restores the full list and the side
            // bar.
            binding!!.etSearch.setText("")
            binding!!.etSearch.visibility = View.GONE
            binding!!.txtTittle.visibility = View.VISIBLE
        } else {
            binding!!.imgSearch.setImageResource(R.mipmap.clean)
            binding!!.imgSearch.visibility = View.INVISIBLE
            binding!!.etSearch.visibility = View.VISIBLE
            binding!!.etSearch.setFocusable(true)
            binding!!.txtTittle.visibility = View.GONE
        }
    }

    private fun filterAreas(filterStr: String) {
        val areas = ArrayList<AreaPhoneBean?>()
        for (index in areaBeans.indices) {
            // Pinyin and first-spell matches ignore case, but the match on the display name is
            // case-sensitive. For example, "zh" matches any entry whose name_py contains "ZH" once
            // both are uppercased.
            if (containsIgnoreCase(areaBeans[index]!!.name_py, filterStr) ||
                areaBeans[index]!!.name.contains(filterStr) ||
                containsIgnoreCase(areaBeans[index]!!.fisrtSpell, filterStr)
            ) {
                areas.add(areaBeans[index])
            }
        }
        // A new list is built on every keystroke, leaving areaBeans untouched.
        adapter!!.setBeans(areas)
    }

    /**
     * 加载地区数据
     */
    private fun loadAreas() {
        areaBeans.clear()
        val json = JsonAssetReader.loadJsonArray(
            resources.getString(R.string.area_select_json_name),
            mContext
        )
        for (i in 0 until json!!.length()) {
            val bean = AreaPhoneBean()
            val jsonObject = json.optJSONObject(i)
            // A saveLanguage of 1 reads the "en" field; any other value reads "zh".
            val countryTag =  if (SharePreferenceUtil.getInstance().saveLanguage == 1) "en" else "zh"
            val name = jsonObject.optString(countryTag )
            bean.name = name
            // Only the first character of the display name feeds getFirstSpell. An empty name
            // makes substring throw.
            val fristCode = name.substring(0, 1)
            bean.fisrtSpell = PinyinUtil.getFirstSpell(fristCode)
            bean.name_py = PinyinUtil.getPinyin(bean.name)
            val phoneCode = json.optJSONObject(i).optString("code")
            val locale = json.optJSONObject(i).optString("locale")

            val en_name = json.optJSONObject(i).optString("en")
            bean.code = phoneCode
            bean.locale = locale
            bean.en_name = en_name
            areaBeans.add(bean)
        }
        // Sorting happens before the adapter is notified, so the screen and the side bar lookup
        // see the same order.
        Collections.sort(areaBeans, AreaPhoneBean.NamePyComparator())
        adapter!!.notifyDataSetChanged()
    }

    private fun containsIgnoreCase(bigStr: String, smallStr: String): Boolean {
        // Locale.ROOT keeps case conversion the same whatever the device language is.
        val big = bigStr.uppercase(Locale.ROOT)
        val small = smallStr.uppercase(Locale.ROOT)
        return big.contains(small)
    }

    fun setupViews() {
        binding!!.imgSearch.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.lvArea.setVerticalScrollBarEnabled(false)
        binding!!.lvArea.setFastScrollEnabled(false)
        adapter = AreaPhoneAdapter(mContext, areaBeans)
        binding!!.lvArea.adapter = adapter
        binding!!.lvArea.onItemClickListener = itemClickListener
        binding!!.sbIndex.setOnTouchingLetterChangedListener(sideBarListener)
        binding!!.etSearch.addTextChangedListener(searchWatcher)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * initViews and every other binding!! access depend on this having already run.
     */
    override fun getLayoutView(): View {
        binding =  CountryRegionBinding.inflate(layoutInflater);
        return binding!!.root;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_country_region
    }

    override fun initViews() {
        // With ADJUST_PAN the window pans rather than resizes when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        StatusBarLayout.applyStatusBarHeight(binding!!.titleBar, this)
        setupViews()
        // Must come after setupViews, because loadAreas calls adapter!! to notify it.
        loadAreas()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                // In title mode, back closes the screen. In search mode, it goes back to title
                // mode, which also clears the search text and so the filter.
                if (titleMode) {
                    if (ClickFilter.isValidClick()) {
                        finish()
                    }
                } else {
                    titleMode = true
                    if (ClickFilter.isValidClick()) {
                        updateSearchBar()
                    }
                }
            }

            // The first tap opens the search field. Later taps only clear the text, which the
            // watcher turns back into the full list.
            R.id.img_search -> if (titleMode) {
                titleMode = false
                updateSearchBar()
            } else {
                binding!!.etSearch.setText("")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}
