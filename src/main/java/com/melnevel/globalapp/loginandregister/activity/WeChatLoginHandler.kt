/*
 * Click handler for WeChat sign-in that shows the loading dialog before weChatLogin runs and
 * ignores its Boolean argument.
 */
package com.melnevel.globalapp.loginandregister.activity

/**
 * 微信登录点击：展示 loading 并调用 weChatLogin 发起微信登录。
 */
internal class WeChatLoginHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(unused: Boolean) {
        activity.loadingDialog.show()
        activity.weChatLogin()
    }
}
