package com.melnevel.blelib.bean

/**
 * Ephemeris transfer state of one FileCommand: whether the pack being sent is the last one.
 */
class WriteEphemerisDataBean(
    var isLastPack: Boolean = false,
)
