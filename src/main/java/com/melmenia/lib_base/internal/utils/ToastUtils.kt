package com.melmenia.lib_base.internal.utils

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils

object ToastUtils {

    /** Shows [text] on the main thread, also when called from a web page's bridge. */
    fun showShort(context: Context, text: CharSequence) {
        ThreadUtils.runOnUiThread { Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show() }
    }
}
