package com.melnevel.blelib.bean

import java.io.Serializable
import java.util.Date

/**
 * One activity (ride) file on the device, as its activity list gives it. The list of a
 * generation-1 device is a FIT file (Parser fills localTime, displayTime, dateTime, size and
 * timeOffset); later generations list file name, timestamp and size, and the timestamp is the id
 * the file is read and deleted by (localTime).
 */
class HistoryActivity(
    var fileName: String = "",
    var timestamp: Long = 0L,
    var calendar: Date? = null,
    /** Generation 1: total timer time; later: file size in KB. */
    var size: Double = 0.0,
    var createTime: Long = 0L,
) : Serializable {
    /** FIT local timestamp of the activity; the id the device knows the file by. */
    var localTime: Long = timestamp
    var displayTime: String = fileName
    var dateTime: Date? = calendar
    /** Local time minus UTC, in seconds. */
    var timeOffset: Long = 0L
}
