/*
 * Checks the WebView pages. Home loads its start URL once and again on pull-to-refresh, the VIP
 * tab loads its own page, and the VIP purchase page builds its URL from the logged-in user. Each
 * page registers a JavaScript bridge named AndroidWebView. Its methods are called directly to
 * check which of LoginActivity, VipActivity or an outside link they start, depending on login
 * state and on which apps can handle the link.
 */
package com.melmenia.quanfuli

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.webkit.WebView
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.VipActivity
import com.melmenia.quanfuli.ui.fragment.HomeFragment
import com.melmenia.quanfuli.ui.fragment.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WebPageTest : AppTest() {

    /**
     * Robolectric records loaded URLs without fetching them, so this reads the URL the page last
     * asked for.
     */
    private fun WebView.lastUrl() = shadowOf(this).lastLoadedUrl

    /** The intent that a page's link starts when a browser takes https links */
    private fun linkOpened(open: () -> Unit): Intent {
        val browser = ComponentName("com.browser.example", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("https")
        })
        open()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun homePageLoadsOnceReloadsOnPullAndBridgeOpensLoginVipOrMarket() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = home.mFragments[0] as HomeFragment
        val web = page.binding.wvContent
        assertEquals("https://app.example/", web.lastUrl())

        // Loading about:blank first makes the later check show that the refresh itself reloaded
        // the home URL.
        web.loadUrl("about:blank")
        page.binding.srlHome.autoRefresh()
        // Two seconds of main-looper time are run so the refresh can complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("https://app.example/", web.lastUrl())

        val bridge = shadowOf(web).getJavascriptInterface("AndroidWebView") as HomeFragment.JsInterface
        bridge.toVipPay()
        // Before logIn, the bridge sends the user to login rather than to the purchase page.
        assertEquals(LoginActivity::class.java.name, nextStarted())
        logIn()
        bridge.toVipPay()
        assertEquals(VipActivity::class.java.name, nextStarted())
        bridge.toTaoBao("taobao://item.example/1")
        assertEquals("未安装淘宝应用", toast())
        // An https link is expected to leave as a browsable intent, resolved here by the
        // registered browser.
        assertTrue(linkOpened { bridge.toTaoBao("https://item.example/1") }.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun vipTabLoadsItsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        click(home.binding.vNavVip)
        val web = (home.mFragments[1] as VipFragment).binding.wvContent
        assertEquals("https://vip.example/PrivilegeView", web.lastUrl())
        // File access is expected to be turned off in this page's WebView settings.
        assertFalse(web.settings.allowFileAccess)
        (shadowOf(web).getJavascriptInterface("AndroidWebView") as VipFragment.JsInterface).toLogin()
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun vipPurchasePageCarriesTheUserAndClosesOnBack() {
        logIn()
        val vip = Robolectric.buildActivity(VipActivity::class.java, Intent()).setup().get()
        // The URL carries the uid 7 and phone 13812345678 of the user that logIn stored.
        assertEquals("https://app.example/buyreceive?userId=7&phone=13812345678", vip.binding.wvContent.lastUrl())
        val bridge = shadowOf(vip.binding.wvContent).getJavascriptInterface("AndroidWebView") as VipActivity.JsInterface
        assertTrue(linkOpened { bridge.toBuy("https://item.example/2") }.hasCategory(Intent.CATEGORY_BROWSABLE))
        click(vip.binding.ivBack)
        // The back arrow is expected to finish the activity.
        assertTrue(vip.isFinishing)
    }
}
