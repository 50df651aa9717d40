/*
 * Top-level constants: a palette of colour values and a lookup from page keys to string resources.
 */
package com.melnevel.globalapp.modelmanagement

import com.melnevel.globalapp.R

/**
 * Twenty-four values of six hex digits each, so the alpha byte of every value is zero.
 */
val colorList = listOf(
    0xff3c1f, 0xd76c1e, 0xe3b614,
    0x3bca23, 0x24a6de, 0x2a57cc,
    0x7b2aba, 0xcb26da, 0xe13693,
    0x235b9d, 0x592093, 0xaf1b62,
    0x1dbfc9, 0xe3c455, 0x85c940,
    0x40deaf, 0x553fdd, 0xad082f,
    0x0fc8f0, 0xf76512, 0xfb9906,
    0x9d24a8, 0xf51372, 0xf31dc4
)

/**
 * Looking up a key that is not listed returns null.
 */
val pageNameMap = mapOf(
    "road" to R.string.rode_ride,
    "commute" to R.string.page_commute,
    "tour" to R.string.tour_ride,
    "indoor" to R.string.indoor_ride,
    "outdoor" to R.string.outdoor_ride
)
