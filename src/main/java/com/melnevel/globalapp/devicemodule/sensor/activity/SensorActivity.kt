/*
 * Hosts the sensor screens. It shows a connection list fragment, then acts on that fragment's
 * callbacks: it pushes a detail fragment, or connects or deletes a sensor through the shared view
 * model. The view model's flag and wheelSize carry state between the detail view, the wheel-size
 * result and back navigation. Every back press clears both sensor lists and redraws the list
 * adapters.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo
import com.melnevel.globalapp.devicemodule.sensor.fragment.SensorConnectionFragment
import com.melnevel.globalapp.devicemodule.sensor.fragment.SensorDetailFragment
import com.melnevel.globalapp.devicemodule.sensor.model.SensorViewModel

class SensorActivity : BaseActivity<SensorViewModel>(), OnListFragmentInteractionListener {
    override fun initViewModel(): SensorViewModel {
        val viewModelFactory = BaseViewModelFactory()
        val viewModelStore = ViewModelProvider(this, viewModelFactory)
        return viewModelStore.get(SensorViewModel::class.java)
    }

    lateinit var sensorConnectionFragment: SensorConnectionFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sensor)
        // On a fresh start the list fragment is created here; after recreation the fragment
        // manager has already restored it, so the existing instance is looked up instead of adding
        // a second one.
        if (savedInstanceState == null) {
            sensorConnectionFragment = SensorConnectionFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.container, sensorConnectionFragment).commitNow()
        } else {
            supportFragmentManager.fragments.filterIsInstance<SensorConnectionFragment>().firstOrNull()
                ?.let { sensorConnectionFragment = it }
        }
    }


    override fun onSensorDeviceListSavedItemClick(sensorDetailInfo: SensorDetailInfo) {
        // flag stays false while a detail is shown and is set back to true in onBackPressed when
        // the back stack is popped.
        viewModel.flag = false
        // A missing wheel size is stored as 0.
        viewModel.wheelSize = sensorDetailInfo.wheelSize ?: 0
        val sensorDetailFragment = SensorDetailFragment.newInstance(sensorDetailInfo)
        // add rather than replace keeps the list fragment underneath, and the back stack entry is
        // what onBackPressed later pops.
        supportFragmentManager.beginTransaction().addToBackStack(null)
            .add(R.id.container, sensorDetailFragment, "SensorDetailFragment").commit()
    }

    override fun onSensorDeviceListUnsavedItemClick(sensorBeanUnsaved: SensorBeanUnsaved) {
        // Only type, radio type and key are copied into the message handed to connectSensor.
        val sensor = Sensor.sensor_data_message.newBuilder()
            .setSensorType(sensorBeanUnsaved.sensorType)
            .setSensorRadioType(sensorBeanUnsaved.sensorRadioType)
            .setSensorKey(sensorBeanUnsaved.key)
            .build()
        viewModel.connectSensor(sensor)
    }

    override fun onIgnoreSensorDevice(sensorDetailInfo: SensorDetailInfo) {
        // Built from the same three fields as an unsaved-row connect, but passed to delSensor.
        val sensor = Sensor.sensor_data_message.newBuilder()
            .setSensorType(sensorDetailInfo.sensorType)
            .setSensorRadioType(sensorDetailInfo.sensorRadioType)
            .setSensorKey(sensorDetailInfo.key)
            .build()
        viewModel.delSensor(sensor)
    }

    override fun onBackClicked() {
        LogUtils.d("onBackClicked  , count = ${supportFragmentManager.backStackEntryCount}")
        onBackPressed()
    }

    override fun onBackPressed() {
        // With a detail on the back stack, back pops it; with an empty stack the default behaviour
        // runs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            viewModel.flag = true
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
        // Runs in both branches. Clearing the lists in place does not post a new LiveData value,
        // so the adapters are told to redraw explicitly.
        viewModel.sensorBeanListSaved.value?.clear()
        viewModel.sensorBeanListUnsaved.value?.clear()
        sensorConnectionFragment.sensorDeviceListSavedAdapter?.notifyDataSetChanged()
        sensorConnectionFragment.sensorDeviceListUnsavedAdapter?.notifyDataSetChanged()
    }

    /**
     * 选择车轮周长
     */
    val wheelSizeLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result with no intent leaves wheelSize unchanged; an intent without the extra sets
            // it to 0.
            it.data?.let { data ->
                val newWheelSize = data.getIntExtra("wheelSize", 0)
                viewModel.wheelSize = newWheelSize
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the view model is told the page is closing on every
        // destroy.
        viewModel.exitSensorPage()
    }
}
