/*
 * Single shared client for the app's three user requests. Each public method builds its call from
 * Api and subscribes the given observer through request, which moves the work to the io scheduler
 * and the results to the main thread. The base URL is read once, when instance is first touched,
 * so the system property has to be set before that to take effect.
 */
package com.melmenia.lib_base.net.http

import com.melmenia.lib_base.constants.BConstants
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The app's server at [BConstants.RELEASE_URL], or at the URL in the system property
 * [BASE_URL_KEY]. Requests run on the io scheduler, answers arrive on the main thread.
 */
class RetrofitManager private constructor() {

    /**
     * Code and login send phone and code as url-encoded form fields, while user info passes the
     * token as a request header.
     */
    interface Api {
        @FormUrlEncoded
        @POST("user/sendCode")
        fun sendCode(@Field("phone") phone: String): Observable<ResponseBody>

        @FormUrlEncoded
        @POST("user/login")
        fun login(@Field("phone") phone: String, @Field("code") code: String): Observable<ResponseBody>

        @GET("user/info")
        fun obtainUserInfo(@Header("token") token: String): Observable<ResponseBody>
    }

    /**
     * No converter factory is added, so each call yields the raw ResponseBody, which
     * CustomResponseBodyObserver then reads as text.
     */
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_KEY) ?: BConstants.RELEASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Api::class.java)

    fun sendCode(phone: String, observer: Observer<ResponseBody>) =
        api.sendCode(phone).request(observer)

    fun login(phone: String, code: String, observer: Observer<ResponseBody>) =
        api.login(phone, code).request(observer)

    fun obtainUserInfo(token: String, observer: Observer<ResponseBody>) =
        api.obtainUserInfo(token).request(observer)

    private fun <T> Observable<T>.request(observer: Observer<T>) =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)

    companion object {
        const val BASE_URL_KEY = "quanfuli.api"

        val instance by lazy { RetrofitManager() }
    }
}
