/*
 * Both fields default to 1 when the constructor omits them.
 */
package com.melnevel.globalapp.core

data class GetWorkoutListRequestBean(
    val page:Int = 1,
    val lang: Int = 1
)
