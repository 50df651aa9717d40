/*
 * Groups a Tencent UserInfo with two nested integer lists named mhr and pow.
 */
package com.melnevel.globalapp.core

import com.tencent.connect.UserInfo

data class Data (
    val base: UserInfo,
    val mhr: List<List<Int>>,
    val pow: List<List<Int>>
)
