package com.melnevel.globalapp.util

/** Names of files on the device. */
object FileUtils {
    /** Prefix of a course (a route as FIT, GPX or KML) sent to the device. */
    const val DEVICE_COURSE = "Course"

    /** Prefix of a route in the device's own track format. */
    const val DEVICE_TYT_LINE = "TytLine"
}
