/*
 * Wraps a height and converts between centimetres and inches by multiplying or dividing by 0.394.
 * For example, 180 cm becomes about 70.9 in.
 */
package com.melnevel.globalapp.util

class HeightValueUnit(val data: Double,unitType: UnitType = UnitType.Metric): ValueUnit<Double>(data,unitType) {

    override var unitMap: Map<UnitType, String> = mapOf(
        Pair(UnitType.Metric, "cm"),
        Pair(UnitType.Statute, "in")
    )

    override fun metricToStatute(data: Double): Double {
        return data * 0.394
    }

    override fun statuteToMetric(data: Double): Double {
        return data / 0.394
    }
}
