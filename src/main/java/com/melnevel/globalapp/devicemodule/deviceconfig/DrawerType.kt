/*
 * Enumerates drawer kinds; Null is a member name, not a Kotlin null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

enum class DrawerType {
    Time, Distance, Calorie, HeartRate, Cadence, Power, Speed, Null ,
}
