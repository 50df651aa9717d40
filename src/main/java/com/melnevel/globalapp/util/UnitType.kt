package com.melnevel.globalapp.util

/** The unit system a value is shown in: metric, or statute (imperial: miles, feet, pounds, °F). */
enum class UnitType {
    Metric,
    Statute,
    Imperial
}
