/*
 * Wraps a horizontal speed and converts between km/h and mile/h with the factor 0.621. For
 * example, 100 km/h reads as 62.1 mile/h, and dividing converts back.
 */
package com.melnevel.globalapp.util

class HorizontalSpeedValueUnit(val data: Double,unitType: UnitType = UnitType.Metric): ValueUnit<Double>(data,unitType) {

    override var unitMap: Map<UnitType, String> = mapOf(
        Pair(UnitType.Metric, "km/h"),
        Pair(UnitType.Statute, "mile/h")
    )

    override fun metricToStatute(data: Double): Double {
        return data * 0.621
    }

    override fun statuteToMetric(data: Double): Double {
        return data / 0.621
    }
}
