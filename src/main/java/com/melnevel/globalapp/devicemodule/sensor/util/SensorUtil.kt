/*
 * Maps each sensor type to a display label, mostly localized strings from the given context.
 * Several types share a label, one gets a fixed text, and any type not listed falls back to a
 * generic label.
 */
package com.melnevel.globalapp.devicemodule.sensor.util

import android.content.Context
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R

object SensorUtil {

    fun getSensorTypeName(context: Context, sensorType: Sensor.SENSOR_TYPE): String {
        return when(sensorType){
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_HRM-> context.getString(R.string.hr_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CBSC-> context.getString(R.string.speed_cad_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CAD-> context.getString(R.string.cadence_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SPD-> context.getString(R.string.speed_sensor)
            // Both power variants, pedal-based and other, show the same power sensor label.
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR,Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_OTHER_BPWR-> context.getString(R.string.power_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SHFT-> context.getString(R.string.transformer_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_DI2-> context.getString(R.string.di2)

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_FEC-> context.getString(R.string.cycling_platform_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR-> context.getString(R.string.radar)
            // A fixed literal rather than a string resource, so this label reads the same in every
            // language.
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LEV-> "E-Bike"

            else-> context.getString(R.string.other_sensor)
        }
    }
}
