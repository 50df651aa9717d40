/*
 * Carries a string memberid and an integer type together.
 */
package com.melnevel.globalapp.core

data class SetOrGetNewFollowerRequestBean constructor(val memberid: String,  val type: Int)
