/*
 * Click handler for Strava sign-in: it logs whether the Strava package is installed, then starts
 * the shared third-party login with the Strava login type and ignores its Boolean argument.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils

/**
 * Strava 登录点击：检测 Strava 是否安装（仅打 log），再走第三方登录流程。
 */
internal class StravaLoginHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(unused: Boolean) {
        LogUtils.e("Strava installed = " + CommonUtils.checkAppInstalled(activity, "com.strava"))
        activity.startThirdPartyLogin(LoginType.SignStrava.toString())
    }
}
