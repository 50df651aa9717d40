package com.melnevel.blelib

object Constants {
    /** Workout types of a workout sent to the device before riding. */
    object PreWorkoutPacket {
        /** A workout the rider made (custom workout). */
        const val WKT_TYPE_CUS_WKT = 1
    }
}
