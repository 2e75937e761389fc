/*
 * Drives the login flow through Robolectric activities against canned server answers. A logged-out
 * tap on Mine starts LoginActivity and leaves Home on its first page. Sending a code and then
 * logging in stores the returned user and lets Home move to Mine. A refused login keeps the
 * activity open with the server's message, and missing input or an unticked agreement is expected
 * to send no request at all.
 */
package com.melmenia.quanfuli

import android.content.Intent
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.quanfuli.ui.activity.HomeActivity
import com.melmenia.quanfuli.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private fun LoginActivity.fill(phone: String, code: String) {
        binding.etPhone.setText(phone)
        binding.etCode.setText(code)
    }

    @Test
    fun mineLoggedOutLogsInWithTheSentCodeAndThenShowsMine() {
        // Each path is paired with the JSON body it is answered with; ret "200" is the success
        // case, while the refused test below uses "4001".
        answer("/user/sendCode" to """{"ret":"200","msg":"ok"}""",
            "/user/login" to """{"ret":"200","result":{"token":"tk9","uid":"42","tel":"13900001111"}}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        click(home.binding.vNavMine)
        // Page 0 is still shown because a logged-out user is sent to login instead. Mine is page
        // 2, as the end of this test checks.
        assertEquals(0, home.binding.cvpContent.currentItem)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        // Sending a code needs only the phone, so the code field is left empty here and filled in
        // the second call.
        login.fill("13900001111", "")
        click(login.binding.tvCode)
        waitFor { toast() == "验证码已发送" }
        login.fill("13900001111", "123456")
        // ivCheck ticks the user agreement; without it the login button only shows a toast, as the
        // last test checks.
        click(login.binding.ivCheck)
        click(login.binding.btnLogin)
        waitFor { login.isFinishing }
        // Only the first two requests are compared, in order, each written as its path followed by
        // the form body the app sent.
        assertEquals(listOf("/user/sendCode phone=13900001111", "/user/login phone=13900001111&code=123456"), requests.take(2))
        val user = BaseApplication.getInstance().userInfo
        assertEquals(listOf("tk9", "42", "13900001111"), listOf(user.token, user.uid, user.tel))
        // Home is expected to have moved to the Mine page once queued work has run after the login
        // screen finished.
        idle()
        assertEquals(2, home.binding.cvpContent.currentItem)
    }

    @Test
    fun refusedLoginShowsTheServersMessage() {
        // Only login is answered, with a non-200 ret, and its msg is the text the toast must show.
        answer("/user/login" to """{"ret":"4001","msg":"验证码错误"}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent()).setup().get()
        login.fill("13900001111", "000000")
        click(login.binding.ivCheck)
        click(login.binding.btnLogin)
        waitFor { toast() == "验证码错误" }
        assertNull(BaseApplication.instance.userInfo)
        // A refused login neither stores a user nor finishes the activity.
        assertFalse(login.isFinishing)
    }

    @Test
    fun missingFieldsOrAgreementSendNothing() {
        // No path gets a canned answer; the test expects none to be requested.
        answer()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent()).setup().get()
        // Each toast is read right after its click without waiting, so each check is expected to
        // fail on the click itself, before any network work.
        click(login.binding.tvCode)
        assertEquals("请输入手机号", toast())
        login.fill("13900001111", "")
        click(login.binding.btnLogin)
        assertEquals("请输入验证码", toast())
        login.fill("13900001111", "123456")
        click(login.binding.btnLogin)
        assertEquals("请先阅读并同意用户协议和隐私协议", toast())
        // The pause gives a wrongly started request time to be recorded before the list is checked
        // as empty.
        Thread.sleep(200)
        assertTrue(requests.isEmpty())
    }
}
