/*
 * The four sensor modes a value of this type can take.
 */
package com.melnevel.globalapp.main.fragment

enum class SensorModel {
    Common,
    Cycling,
    Running,
    Workout
}
