/*
 * Carries a verification-code request; the secondary constructor sets type and userName and leaves
 * key null.
 */
package com.melnevel.globalapp.core

//发送验证码请求数据类：旧接口传key（邮箱或手机号），新接口传type（0注册 1登录 2找回密码 3绑定）和userName
data class UserVerifyRequestBean(
    val key: String? = null,
    val type: Int? = null,
    val userName: String? = null
) {
    constructor(type: Int, userName: String) : this(null, type, userName)
}
