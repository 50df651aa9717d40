/*
 * Wraps an integer status and msg text around a list of ServerLanguagePack entries held in data.
 */
package com.melnevel.globalapp.core

data class LanguagePackInfo(
    val status: Int,
    val msg: String,
    val data: List<ServerLanguagePack>
)
