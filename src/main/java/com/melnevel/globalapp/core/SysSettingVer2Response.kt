/*
 * Response wrapper pairing a status code and message with SysSettingVer2 data.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.SysSettingVer2

data class SysSettingVer2Response(val code : Int, val message: String, val data: SysSettingVer2)
