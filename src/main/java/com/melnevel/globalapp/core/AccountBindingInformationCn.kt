/*
 * Immutable binding record holding one Int per field, including Pwd, instead of Booleans.
 */
package com.melnevel.globalapp.core

import androidx.compose.runtime.Immutable

@Immutable
data class AccountBindingInformationCn(
    val Email: Int,
    val Tel: Int,
    val Strava: Int,
    val QQ: Int,
    val Weibo: Int,
    val Pwd: Int
)
