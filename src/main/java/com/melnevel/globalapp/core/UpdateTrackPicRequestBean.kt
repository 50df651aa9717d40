/*
 * Holds an Id, ObjId, image URL and latitude and longitude, all as non-null strings.
 */
package com.melnevel.globalapp.core

data class UpdateTrackPicRequestBean(
    val Id : String,
    val ObjId : String,
    val ImgUrl :String,
    val PosLat : String,
    val PosLon : String,
)
