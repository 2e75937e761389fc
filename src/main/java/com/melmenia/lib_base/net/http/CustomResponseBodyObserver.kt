package com.melmenia.lib_base.net.http

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a server answer as text: a `ret` of [SUCCESS] goes to [specificHandle], any other `ret` to
 * [handleException] with the answer's `msg`; a failed request or an answer that isn't JSON goes
 * to [handleException] with [ERROR].
 */
abstract class CustomResponseBodyObserver<T : ResponseBody> : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        val body = t.string()
        val json = try {
            JSONObject(body)
        } catch (e: JSONException) {
            return handleException(ERROR, e.message)
        }
        val ret = json.optString("ret")
        if (ret == SUCCESS) specificHandle(body) else handleException(ret, json.optString("msg"))
    }

    override fun onError(e: Throwable) = handleException(ERROR, e.message)

    override fun onComplete() {}

    abstract fun specificHandle(responseBody: String)

    abstract fun handleException(ret: String, msg: String?)

    companion object {
        const val SUCCESS = "200"
        const val ERROR = "-1"
    }
}
