/*
 * Callbacks a fragment uses to ask its host to move through account binding: the bind page,
 * verification code entry, binding a new email or phone, and third-party binding. The
 * isAppInstalled argument of onBind defaults to false when a caller omits it.
 */
package com.melnevel.globalapp.bindingprocess.activity

interface OnAccountBindingListener {

    /*
    * Description：跳转到绑定页面
    * type：验证码模式
    * */
    fun onJumpToBindPage(type: Int)

    /*
    *Description：跳转到验证码页面
    *userName：需要发送验证码的邮箱或者手机号
    * */
    fun onJumpToCheckCodePage(type: Int, userName: String)

    /*
    * Description：跳转到绑定新邮箱或手机号页面
    * oldCaptcha：先前验证通过的验证码
    * */
    fun onJumpToBindNewEmailOrTelPage(type: Int, oldCaptcha: String)

    /*
    *Description：跳转到账号绑定页面
    * */
    fun onJumpToAccountBindingPage()

    /*
    *Description：跳转到微信登录
    * */
    fun onBindWeChat()

    /*
    * Description：跳转到QQ登录
    * */
    fun onBindQQ()

    /*
     *Description：绑定第三方
    *isAppInstalled：第三方app是否安装
    * */
    fun onBind(name: String, loginType: String, isAppInstalled: Boolean = false)
}
