/*
 * Weight is held in kilograms and shown in pounds for Statute by multiplying by 2.205; 10 kg
 * displays as 22.05lbs.
 */
package com.melnevel.globalapp.util

class WeightValueUnit(
    val data: Double, unitType: UnitType = UnitType.Metric
) : ValueUnit<Double>(data, unitType) {
    override var unitMap: Map<UnitType, String> = mapOf(UnitType.Metric to "kg", UnitType.Statute to "lbs")
    override fun metricToStatute(data: Double): Double {
        return data * 2.205
    }

    override fun statuteToMetric(data: Double): Double {
        return data / 2.205
    }

}
