package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.devicemodule.sensor.activity.getTierSizePairs

/** The catalogues the equipment screens pick from. */
internal object Repo {
    object Equipment {
        /**
         * One row per preset wheel (its circumference in mm as type), then the custom entry,
         * type -1, which opens the input dialog.
         */
        fun getWheelSizeList(): List<WheelSizeItem> =
            getTierSizePairs().map { WheelSizeItem(it.first, "${it.second}  ${it.first} mm") } + WheelSizeItem(-1, "Custom...")
    }
}

internal data class WheelSizeItem(val type: Int, val text: String)
