/*
 * Wraps the login result with a response code and a message text.
 */
package com.melnevel.globalapp.core

import androidx.annotation.Keep

@Keep
data class LoginResponseBean(
    val code: Int,
    val message: String,
    val data: LoginResponse
)
