/*
 * Holds app-wide settings: server and protocol page addresses, device id, channel code, and the
 * bus keys that screens use for login and logout.
 */
package com.melmenia.lib_base.constants

object BConstants {

    const val RELEASE_URL = "http://h5-api.site.example"
    const val TEST_URL = ""

    /**当前设备uuid*/
    var DEVICE_ID = ""

    /**渠道号*/
    var AGENT_CODE = "cps001"

    var USER_PROTOCOL = "http://protocol.site.example/user"
    var PRIVACY_PROTOCOL = "http://protocol.site.example/PrivacyView"

    object BUS_KEY {
        const val LOGIN_SUCCESS = "login_success"
        const val LOGOUT_SUCCESS = "logout_success"
    }

}
