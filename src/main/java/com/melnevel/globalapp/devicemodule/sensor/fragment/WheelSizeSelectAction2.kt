/*
 * Launches the same picker as WheelSizeSelectAction: it passes the current wheelSize as the
 * "wheelSize" extra and starts WheelSizeSelectActivity via SensorActivity's wheelSizeLauncher.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.content.Intent

import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.devicemodule.sensor.activity.WheelSizeSelectActivity

internal class WheelSizeSelectAction2(private val fragment: SensorDetailFragment) : Function0<Unit> {
    override fun invoke() {
        // Needs a fragment that is attached and hosted in SensorActivity; otherwise requireContext
        // or the cast throws.
        val intent = Intent(fragment.requireContext(), WheelSizeSelectActivity::class.java)
        intent.putExtra("wheelSize", fragment.sensorViewModel.wheelSize)
        (fragment.activity as SensorActivity).wheelSizeLauncher.launch(intent)
    }
}
