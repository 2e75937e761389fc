package com.melmenia.quanfuli.data.response

/** The server's answer to user info: `{"ret", "msg", "result": {"mobile", "vipAccount"}}` */
class UserInfoResponse(val result: Result) {

    class Result(val mobile: String, val vipAccount: Boolean)
}
