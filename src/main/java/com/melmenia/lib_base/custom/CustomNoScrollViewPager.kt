/*
 * Holds pages that change only from code, because touch is refused at both the intercept step and
 * the handling step.
 */
package com.melmenia.lib_base.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager that swipes don't page: only setCurrentItem moves it. */
class CustomNoScrollViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = false

    /**
     * Never intercepting leaves each touch with the page's own child views instead of the pager.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = false
}
