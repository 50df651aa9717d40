/*
 * Enumerates the four sensor kinds used by both sensor info classes.
 */
package com.melnevel.globalapp.record.bean

enum class SensorType {
  SENSOR_TYPE_SPEED, SENSOR_TYPE_CAD, SENSOR_TYPE_HR, SENSOR_TYPE_SPD_CAD
}
