/*
 * Signs in via WeChat, sending a null unionId as an empty string. A returned id is stored, and
 * then the user information is loaded.
 */
package com.melnevel.globalapp.loginandregister.activity

suspend fun LoginActivity.weChatLogin(unionId: String?) {
    val userId = loginViewModel.signWeChat(unionId ?: "", WeChatLoginErrorHandler(this))
    if (userId != null) {
        userIdentity?.userId = userId
        getUserInformation()
    }
}
