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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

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

    /** What reached the server: path, then the token header or else the form */
    val requests = CopyOnWriteArrayList<String>()

    /** Answers each path with the given JSON text, after [delay] ms. */
    fun answer(vararg answers: Pair<String, String>, delay: Long = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.path} ${request.getHeader("token") ?: request.body.readUtf8()}"
                val body = answers.toMap()[request.path] ?: """{"ret":"404","msg":"none"}"""
                return MockResponse().setBody(body).setBodyDelay(delay, TimeUnit.MILLISECONDS)
            }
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

    /** Clicks a second after the last click, as clickWithTrigger takes no quicker repeat */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun logIn() {
        BaseApplication.instance.userInfo = GsonUtils.fromJson(
            """{"token":"tk1","uid":"7","tel":"13812345678"}""", BaseApplication.UserInfo::class.java)
    }
}
