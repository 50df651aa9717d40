/*
 * Holds a nested list of Double coordinates in a data class.
 */
package com.melnevel.globalapp.segment

data class SegmentInfo constructor(
    val coords: List<List<Double>>
) {

}
