/*
 * Bind-account request body with four required strings: password, code, memberid and key.
 */
package com.melnevel.globalapp.core

data class BindUserAccountGlobalRequestBean (
        val password: String,
        val code:String,
        val memberid:String,
        val key: String)
