/*
 * Passes a distance in meters to ValueUnit unchanged, labeled m or ft, converting at 3.281 feet
 * per meter, so 10 m becomes 32.81 ft.
 */
package com.melnevel.globalapp.util

import kotlin.collections.mapOf

class DistanceValueUnitMeter(
    val data: Double,
    unitType: UnitType = UnitType.Metric
) : ValueUnit<Double>(data, unitType) {
    override var unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "m",
        UnitType.Statute to "ft"
    )

    override fun metricToStatute(data: Double): Double {
        return data * 3.281
    }

    override fun statuteToMetric(data: Double): Double {
        return data / 3.281
    }
}
