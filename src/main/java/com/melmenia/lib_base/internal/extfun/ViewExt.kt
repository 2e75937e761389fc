package com.melmenia.lib_base.internal.extfun

import android.os.SystemClock
import android.view.View

/** Click listener that ignores clicks within [delay] ms of the last one it took. */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    var last = -delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= delay) {
            last = now
            block(this)
        }
    }
}
