/*
 * Checks the Mine tab of HomeActivity for a logged-in user. It reads user info with the session
 * token and shows the phone, masked or as is. It shows or hides VIP icons and picks a level badge
 * from the answer, and it shows a toast for a refused answer, a non-JSON body or an HTTP error. A
 * slow answer that arrives after the activity is destroyed must leave the page untouched. home is
 * a field so that reopen and the last test reach the controller openMine built.
 */
package com.melmenia.quanfuli

import android.view.View
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.fragment.MineFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class MineTest : AppTest() {

    private lateinit var home: ActivityController<HomeActivity>

    private fun openMine(): MineFragment {
        logIn()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        click(home.get().binding.vNavMine)
        // logIn runs first so the Mine tab opens page 2 of mFragments instead of sending the user
        // to login.
        return home.get().mFragments[2] as MineFragment
    }

    /** Leaves Mine and comes back, which asks the server again */
    private fun reopen() {
        click(home.get().binding.vNavHome)
        click(home.get().binding.vNavMine)
    }

    /**
     * Gives the resource entry name of the drawable set on the level image, so the badge is
     * compared by name rather than by id.
     */
    private fun MineFragment.level() =
        resources.getResourceEntryName(shadowOf(binding.ivVipLevel.drawable).createdFromResId)

    @Test
    fun vipAndOtherUsersShowApartWithTheMaskedPhone() {
        answer("/user/info" to """{"ret":"200","result":{"mobile":"13812345678","vipAccount":true}}""")
        val mine = openMine()
        // An 11-digit number keeps its first three and last four digits, so 13812345678 becomes
        // 138****5678; the five-digit 10086 below is shown unchanged.
        waitFor { mine.binding.tvPhone.text.toString() == "138****5678" }
        // The info request carries the token tk1 that logIn stored.
        assertEquals("/user/info tk1", requests[0])
        // A VIP user gets both the VIP and open-VIP images hidden; a non-VIP user gets both shown.
        assertEquals(listOf(View.GONE, View.GONE), listOf(mine.binding.ivVip.visibility, mine.binding.ivOpenVip.visibility))
        assertEquals("ic_tqyh", mine.level())

        answer("/user/info" to """{"ret":"200","result":{"mobile":"10086","vipAccount":false}}""")
        reopen()
        waitFor { mine.binding.tvPhone.text.toString() == "10086" }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(mine.binding.ivVip.visibility, mine.binding.ivOpenVip.visibility))
        assertEquals("ic_pthy", mine.level())
    }

    @Test
    fun refusedOrFailedRequestsShowAToast() {
        answer("/user/info" to """{"ret":"4003","msg":"登录已失效"}""")
        openMine()
        waitFor { toast() == "登录已失效" }
        // An HTML body can't be parsed as JSON, and the toast is expected to carry the parser's
        // message.
        answer("/user/info" to "<html>busy</html>")
        reopen()
        waitFor { toast()?.contains("JSON") == true }
        // Replacing the dispatcher answers every path with status 500, and the status line is
        // expected in the toast.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        reopen()
        waitFor { toast() == "HTTP 500 Server Error" }
    }

    @Test
    fun requestIsDisposedWithTheFragment() {
        // The answer is held back 500 ms so the activity can be destroyed while the request is
        // still in flight.
        answer("/user/info" to """{"ret":"200","result":{"mobile":"10086","vipAccount":false}}""", delay = 500)
        val mine = openMine()
        waitFor { requests.isNotEmpty() }
        home.pause().stop().destroy()
        // Waiting past the delay lets the late answer arrive; the phone field staying empty shows
        // it was never applied.
        Thread.sleep(800)
        idle()
        assertEquals("", mine.binding.tvPhone.text.toString())
    }
}
