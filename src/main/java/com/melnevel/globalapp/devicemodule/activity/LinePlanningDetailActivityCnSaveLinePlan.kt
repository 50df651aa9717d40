/*
 * Flips the view model's isSave flag on each call, so two calls restore it.
 */
package com.melnevel.globalapp.devicemodule.activity

internal fun LinePlanningDetailActivityCn.toggleSave() {
    mViewModel.isSave = !mViewModel.isSave
}
