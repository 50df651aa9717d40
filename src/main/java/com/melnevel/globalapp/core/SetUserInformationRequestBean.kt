/*
 * Couples memberid with data, and data is a single String rather than a structured object.
 */
package com.melnevel.globalapp.core

data class SetUserInformationRequestBean(val memberid:String,val data:String)
