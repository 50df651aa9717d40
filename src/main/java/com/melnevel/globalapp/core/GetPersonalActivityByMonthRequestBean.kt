/*
 * Carries four integer values (rideid, year, month, page) as one immutable value with generated
 * equality, copy and destructuring.
 */
package com.melnevel.globalapp.core

data class GetPersonalActivityByMonthRequestBean(
    val rideid:Int,
    val year:Int,
    val month:Int,
    val page:Int
)
