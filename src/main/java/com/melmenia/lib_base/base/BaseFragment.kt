/*
 * Base for fragments that keep Rx subscriptions in groups by key, so one group can be disposed at
 * once.
 */
package com.melmenia.lib_base.base

import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment() {

    private val disposables = HashMap<Any, CompositeDisposable>()

    /** Keeps [d] under [key] until [removeDisposables] disposes it. */
    fun addDisposables(key: Any, d: Disposable) {
        disposables.getOrPut(key) { CompositeDisposable() }.add(d)
    }

    fun removeDisposables(key: Any) {
        // Removing the group before disposing it means a later add under the same key starts a
        // fresh, live group rather than reusing one already disposed.
        disposables.remove(key)?.dispose()
    }

    abstract fun initUI()

    abstract fun initData()

    abstract fun setListener()
}
