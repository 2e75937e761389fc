/*
 * Launches the activity the manifest names as the launcher, lets the main looper run, and then
 * draws the window's root view into an ARGB bitmap. The bitmap is sized by the configured 360x640
 * dp screen at xhdpi and written out as a PNG. Native graphics mode makes the drawing produce real
 * pixels.
 */
package com.melmenia.quanfuli

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.melmenia.lib_base.net.http.RetrofitManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app as Android would and saves its first screen to target/start.png (see README). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The class to start is read from the app's own launch intent, so no activity is named
        // here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // Running queued main-thread work first lets layout finish, so the view has the width and
        // height the bitmap is sized from.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${app.javaClass.simpleName} started ${screen.simpleName} (server: ${System.getProperty(RetrofitManager.BASE_URL_KEY)}); saved ${file.absolutePath}")
    }
}
