package com.melnevel.globalapp.loginandregister.activity

/**
 * QQ 登录点击：直接调用 Tencent 发起授权，结果由 loginListener 回调。
 */
internal class QqLoginHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(unused: Boolean) {
        // The Boolean argument is ignored; this throws if mTencent is still null.
        activity.mTencent!!.login(activity, "all", activity.loginListener)
    }
}
