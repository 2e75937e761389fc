package com.melmenia.quanfuli

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.melmenia.lib_base.app.BaseApplication
import com.melmenia.lib_base.net.http.RetrofitManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's server, answered by each test; started before any test can reach RetrofitManager. */
object Server {
    val mock = MockWebServer().apply {
        start()
        System.setProperty(RetrofitManager.BASE_URL_KEY, url("/").toString())
    }
}

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = Server.mock

    val app get() = RuntimeEnvironment.getApplication()

    /** The class name of the next screen that was started, or null */
    fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** Answers each path with the given JSON text. */
    fun answer(vararg answers: Pair<String, String>) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(answers.toMap()[request.path!!.substringBefore('?')] ?: """{"ret":"404","msg":"none"}""")
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun logIn() {
        BaseApplication.instance.userInfo = GsonUtils.fromJson(
            """{"token":"tk1","uid":"7","tel":"13812345678"}""", BaseApplication.UserInfo::class.java)
    }
}
