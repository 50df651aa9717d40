/*
 * Handles the km-point toggle by updating the fragment's map markers to the checked state, then
 * storing that state through LocalCacheManager.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager

internal class MapShowKmPointAction(private val fragment: SportsSummaryFragment) : Function1<Boolean, Unit?> {

    override fun invoke(isChecked: Boolean) {
        fragment.showKmPointMarker(isChecked)
        LocalCacheManager.getInstance().saveMapShowKmPointToSp(isChecked)
    }
}
