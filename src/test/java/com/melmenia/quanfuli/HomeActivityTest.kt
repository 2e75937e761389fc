/*
 * Robolectric tests of the home screen, run against the shared mock server through AppTest's
 * helpers. Each test starts HomeActivity from the package's launch intent and clicks with the
 * one-second gap that clickWithTrigger needs. The tests then check the page, the tab highlight and
 * which screens were started. assertTab ties the pager's current item to which icon and text
 * colour are highlighted.
 */
package com.melmenia.quanfuli

import android.content.Intent
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.quanfuli.ui.activity.ContractKeFuActivity
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import com.melmenia.quanfuli.ui.activity.SettingActivity
import com.melmenia.quanfuli.ui.fragment.HomeFragment
import com.melmenia.quanfuli.ui.fragment.MineFragment
import com.melmenia.quanfuli.ui.fragment.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeActivityTest : AppTest() {

    private fun start(): HomeActivity {
        // Asserting the launch intent's component first proves that HomeActivity is the app's
        // launcher screen, not only that it can start.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
    }

    private fun HomeActivity.assertTab(page: Int) {
        assertEquals(page, binding.cvpContent.currentItem)
        val icons = listOf(binding.ivNavHome, binding.ivNavVip, binding.ivNavMine)
        val texts = listOf(binding.tvNavHome, binding.tvNavVip, binding.tvNavMine)
        val names = listOf("home", "vip", "mine")
        for (i in 0..2) {
            // Icon names are built from the tab names. For example, page 1 expects
            // ic_nav_vip_selected beside ic_nav_home_unselect and ic_nav_mine_unselect.
            val icon = if (i == page) "ic_nav_${names[i]}_selected" else "ic_nav_${names[i]}_unselect"
            assertEquals(icon, resName(icons[i]))
            val color = if (i == page) R.color.main_color else R.color.grey_FFC6C6C6
            assertEquals(ContextCompat.getColor(this, color), texts[i].currentTextColor)
        }
    }

    private fun resName(view: ImageView) =
        view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)

    @Test
    fun startShowsHomeSelectedOverThreePages() {
        val home = start()
        assertTrue(app is BaseApplication)
        assertEquals(listOf(HomeFragment::class, VipFragment::class, MineFragment::class), home.mFragments.map { it::class })
        home.assertTab(0)
    }

    @Test
    fun homeAndVipSwitchPageAndHighlightButSwipesDoNot() {
        val home = start()
        click(home.binding.vNavVip)
        home.assertTab(1)
        val swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 300f, 0)
        // Calling onTouchEvent directly shows that the pager refuses the touch, returning false
        // rather than starting a drag.
        assertFalse(home.binding.cvpContent.onTouchEvent(swipe))
        click(home.binding.vNavHome)
        home.assertTab(0)
    }

    @Test
    fun mineLoggedInSwitchesAtOnceAndLogoutShowsHome() {
        // The answer is set before the screen starts, so any user info request made by the pages
        // gets a success.
        answer("/user/info" to """{"ret":"200","result":{"mobile":"13812345678","vipAccount":false}}""")
        logIn()
        val home = start()
        click(home.binding.vNavMine)
        home.assertTab(2)
        // No screen was started, so with a user stored the mine tab opens directly instead of
        // going to login.
        assertNull(nextStarted())

        val mine = home.mFragments[2] as MineFragment
        click(mine.binding.ivSz)
        val intent = shadowOf(home).nextStartedActivity
        val setting = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        click(setting.binding.tvLogout)
        assertNull(BaseApplication.instance.userInfo)
        assertTrue(setting.isFinishing)
        // The logout post must reach the home screen by the time the click's idle ends for home to
        // be back on tab 0.
        home.assertTab(0)
    }

    @Test
    fun mineRowsGoHomeAndToSupport() {
        logIn()
        val home = start()
        click(home.binding.vNavMine)
        val mine = home.mFragments[2] as MineFragment
        click(mine.binding.lltKfbz)
        val kefu = Robolectric.buildActivity(ContractKeFuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Child index 1 of the support root is read as the info text, so reordering that layout
        // breaks this check.
        assertEquals(kefu.getString(R.string.kefu_info), (kefu.binding.root.getChildAt(1) as TextView).text.toString())
        click(kefu.binding.ivBack)
        assertTrue(kefu.isFinishing)
        click(mine.binding.lltQycp)
        home.assertTab(0)
    }

    @Suppress("DEPRECATION")
    @Test
    fun backKeepsHomeAliveButClosesOtherScreens() {
        val home = start()
        // Home's back press leaves it running, while login's default back press finishes it.
        home.onBackPressed()
        assertFalse(home.isFinishing)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent()).setup().get()
        login.onBackPressed()
        assertTrue(login.isFinishing)
    }
}
