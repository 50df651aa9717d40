/*
 * Callback contract a sensor list screen uses to report back navigation, taps on saved or unsaved
 * sensor rows, and requests to ignore a saved sensor.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo

interface OnListFragmentInteractionListener {
    fun onBackClicked()
    fun onSensorDeviceListSavedItemClick(sensorDetailInfo: SensorDetailInfo)
    fun onSensorDeviceListUnsavedItemClick(sensorBeanUnsaved: SensorBeanUnsaved)
    fun onIgnoreSensorDevice(sensorDetailInfo: SensorDetailInfo)
}
