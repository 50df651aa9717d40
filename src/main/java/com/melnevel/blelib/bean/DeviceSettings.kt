package com.melnevel.blelib.bean

/**
 * The rider and bike settings of a generation-1 device (its user profile, bike profile and
 * device settings FIT messages) and the identity the device reports.
 */
class DeviceSettings {
    var age: Int = 0
    /** Offset from UTC in seconds. */
    var timezone: Int = 0
    /** true: male. */
    var gendar: Boolean = false
    /** kg */
    var bikeWeight: Double = 0.0
    /** mm */
    var wheelSize: Double = 0.0
    /** cm */
    var height: Double = 0.0
    /** kg */
    var weight: Double = 0.0
    var deviceType: Int? = null
    var serialNumber: Long? = null
    var hardWareVersion: Short? = null
    var softwareVersion: Float? = null
    var manufacturer: Int? = null
}
