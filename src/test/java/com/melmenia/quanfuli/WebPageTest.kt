package com.melmenia.quanfuli

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity
import com.melmenia.quanfuli.ui.fragment.HomeFragment
import com.melmenia.quanfuli.ui.fragment.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WebPageTest : AppTest() {

    private fun WebView.lastUrl() = shadowOf(this).lastLoadedUrl

    @Test
    fun homePageLoadsOnceReloadsOnPullAndBridgeOpensLoginVipOrMarket() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = home.mFragments[0] as HomeFragment
        val web = page.binding.wvContent
        assertEquals("http://app.example/", web.lastUrl())

        web.loadUrl("about:blank")
        page.binding.srlHome.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("http://app.example/", web.lastUrl())

        val bridge = shadowOf(web).getJavascriptInterface("AndroidWebView") as HomeFragment.JsInterface
        bridge.toVipPay()
        assertEquals(LoginActivity::class.java.name, nextStarted())
        logIn()
        bridge.toVipPay()
        assertEquals(VipActivity::class.java.name, nextStarted())
        bridge.toTaoBao("taobao://item.example/1")
        assertEquals("未安装淘宝应用", toast())
    }

    @Test
    fun vipTabLoadsItsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        click(home.binding.vNavVip)
        val web = (home.mFragments[1] as VipFragment).binding.wvContent
        assertEquals("http://vip.example/PrivilegeView", web.lastUrl())
        (shadowOf(web).getJavascriptInterface("AndroidWebView") as VipFragment.JsInterface).toLogin()
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun vipPurchasePageCarriesTheUserAndClosesOnBack() {
        logIn()
        val vip = Robolectric.buildActivity(VipActivity::class.java, Intent()).setup().get()
        assertEquals("http://app.example/buyreceive?userId=7&phone=13812345678", vip.binding.wvContent.lastUrl())
        click(vip.binding.ivBack)
        assertTrue(vip.isFinishing)
    }
}
