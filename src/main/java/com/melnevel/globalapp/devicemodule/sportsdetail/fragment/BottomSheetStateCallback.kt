/*
 * Shows or hides the summary screen's operation bar and two optional banners as the bottom sheet
 * changes state, but only while the sheet is taller than 250dp. Each banner changes only when the
 * fragment's matching flag is set, so a banner whose flag is false keeps its current visibility.
 * At or below 250dp nothing changes.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

class BottomSheetStateCallback(private val view: View,private val fragment: SportsSummaryFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        LogUtils.d(
            "newState = ${newState}   ,${bottomSheet.getHeight()}" +
                    "  ,${SizeUtils.dp2px(250f)}"
        )
        if (bottomSheet.getHeight() > SizeUtils.dp2px(250f)) {
            // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the controls reappear when the sheet
            // collapses. They are hidden in every other state, such as expanded, dragging or
            // settling.
            if (newState == 4) {
                view.findViewById<LinearLayout>(R.id.llOperate).visibility = View.VISIBLE
                if (fragment.isCyclingAbnormal) {
                    view.findViewById<LinearLayout>(R.id.llRidingAbnormalReminder).visibility = View.VISIBLE
                }
                if (fragment.isStravaLicenseExpiration) {
                    view.findViewById<LinearLayout>(R.id.llDataSyncStravaError).visibility = View.VISIBLE
                }
            } else {
                view.findViewById<LinearLayout>(R.id.llOperate).visibility = View.GONE
                if (fragment.isCyclingAbnormal) {
                    view.findViewById<LinearLayout>(R.id.llRidingAbnormalReminder).visibility = View.GONE
                }
                if (fragment.isStravaLicenseExpiration) {
                    view.findViewById<LinearLayout>(R.id.llDataSyncStravaError).visibility = View.GONE
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
