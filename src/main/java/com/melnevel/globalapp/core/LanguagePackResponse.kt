/*
 * Carries an Int code, a message and a non-null ServerLanguagePack data payload.
 */
package com.melnevel.globalapp.core

data class LanguagePackResponse(
    val code: Int,
    val message: String,
    val data: ServerLanguagePack
)
