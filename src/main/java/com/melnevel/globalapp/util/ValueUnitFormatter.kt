package com.melnevel.globalapp.util

/** A value kept in metric and shown in a unit system: its shown value, unit and texts. */
interface ValueUnitFormatter<out T> {
    val unit: String
    val value: T
    val valueWithUnit: String
    val valueIntegerWithUnit: String

    /** The metric value of [data] given in the shown unit system. */
    fun setValue(data: @UnsafeVariance T): T

    fun metricToStatute(data: @UnsafeVariance T): T

    fun statuteToMetric(data: @UnsafeVariance T): T
}
