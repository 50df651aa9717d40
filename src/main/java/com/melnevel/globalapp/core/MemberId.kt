/*
 * Holds one member id as a string, in the field Memberid.
 */
package com.melnevel.globalapp.core

import androidx.annotation.Keep

@Keep
data class MemberId(
    val Memberid:String //会员id
)
