package com.melnevel.globalapp.devicemodule.sensor.activity

import android.app.Activity
import androidx.compose.runtime.MutableState

/**
 * Named class instead of lambda that returns the custom wheel size as the activity result.
 */
internal class WheelSizeConfirmOnClick(
    private val activity: WheelSizeSelectActivity,
    private val isShowCustomWheelSize: MutableState<Boolean>,
    private val wheelSize: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        isShowCustomWheelSize.value = false
        // Uses the same wheelSize extra as preset selection, so the caller reads one key, with the
        // value the text field last stored.
        activity.intent.putExtra("wheelSize", wheelSize.value)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
