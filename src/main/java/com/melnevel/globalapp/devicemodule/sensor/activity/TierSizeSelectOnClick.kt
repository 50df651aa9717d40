/*
 * Click handler that puts the pair's size under the "wheelSize" extra, sets RESULT_OK and
 * finishes; the pair's name is not returned.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.app.Activity

internal class TierSizeSelectOnClick(
    private val activity: WheelSizeSelectActivity,
    private val pair: Pair<Int, String>
) : () -> Unit {
    override fun invoke() {
        activity.intent.putExtra("wheelSize", pair.first)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
