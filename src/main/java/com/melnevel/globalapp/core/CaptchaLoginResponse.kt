/*
 * Holds two non-null Strings, error and error_description, with no other fields.
 */
package com.melnevel.globalapp.core

data class CaptchaLoginResponse(
    val error: String,
    val error_description: String
)
