/*
 * Bind request body where username and code are required and password defaults to null.
 */
package com.melnevel.globalapp.core

data class BindRequestBean (
        val username: String,
        val password: String ?= null,
        val code:String)
