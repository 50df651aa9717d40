/*
 * Prints 10000 formatted by DistanceValueUnitKm under the Statute setting; the getter builds a new
 * instance on each read.
 */
package com.melnevel.globalapp.util

class UnitTest {
    val distance= 10000.0
    val distanceSystemSetting = UnitType.Statute
    val distance_2: ValueUnit<Double> get() = DistanceValueUnitKm(distance, distanceSystemSetting)
    fun test() {
        print(distance_2.valueWithUnit)
    }
}
