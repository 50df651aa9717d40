/*
 * Click handler for Google sign-in that passes the Google login type's string form to
 * startThirdPartyLogin and ignores its Boolean argument.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.devicemodule.base.LoginType

/**
 * Google 登录点击：委托 startThirdPartyLogin 处理。
 */
internal class GoogleLoginHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(unused: Boolean) {
        activity.startThirdPartyLogin(LoginType.SignGoogle.toString())
    }
}
