/*
 * Vertical speed is held in metres per hour and shown in feet per hour for Statute by multiplying
 * by 3.281; 100 m/h shows as 328.10ft/h.
 */
package com.melnevel.globalapp.util

class VerticalSpeedValueUnit(
    val data: Double, unitType: UnitType = UnitType.Metric
) : ValueUnit<Double>(data, unitType) {
    override var unitMap: Map<UnitType, String> = mapOf(UnitType.Metric to "m/h", UnitType.Statute to "ft/h")
    override fun metricToStatute(data: Double): Double {
        return data * 3.281
    }

    override fun statuteToMetric(data: Double): Double {
        return data / 3.281
    }

}
