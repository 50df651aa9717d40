/*
 * Holds a map from string keys to nullable inner string-to-string maps.
 */
package com.melnevel.globalapp.devicemodule.bean

data class SensorNameInfo(
    val allSensorNameMap: MutableMap<String, MutableMap<String, String>?>
)
