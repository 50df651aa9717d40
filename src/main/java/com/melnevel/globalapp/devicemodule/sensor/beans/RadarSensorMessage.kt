/*
 * Two integer radar alert settings, kept Serializable so SensorDetailInfo can embed it.
 */
package com.melnevel.globalapp.devicemodule.sensor.beans

import java.io.Serializable

data class RadarSensorMessage(var alertBarSide: Int, var alertSoundOpen: Int) : Serializable
