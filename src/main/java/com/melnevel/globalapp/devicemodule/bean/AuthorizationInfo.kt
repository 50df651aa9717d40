/*
 * Authorization state plus the last authorization time as a timestamp.
 */
package com.melnevel.globalapp.devicemodule.bean

data class AuthorizationInfo(
    val isAuthorized: Boolean,
    val lastAuthorizationDate: Long // 这里使用时间戳
)
