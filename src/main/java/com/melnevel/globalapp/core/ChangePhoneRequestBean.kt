/*
 * Value holder whose three String fields are non-null with no defaults, so all must be supplied.
 */
package com.melnevel.globalapp.core

data class ChangePhoneRequestBean(
    /**当前手机收到的验证码*/
    val oldCode: String,
    /**要更改为的新手机号*/
    val newPhone: String,
    /**新手机收到的验证码*/
    val newCode: String
)
