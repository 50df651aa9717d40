/*
 * Holds a length as a unit label plus a fractional value.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class LengthTP(
    val Unit:String,//长度单位
    var Value:Double//长度数值
):Serializable
