/*
 * Holds one integer value for each of five named account kinds.
 */
package com.melnevel.globalapp.core

data class AccountBindingInformation(
    val Email: Int,
    val Tel: Int,
    val Strava: Int,
    val QQ: Int,
    val Weibo: Int
)
