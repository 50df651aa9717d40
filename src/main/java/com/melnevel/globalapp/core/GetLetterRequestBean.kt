/*
 * Holds a member id string plus integer userId and page values.
 */
package com.melnevel.globalapp.core

data class GetLetterRequestBean(val memberid: String, val userId: Int, val page:Int)
