/*
 * Value holder whose three String fields are non-null with no defaults, so all must be supplied.
 */
package com.melnevel.globalapp.core

data class ChangeEmailRequestBean(
    /**当前邮箱收到的验证码*/
    val oldCode: String,
    /**要更改为的新邮箱*/
    val newEmail: String,
    /**新邮箱收到的验证码*/
    val newCode: String
)
