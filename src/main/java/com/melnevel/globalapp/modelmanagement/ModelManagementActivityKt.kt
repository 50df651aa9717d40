package com.melnevel.globalapp.modelmanagement

import com.melnevel.globalapp.R

/**
 * RGB values with no alpha byte, so each Int has alpha 0 unless alpha is added where it is used.
 */
val colorList = listOf(
    0xff3c1f.toInt(), 0xd76c1e.toInt(), 0xe3b614.toInt(),
    0x3bca23.toInt(), 0x24a6de.toInt(), 0x2a57cc.toInt(),
    0x7b2aba.toInt(), 0xcb26da.toInt(), 0xe13693.toInt(),
    0x235b9d.toInt(), 0x592093.toInt(), 0xaf1b62.toInt(),
    0x1dbfc9.toInt(), 0xe3c455.toInt(), 0x85c940.toInt(),
    0x40deaf.toInt(), 0x553fdd.toInt(), 0xad082f.toInt(),
    0x0fc8f0.toInt(), 0xf76512.toInt(), 0xfb9906.toInt(),
    0x9d24a8.toInt(), 0xf51372.toInt(), 0xf31dc4.toInt()
)

/**
 * Maps a page key to its label resource; an unknown key gives null.
 */
val pageNameMap = mapOf(
    "road" to R.string.rode_ride,
    "commute" to R.string.page_commute,
    "tour" to R.string.tour_ride,
    "indoor" to R.string.indoor_ride,
    "outdoor" to R.string.outdoor_ride
)
