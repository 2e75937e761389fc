package com.melmenia.lib_base.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    /** true: back keeps this screen alive and only moves the task to the back */
    private var interceptBack = false

    fun setOnInterceptBack(intercept: Boolean) {
        interceptBack = intercept
    }

    abstract fun initUI()

    abstract fun initData()

    abstract fun setListener()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (interceptBack) moveTaskToBack(true) else super.onBackPressed()
    }
}
