/*
 * Serializable Summary plus an optional TracksBean list, which defaults to null.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable
import java.util.ArrayList

data class DetailLineBean(
    val Summary: Summary,
    val Tracks: ArrayList<TracksBean>? = null
) : Serializable
