package com.melmenia.quanfuli.data.response

import com.melmenia.lib_base.app.BaseApplication

/** The server's answer to login: `{"ret", "msg", "result": {"token", "uid", "tel"}}` */
class LoginResponse(val result: BaseApplication.UserInfo)
