/*
 * Mutable holder pairing a Config.LAP_TYPE with an integer value and status.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

data class LapConfig(
    var lapType: Config.LAP_TYPE,
    var value: Int,
    var status: Int
)
