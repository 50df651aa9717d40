/*
 * Pairs a road ID with a liked flag; equality compares both values.
 */
package com.melnevel.globalapp.bus.event

data class RoadBookLikesEvent(var roadId: Int, var isLiked: Boolean)
