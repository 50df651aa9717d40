package com.melnevel.blelib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FitUtil {
    /** Seconds between the Unix epoch and the FIT epoch (1989-12-31 00:00:00 UTC). */
    private const val FIT_EPOCH_OFFSET = 631065600L

    /**
     * Formats a FIT timestamp (seconds since the FIT epoch) with the given pattern in the
     * phone's time zone.
     */
    @JvmStatic
    fun convertFitTimeToString(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date((time + FIT_EPOCH_OFFSET) * 1000))
}
