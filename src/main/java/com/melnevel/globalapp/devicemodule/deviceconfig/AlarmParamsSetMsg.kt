/*
 * Holds one alarm type's integer maximum and minimum limits and its on/off status as an integer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

data class AlarmParamsSetMsg(
    var alarmType: Config.ALARM_TYPE,
    //告警最大值
    var maxValue: Int,
    //告警最小值
    var minValue: Int,
    //告警开关
    var status: Int
)
