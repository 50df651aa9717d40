/*
 * Keeps the route planning screen in step with its bottom sheet. State changes record expanded or
 * collapsed in the view model and, for a sheet at least maxHeight tall, toggle the black top bar
 * and status text color. Slides move the map action menu's bottom margin with the offset and show
 * or hide the menu and search layout.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils

class PlanningRouteBottomSheetCallback(private val maxHeight: Int,private val activity: PlanningRouteActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        LogUtils.d("newState = $newState  ${bottomSheet.height}      maxHeight = $maxHeight")
        // Dragging, settling and other states leave isExpandState as it was.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.viewModel.isExpandState = true
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.viewModel.isExpandState = false
            }
        }

        if (bottomSheet.height >= maxHeight) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    StatusBarUtils.setStatusTextColor(false, activity)
                    activity.binding.viewBlackTopBar.visibility = View.VISIBLE
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    activity.binding.viewBlackTopBar.visibility = View.GONE
                    StatusBarUtils.setStatusTextColor(true, activity)
                }

                else -> {
                    activity.binding.viewBlackTopBar.visibility = View.GONE
                    StatusBarUtils.setStatusTextColor(true, activity)
                }
            }
        }
    }

    /**
     * Dividing slideOffset by rate grows the margin slower than the sheet: a 1000 px sheet at
     * offset 0.55 gets 500 px plus 165 dp.
     */
    private val rate = 1.1
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (bottomSheet.height > SizeUtils.dp2px(165f)) {
            val newBottomMargin = bottomSheet.height * (slideOffset / rate) + SizeUtils.dp2px(165f)
            val layoutParams = activity.binding.composeMapActionMenuView.layoutParams
            // Assumes the menu sits in a FrameLayout; other parent params fail the cast.
            val params = (layoutParams as FrameLayout.LayoutParams).apply {
                this.bottomMargin = newBottomMargin.toInt()
            }
            activity.binding.composeMapActionMenuView.layoutParams = params
        }
        // On a sheet taller than half the coordinator, both views hide past offset 0.7 and return
        // below it unless isAddTempPoint is set; shorter sheets always show them.
        if (bottomSheet.height > activity.binding.coordinatorLayout.height / 2) {
            if (slideOffset > 0.7) {
                activity.binding.composeMapActionMenuView.visibility = View.GONE
                activity.binding.layoutSearch.visibility = View.GONE
            } else {
                if (!activity.isAddTempPoint) {
                    activity.binding.composeMapActionMenuView.visibility = View.VISIBLE
                    activity.binding.layoutSearch.visibility = View.VISIBLE
                }
            }
        } else {
            activity.binding.composeMapActionMenuView.visibility = View.VISIBLE
            activity.binding.layoutSearch.visibility = View.VISIBLE
        }
        LogUtils.d("onSlide  coordinatorLayout = ${activity.binding.coordinatorLayout.height}, ${bottomSheet.height}    slideOffset=$slideOffset ")
    }
}
