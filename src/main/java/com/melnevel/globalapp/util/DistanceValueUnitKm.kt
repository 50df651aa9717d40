/*
 * Takes a distance in meters and passes data / 1000 to ValueUnit, so 2500 becomes 2.5, labeled km
 * or mile at 0.621 miles per kilometer.
 */
package com.melnevel.globalapp.util

import kotlin.collections.mapOf

class DistanceValueUnitKm(
    val data: Double,
    unitType: UnitType = UnitType.Metric
) : ValueUnit<Double>(data / 1000, unitType) {
    override var unitMap: Map<UnitType, String> = mapOf(
        UnitType.Metric to "km",
        UnitType.Statute to "mile"
    )

    override fun metricToStatute(data: Double): Double {
        return data * 0.621
    }

    override fun statuteToMetric(data: Double): Double {
        return data / 0.621
    }
}
