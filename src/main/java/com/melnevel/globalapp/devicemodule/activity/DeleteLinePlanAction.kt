/*
 * Finishes the detail screen with result code -2 and the plan's id as the "id" extra; roadId must
 * hold a value, or run throws.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent

class DeleteLinePlanAction(private val activity: LinePlanningDetailActivityCn) {
    fun run() {
        val intent = Intent()
        intent.putExtra("id", activity.mViewModel.roadId.value!!)
        activity.setResult(-2, intent)
        activity.finish()
    }
}
