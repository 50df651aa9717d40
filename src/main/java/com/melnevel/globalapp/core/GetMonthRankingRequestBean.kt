/*
 * Holds a member id plus integer year, month and type; only type is lowercase.
 */
package com.melnevel.globalapp.core

data class GetMonthRankingRequestBean(val MemberId: String, val Year: Int, val Month: Int, val type: Int)
