/*
 * An AppCompatTextView under its own name, with no behaviour added.
 */
package com.melmenia.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RegularTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
