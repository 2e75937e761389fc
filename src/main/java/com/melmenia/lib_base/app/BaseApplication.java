package com.melmenia.lib_base.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application. Keeps the logged-in user; null while nobody is logged in.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    private UserInfo userInfo;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The logged-in user, as the server's login answers it.
     */
    public static class UserInfo {
        private String token;
        private String uid;
        private String tel;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getTel() {
            return tel;
        }
    }
}
