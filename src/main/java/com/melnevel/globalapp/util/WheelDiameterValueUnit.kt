/*
 * Wheel diameter is held in millimetres and shown in inches for Statute by multiplying by 0.0394;
 * a 700 mm wheel displays as 27.58in.
 */
package com.melnevel.globalapp.util

class WheelDiameterValueUnit(
    val data: Double, unitType: UnitType = UnitType.Metric
) : ValueUnit<Double>(data, unitType) {
    override var unitMap: Map<UnitType, String> = mapOf(UnitType.Metric to "mm", UnitType.Statute to "in")
    override fun metricToStatute(data: Double): Double {
        return data * 0.0394
    }

    override fun statuteToMetric(data: Double): Double {
        return data / 0.0394
    }

}
