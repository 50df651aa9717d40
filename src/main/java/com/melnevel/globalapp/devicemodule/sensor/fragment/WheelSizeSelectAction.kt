/*
 * Opens the wheel size picker through the host SensorActivity's launcher, seeding it with the
 * current wheelSize under the "wheelSize" extra.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.content.Intent

import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.WheelSizeSelectActivity

internal class WheelSizeSelectAction(private val fragment: SensorDetailFragment) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is detached, and the cast throws unless the host
        // is a SensorActivity.
        val intent = Intent(fragment.requireContext(), WheelSizeSelectActivity::class.java)
        intent.putExtra("wheelSize", fragment.sensorViewModel.wheelSize)
        (fragment.activity as SensorActivity).wheelSizeLauncher.launch(intent)
    }
}
