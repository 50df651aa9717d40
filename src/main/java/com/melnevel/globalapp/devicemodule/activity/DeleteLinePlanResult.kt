/*
 * Returns the route id with result code -2, then closes the activity.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent

fun LinePlanningDetailActivity.deleteLinePlanResult() {
    val intent = Intent()
    intent.putExtra("id", mViewModel.roadId.value!!)
    setResult(-2, intent)
    finish()
}
