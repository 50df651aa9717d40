/*
 * Click handler for Facebook sign-in: it logs whether the Facebook app package is installed, then
 * starts the shared third-party login with the Facebook login type.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils

/**
 * Facebook 登录点击：检测 Facebook 是否安装（仅打 log），再走第三方登录流程。
 */
internal class FacebookLoginHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, and the install check only feeds the log without blocking
     * the login.
     */
    override fun invoke(unused: Boolean) {
        LogUtils.e("Facebook installed = " + CommonUtils.checkAppInstalled(activity, "com.facebook.katana"))
        activity.startThirdPartyLogin(LoginType.SignFacebook.toString())
    }
}
