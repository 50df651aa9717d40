/*
 * Holds a length as a unit label plus an integer value.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class Length(
    val unit:String,//长度单位
    var value:Int//长度数值

):Serializable
