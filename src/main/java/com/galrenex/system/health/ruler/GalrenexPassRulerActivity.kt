/*
 * Shows an area's pass rules as a web page. It is launched with an area id and asks RulerPresenter
 * for the rule page address, showing a loading dialog while it waits. When the address arrives, it
 * appends the user's token and a language flag and loads the result into a WebView. The presenter
 * is attached only when the id is non-empty, and it is detached in onDestroy. On failure, the
 * dialog is dismissed and the message is handed to b_2.d.
 */
package com.galrenex.system.health.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.GalrenexPassRulerBinding

class GalrenexPassRulerActivity : BaseActivity(), RulerView {

    companion object Launcher {
        /**
         * The extra key "areaId" must match the key read in initViews. An empty id is passed
         * through, but it makes the screen skip the fetch.
         */
        fun start(
            context: Context,
            areaId: String
        ) {
            val intent = Intent(context, GalrenexPassRulerActivity::class.java)
            intent.putExtra("areaId", areaId)
            context.startActivity(intent)
        }
    }

    private var binding: GalrenexPassRulerBinding? = null
    /**
     * Throws if used before getLayoutView has inflated the binding, so every view access must come
     * after that call.
     */
    private fun getBinding() = binding!!

    override fun useEventBus(): Boolean =false
    override fun getLayoutId(): Int = R.layout.activity_galrenex_pass_ruler
    override fun getLayoutView(): View {
        binding = GalrenexPassRulerBinding.inflate(layoutInflater)
        return getBinding().root
    }

    /**
     * The presenter is created on first use. Because onDestroy always calls detachView, it also
     * creates the presenter there when no fetch ever ran.
     */
    private val presenter by lazy {
        RulerPresenter(mDataManager, mEventBus)
    }

    /**
     * Turns on JavaScript, DOM storage, multiple windows, geolocation and file access, with zoom
     * disabled and the page fitted to its width. It renders on a hardware layer before loading the
     * given address.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private  fun loadWebView(url: String) {
        getBinding().galrenexPassRulerWebview.settings.run {
            javaScriptEnabled = true
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCachePath(cacheDir.path)
            setSupportZoom(false)
            builtInZoomControls = false
            setDisplayZoomControls(false) //隐藏缩放按钮
            blockNetworkImage = false
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true //开启本地存储
            setSupportMultipleWindows(true)
            setLoadWithOverviewMode(true)
            setGeolocationEnabled(true)
            allowFileAccess = true
        }
        getBinding().galrenexPassRulerWebview.fitsSystemWindows = true
        getBinding().galrenexPassRulerWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getBinding().galrenexPassRulerWebview.loadUrl(url)
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(getBinding().galrenexPassRulerTile.nativeTitleBarLayout, this)
        getBinding().galrenexPassRulerTile.nativeTitleBarText.text = getString(R.string.ruler_desc)
        getBinding().galrenexPassRulerTile.nativeTitleBarBack.visibility = View.VISIBLE
        getBinding().galrenexPassRulerTile.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(ClickFilter.isValidClick()) finish()
            }
        })
        // A missing extra becomes an empty string. That skips attaching, the loading dialog and
        // the fetch, leaving only the title bar working.
        val areaId = intent.getStringExtra("areaId")?:""
        if (!TextUtils.isEmpty(areaId)){
            presenter.attachView(this)
            PortalLoadingDialog.getInstance().showLoading(this)
            presenter.fetchPassRuler(areaId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showPermitDescription(permitDescription: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // The presenter already delivers on the main thread, so this runs immediately rather than
        // being queued.
        runOnUiThread(Runnable {
            try {
                // For example, a base of B, a token type of T, a token of K and a saved language
                // of 1 give B?tk=TK&lang=en. Any other language value gives cn.
                var url =
                    permitDescription+ "?tk=" + SharePreferenceUtil.getInstance().tokenType +
                            SharePreferenceUtil.getInstance().token +
                            "&lang=" + if (SharePreferenceUtil.getInstance().saveLanguage == 1) "en" else "cn"
                // the full url carries the token, so only its base is logged
                Logger.log("getPassRulerSucceed  url=" + permitDescription)
                loadWebView(url)
            }catch (e:Exception) {
                Logger.log(e.message)
            }
        })
    }

    override fun showError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this,error)
    }

    /**
     * These listener callbacks are left empty because this screen reacts only to the two RulerView
     * methods.
     */
    override fun onDataUpdated(types: MutableList<UpdateType>?) {

    }
    override fun onDataSaved(types: MutableList<SaveType>?) {

    }
    override fun onDataLoadFailed() {

    }
    override fun onFinish() {

    }
}
