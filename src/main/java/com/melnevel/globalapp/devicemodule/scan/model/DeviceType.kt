/*
 * Lists three device categories, each with a fixed integer value.
 */
package com.melnevel.globalapp.devicemodule.scan.model

enum class DeviceType(val value: Int) {
    CyclingComputer(0), Sensor(1), Other(2)
}
