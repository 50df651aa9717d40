/*
 * Wraps a single required memberid string that has no default value.
 */
package com.melnevel.globalapp.core

data class GetDeviceLogsGuidRequestBean(val memberid: String)
