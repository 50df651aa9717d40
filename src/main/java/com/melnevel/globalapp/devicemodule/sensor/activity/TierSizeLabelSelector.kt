/*
 * Maps a list index to that pair's name, used as each item's key.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal class TierSizeLabelSelector(private val tierSizePairs: List<Pair<Int, String>>) : (Int) -> String {
    override fun invoke(i: Int) = tierSizePairs[i].let { (_, it) -> it }
}
