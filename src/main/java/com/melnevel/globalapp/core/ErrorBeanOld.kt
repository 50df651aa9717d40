/*
 * Pairs an integer error code with its message text in one value.
 */
package com.melnevel.globalapp.core

data class ErrorBeanOld(val errcode: Int, val errmsg: String)
