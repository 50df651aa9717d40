/*
 * Holds a member id, an anchor string and an integer page; property names keep their capitals.
 */
package com.melnevel.globalapp.core

data class GetActivityMonthListRequestBean(val MemberId: String, val Anchor: String, val Page: Int)
