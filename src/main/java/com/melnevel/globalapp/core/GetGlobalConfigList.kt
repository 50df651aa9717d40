/*
 * Pairs a type string with a Boolean value, and both are required.
 */
package com.melnevel.globalapp.core

data class GetGlobalConfigList(val type: String, val value: Boolean)
