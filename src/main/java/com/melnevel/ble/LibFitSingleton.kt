package com.melnevel.ble

import com.garmin.fit.Decode

/**
 * The one FIT stream decoder shared by the first-generation device commands, whose replies are
 * FIT data. It is reset before each command is sent, so a reply never continues an earlier one.
 */
class LibFitSingleton private constructor() {

    var decoder: Decode = Decode()
        private set

    fun rstDecoder() {
        decoder = Decode()
    }

    companion object {
        private val singleton by lazy { LibFitSingleton() }

        @JvmStatic
        fun getInstance(): LibFitSingleton = singleton
    }
}
