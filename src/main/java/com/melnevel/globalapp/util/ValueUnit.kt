/*
 * Base for values stored in metric: value, unit and both formatted strings follow the unitType
 * fixed at construction. Subclasses supply the symbol map and the conversions, and setValue turns
 * input in the display unit back to metric.
 */
package com.melnevel.globalapp.util

abstract class ValueUnit<out T>(val dataValue: T, private val unitType: UnitType = UnitType.Metric) :
    ValueUnitFormatter<T> {
    abstract val unitMap: Map<UnitType, String>
    final override val unit: String
        get() = checkNotNull(unitMap[unitType]) { "" }

    final override val value: @UnsafeVariance T
        get() {
            return if (unitType == UnitType.Metric) dataValue else metricToStatute(dataValue)
        }

    final override val valueWithUnit: String
        get() {
            val format = "%.2f"
            return String.format(format, value) + unit
        }
    final override val valueIntegerWithUnit: String
        get() {
            // Rounds up, so 20.1 shows as 21.
            return Math.ceil(value as Double).toInt().toString() + unit
        }

    final override fun setValue(data: @UnsafeVariance T): T {
        return if (unitType != UnitType.Metric) statuteToMetric(data) else data
    }
}
