/*
 * Hosts the main web page in a WebView with pull-to-refresh and a JavaScript bridge for the page.
 * onCreateView inflates the binding, configures the WebView and sets the refresh listener; the
 * first onResume loads the fixed home URL, and later resumes keep the page as it is. Bar styling
 * is reapplied on every resume, so it is restored when returning from another screen. The nested
 * JsInterface, registered as AndroidWebView, lets page script open login or the VIP screen and
 * launch external links, with a market-page fallback when a link cannot be opened.
 */
package com.melmenia.quanfuli.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.base.BaseFragment
import com.melmenia.lib_base.internal.utils.ToastUtils
import com.melmenia.quanfuli.databinding.FragHomeBinding
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity

class HomeFragment : BaseFragment() {
    lateinit var binding: FragHomeBinding
    /**
     * Guards onResume so the home URL is loaded only once while this fragment instance lives.
     */
    private var isInit: Boolean = false
    private var mUrl: String = ""
    /**
     * Any WebViewClient keeps link navigation inside this WebView rather than an external browser.
     */
    private var mWebViewClient = object : WebViewClient() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; returning binding.root
        // makes it the fragment's view.
        binding = FragHomeBinding.inflate(layoutInflater)
        initUI()
        initData()
        setListener()
        return binding.root
    }

    override fun initUI() {

    }

    override fun initData() {
        initWebViewSetting()
    }

    private fun initWebViewSetting() {
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.settings.useWideViewPort = true
        binding.wvContent.settings.loadWithOverviewMode = true
        binding.wvContent.settings.setSupportZoom(true)
        binding.wvContent.settings.builtInZoomControls = true
        binding.wvContent.settings.domStorageEnabled = true
        binding.wvContent.settings.displayZoomControls = false
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvContent.settings.setAppCacheEnabled(true)
        binding.wvContent.settings.allowFileAccess = false
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvContent.settings.loadsImagesAutomatically = true
        binding.wvContent.settings.defaultTextEncodingName = "utf-8"
        // requireActivity is safe to call here because the fragment is attached by the time
        // onCreateView runs; otherwise it throws IllegalStateException.
        binding.wvContent.addJavascriptInterface(
            JsInterface(requireActivity(), binding.wvContent),
            "AndroidWebView"
        )
        binding.wvContent.webViewClient = mWebViewClient
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so bar changes made by other screens are
        // undone when this fragment comes back.
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
        if (!isInit) {
            // Kept in mUrl so the refresh listener reloads the same page.
            mUrl = "https://app.example/"
            binding.wvContent.loadUrl(mUrl)
            isInit = true
        }
    }

    override fun setListener() {
        binding.srlHome.setOnRefreshListener {
            // The indicator is asked to close after a delay of 250 while loadUrl starts the
            // reload, so it does not wait for the page to finish loading.
            it.finishRefresh(250)
            binding.wvContent.loadUrl(mUrl)
        }
    }

    override fun onDestroy() {
        // Clearing comes before destroy, after which the WebView must not be used.
        binding.wvContent.clearCache(true)
        binding.wvContent.clearHistory()
        binding.wvContent.clearFormData()
        if (binding.wvContent != null) {
            binding.wvContent.removeAllViews()
            // Any Throwable from destroy is caught so that super.onDestroy still runs.
            try {
                binding.wvContent.destroy()
            } catch (ex: Throwable) {
            }
        }
        super.onDestroy()
    }

    /**
     * Same bridge as in VipActivity, except that toTaoBao shows a toast through mActivity and
     * falls back to a market page.
     */
    class JsInterface(activity: Activity, webView: WebView) {
        var mActivity: Activity? = activity
        var mWebView: WebView? = webView

        @JavascriptInterface
        fun isLogin() {
            LogUtils.e("调用了isLogin()")
        }

        @JavascriptInterface
        fun toLogin() {
            LogUtils.e("调用了toLogin()")
            ActivityUtils.startActivity(LoginActivity::class.java)
        }

        @JavascriptInterface
        fun toVipPay() {
            LogUtils.e("调用了toVipPay()")
            // A null or blank token, including a missing instance or userInfo, sends the user to
            // LoginActivity; otherwise VipActivity opens.
            if (BaseApplication.instance?.userInfo?.token.isNullOrBlank()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                ActivityUtils.startActivity(VipActivity::class.java)
            }
        }

        @JavascriptInterface
        fun toTaoBao(str: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(str)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Taobao isn't installed: open its page in the app market instead
            if (!ActivityUtils.startActivity(intent)) {
                // mActivity!! relies on the activity passed to the constructor still being set.
                ToastUtils.showShort(mActivity!!, "未安装淘宝应用");
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The fallback has no BROWSABLE category and its result is not checked, so if no
                // app handles this scheme only the toast appears.
                intent.data = Uri.parse("vivomarket://details?id=com.taobao.taobao")
                ActivityUtils.startActivity(intent)
            }
            LogUtils.e("调用了toViptoTaoBaoPay(" + str + ")")
        }
    }
}
