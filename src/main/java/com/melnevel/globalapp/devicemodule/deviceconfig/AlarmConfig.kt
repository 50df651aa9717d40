/*
 * Groups the alarm settings for each alarm type with an optional interval time that defaults to
 * null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

data class AlarmConfig(
    var alarmParamSetMsgList: List<AlarmParamsSetMsg>,
    var alarmIntervalTime: Int? = null
)
