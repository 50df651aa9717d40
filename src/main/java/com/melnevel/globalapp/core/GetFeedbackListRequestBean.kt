/*
 * Pairs a member id string with an integer page number.
 */
package com.melnevel.globalapp.core

data class GetFeedbackListRequestBean(val memberid: String, val page: Int)
