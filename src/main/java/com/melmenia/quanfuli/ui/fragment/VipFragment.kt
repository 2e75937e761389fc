/*
 * Shows a remote page in a WebView inside a pull-to-refresh layout, and exposes a JavaScript
 * bridge that lets the page open the login screen, the VIP screen or an external link.
 * onCreateView runs initData, which configures the WebView and registers the bridge before any URL
 * is loaded. The first onResume sets mUrl and loads it once, guarded by isInit, and each
 * pull-to-refresh reloads the same mUrl. onDestroy clears the WebView's cache, history and form
 * data, then destroys it.
 */
package com.melmenia.quanfuli.ui.fragment

import android.annotation.SuppressLint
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
import com.melmenia.quanfuli.databinding.FragVipBinding
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity

class VipFragment : BaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragVipBinding.inflate(layoutInflater)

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

  @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
  private fun initWebViewSetting() {
    binding.wvContent.settings.apply {
      javaScriptEnabled = true

      useWideViewPort = true// 将图片调整到适合webView的大小
      loadWithOverviewMode = true// 缩放至屏幕的大小
      setSupportZoom(true)// 支持缩放，默认为true。是下面那个的前提。
      builtInZoomControls = true// 设置内置的缩放控件。若为false，则该WebView不可缩放
      domStorageEnabled = true// 启用本地DOM存储API功能
      displayZoomControls = false// 隐藏原生的缩放控件

      // With LOAD_NO_CACHE, every load and refresh fetches the page from the network instead of
      // the HTTP cache.
      cacheMode = WebSettings.LOAD_NO_CACHE
      setAppCacheEnabled(true)
      allowFileAccess = false
      javaScriptCanOpenWindowsAutomatically = true
      loadsImagesAutomatically = true
      defaultTextEncodingName = "utf-8"
    }

    // Page script reaches the bridge as window.AndroidWebView. Only methods marked
    // @JavascriptInterface are exposed, and the WebView calls them on its own background thread,
    // not the main thread.
    binding.wvContent.addJavascriptInterface(
      JsInterface(
        requireActivity(),
        binding.wvContent
      ), "AndroidWebView"
    )
    // With a plain WebViewClient, links clicked in the page load inside this WebView instead of
    // being handed to an external browser.
    binding.wvContent.webViewClient = mWebViewClient
  }

  class JsInterface(activity: Activity, webView: WebView) {
    var mActivity: Activity = activity
    var mWebView: WebView = webView

    // 是否登录
    @JavascriptInterface
    fun isLogin() {
      LogUtils.e("调用了isLogin()")
    }

    // 调会员中心
    @JavascriptInterface
    fun toVipPay() {
      LogUtils.e("调用了toVipPay()")
      // isNullOrBlank also covers a missing application or user, so any of those cases goes to
      // login instead of the VIP screen.
      if (BaseApplication.instance?.userInfo?.token.isNullOrBlank()) { // 若token为空去登录的页面进行登录
        ActivityUtils.startActivity(LoginActivity::class.java)
      } else {
        ActivityUtils.startActivity(VipActivity::class.java)
      }
    }

    // 转到淘宝
    @JavascriptInterface
    fun toTaoBao(str: String) {
      // The intent is resolved only by its action, URI and BROWSABLE category. Setting component
      // and selector to null keeps page-supplied data from targeting a specific app component.
      val intent = Intent()
      intent.action = Intent.ACTION_VIEW
      // 根据url跳到指定的页面
      intent.data = Uri.parse(str)
      intent.addCategory(Intent.CATEGORY_BROWSABLE)
      intent.component = null
      intent.selector = null
      ActivityUtils.startActivity(intent)
      LogUtils.e("调用了toViptoTaoBaoPay($str)")
    }

    // 登录
    @JavascriptInterface
    fun toLogin() {
      LogUtils.e("调用了toLogin()")
      ActivityUtils.startActivity(LoginActivity::class.java)
    }
  }

  override fun onResume() {
    super.onResume()

    // 沉浸式状态栏浅色
    ImmersionBar.with(this@VipFragment)
      .transparentBar()
      .statusBarDarkFont(false)
      .navigationBarDarkIcon(false)
      .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
      .navigationBarEnable(false)
      .init();

    // isInit makes only the first resume load the page, so switching back to this fragment keeps
    // the page where it was.
    if (!isInit) {
      mUrl = "https://vip.example/PrivilegeView"

      binding.wvContent.loadUrl(mUrl)

      isInit = true
    }
  }

  override fun setListener() {
    binding.srlVip.setOnRefreshListener {
      // The refresh indicator closes after 250 ms, whether or not the reload has finished.
      it.finishRefresh(250)

      binding.wvContent.loadUrl(mUrl)
    }
  }

  override fun onDestroy() {
    binding.wvContent.clearCache(true)
    binding.wvContent.clearHistory()
    binding.wvContent.clearFormData()

    binding.wvContent.apply {
      removeAllViews()
      // If destroy throws, runCatching absorbs it so super.onDestroy still runs.
      runCatching {
        destroy()
      }
    };

    super.onDestroy()
  }

  lateinit var binding: FragVipBinding

  // 标记，是否已init
  private var isInit: Boolean = false
  private var mUrl: String = ""

  /**
   * It overrides nothing and is used only for its default in-WebView navigation.
   */
  private val mWebViewClient: WebViewClient = object : WebViewClient() {}
}
