/*
 * Holds an altitude in metres ("m") or feet ("ft") and converts between them with the factor
 * 3.281, so 100 m becomes 328.1 ft.
 */
package com.melnevel.globalapp.util

class AltitudeValueUnit(val data: Double, unitType: UnitType = UnitType.Metric) :
    ValueUnit<Double>(data, unitType) {
    override var unitMap = mapOf<UnitType, String>(UnitType.Metric to "m", UnitType.Statute to "ft")

    override fun metricToStatute(data: Double): Double {

        return data * 3.281;

    }

    override fun statuteToMetric(data: Double): Double {

        return data / 3.281;
    }
}
