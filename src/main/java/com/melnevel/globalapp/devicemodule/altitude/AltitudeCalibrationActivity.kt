/*
 * Shows three altitudes (the device's current altitude, a saved home altitude and a saved
 * cycling-point altitude), lets the user edit each through a dialog, and sends any one of them to
 * the device through the view model. onCreate wires the binding, title, unit labels and fonts,
 * then registers LiveData observers before any loading starts, so loaded values reach the text
 * views. Dialog results travel back through postValue to those observers. Home and cycling-point
 * edits are also saved through the view model, while a current-altitude edit only changes the
 * LiveData. The pressure listener is registered in onResume and removed in onPause, so it only
 * runs while the screen is in the foreground.
 */
package com.melnevel.globalapp.devicemodule.altitude

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityAltitudeCalibrationBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType

class AltitudeCalibrationActivity : BaseTitleBarActivity<AltitudeCalibrationViewModel>() {

    private var sensorManager: SensorManager? = null //传感管理
    private var mPressure: Sensor? = null //气压传感器
    private var mAccelerate: Sensor? = null //加速度传感器

    private lateinit var binding: ActivityAltitudeCalibrationBinding

    /**
     * The viewModels delegate returns a view model scoped to this activity, so it survives
     * configuration changes and the LiveData keeps its values.
     */
    override fun initViewModel() = viewModels<AltitudeCalibrationViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_altitude_calibration
        )
        initTitle(
            binding.include,
            titleStr = getString(R.string.altitude_calibration),
            titleBarType = TYPE_CORPORATE_COLOR
        )
        // The cast is to a nullable type, and every later sensor call uses ?. so nothing runs if
        // the service is missing; getDefaultSensor returns null on devices without that sensor.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        mPressure = sensorManager?.getDefaultSensor(Sensor.TYPE_PRESSURE)
        mAccelerate = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val numberTypeface = FontUtil.getNumberTypeface(this)
        // The unit string is read once and reused for all three rows; the dialog reads it again
        // when it opens.
        val heightUnit = viewModel.heightUnit()


        binding.tvCurrentAltitudeUnit.text = heightUnit
        binding.tvCurrentAltitudeUnit.typeface = numberTypeface

        binding.tvHomeAltitudeUnit.text = heightUnit
        binding.tvHomeAltitudeUnit.typeface = numberTypeface

        binding.tvCyclingPointAltitudeUnit.text = heightUnit
        binding.tvCyclingPointAltitudeUnit.typeface = numberTypeface

        binding.tvCurrentAltitude.typeface = numberTypeface
        binding.tvHomeAltitude.typeface = numberTypeface
        binding.tvCyclingPointAltitude.typeface = numberTypeface

        // Null values are skipped, so each text view keeps its previous content until a real value
        // arrives; "$it" renders the integer without formatting.
        viewModel.currentAltitude.observe(this@AltitudeCalibrationActivity)
        {
            if (it != null) binding.tvCurrentAltitude.text = "$it"
        }
        viewModel.homeAltitude.observe(this@AltitudeCalibrationActivity)
        {
            if (it != null) binding.tvHomeAltitude.text = "$it"
        }
        viewModel.cyclingPointAltitude.observe(this@AltitudeCalibrationActivity)
        {
            if (it != null) binding.tvCyclingPointAltitude.text = "$it"
        }
        // Anything other than true, including null, shows the failure toast.
        viewModel.isWriteSuccess.observe(this@AltitudeCalibrationActivity)
        {
            ToastUtil.show(
                this@AltitudeCalibrationActivity,
                if (it == true) getString(R.string.set_success) else getString(R.string.set_failed)
            )
        }

        binding.llEdit.setOnClickListener {
            // A current-altitude edit is not persisted: it only updates the LiveData, which the
            // send button then reads.
            showEditDialog(viewModel.currentAltitude.value) {
                if (it != null) {
                    viewModel.currentAltitude.postValue(it)
                }
            }
        }
        binding.llEditHomeAltitude.setOnClickListener {
            showEditDialog(viewModel.homeAltitude.value) {
                if (it != null) {
                    // The value is saved before it is posted, so storage and display receive the
                    // same number; postValue updates the view asynchronously on the main thread.
                    viewModel.saveHomeAltitude(it)
                    viewModel.homeAltitude.postValue(it)
                }
            }
        }
        binding.llEditCyclingPointAltitude.setOnClickListener {
            showEditDialog(viewModel.cyclingPointAltitude.value) {
                if (it != null) {
                    viewModel.saveCyclingPointAltitude(it)
                    viewModel.cyclingPointAltitude.postValue(it)
                }
            }
        }
        // Each send button does nothing while its value is still null, for example before
        // readDeviceAltitude has delivered a result.
        binding.btnSend.setOnClickListener {
            val currentAltitude = viewModel.currentAltitude.value
            if (currentAltitude != null) {
                viewModel.setDeviceAltitude(currentAltitude)
            }
        }
        binding.btnSend1.setOnClickListener {
            val homeAltitude = viewModel.homeAltitude.value
            if (homeAltitude != null) {
                viewModel.setDeviceAltitude(homeAltitude)
            }
        }
        binding.btnSend2.setOnClickListener {
            val cyclingPointAltitude = viewModel.cyclingPointAltitude.value
            if (cyclingPointAltitude != null) {
                viewModel.setDeviceAltitude(cyclingPointAltitude)
            }
        }

        // These loads run after the observers are attached, so their results are shown as soon as
        // they are posted.
        viewModel.readDeviceAltitude()
        viewModel.loadHomeAltitude()
        viewModel.loadCyclingPointAltitude()
    }

    val pressureListener: SensorEventListener = object : SensorEventListener2 {
        override fun onSensorChanged(event: SensorEvent?) {
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onFlushCompleted(sensor: Sensor?) {
        }

    }

    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(pressureListener, mPressure, 3)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering in onPause pairs with the registration in onResume, so the listener is not
        // held while the activity is in the background.
        sensorManager?.unregisterListener(pressureListener)
    }

    /**
     * 点击编辑弹框后不关闭弹框，判断是否满足条件再选择dismiss或者上报现有高度
     */
    private fun showEditDialog(value: Int?, result: (value: Int?) -> Unit) {
        val dialog = MaterialDialog(this@AltitudeCalibrationActivity)
            .customView(R.layout.dialog_edit_altitude)
        val customView = dialog.getCustomView()
        val etAltitude = customView.findViewById<ClearableEditText>(R.id.etAltitude)
        val tvUnit = customView.findViewById<TextView>(R.id.tvUnit)
        val btnSave = customView.findViewById<Button>(R.id.btnSave)

        // The save button is enabled only while the listener's value is above zero, so it can
        // start disabled or become disabled as the text changes.
        etAltitude.setOnTextChangedListener {
            btnSave.isEnabled = it > 0
        }
        // A null value leaves the field empty, so the user starts typing from blank.
        if (value != null) {
            etAltitude.setText("$value")
        }
        // The keyboard is shown for the field before the dialog is displayed; it is hidden again
        // only after a successful save.
        SoftKeyboardUtil.showSoftInputFromWindow(this@AltitudeCalibrationActivity, etAltitude)
        tvUnit.text = viewModel.heightUnit()
        btnSave.setOnClickListener {
            try {
                // toInt throws on empty, non-numeric or out-of-Int text; the catch then shows the
                // range toast and passes null, which every caller ignores, so the dialog stays open.
                val enteredAltitude = etAltitude.text.toString().toInt()
                // The limit depends on the height unit. In metric, 9999 is accepted and 10000 is
                // rejected. In other units the cap is 30000, so 12000 passes there but fails in
                // metric.
                if (mUnitTypeHeight == UnitType.Metric) {
                    if (enteredAltitude < 0 || enteredAltitude > 9999) {
                        ToastUtil.show(
                            this@AltitudeCalibrationActivity,
                            getString(R.string.altitude_should_in_0_9999_m)
                        )
                        // Returning here skips both the callback and the dismiss, so the dialog
                        // stays open with the rejected text for the user to correct.
                        return@setOnClickListener
                    }
                } else {
                    if (enteredAltitude < 0 || enteredAltitude > 30000) {
                        ToastUtil.show(
                            this@AltitudeCalibrationActivity,
                            getString(R.string.altitude_should_in_0_30000_ft)
                        )
                        return@setOnClickListener
                    }
                }
                // The callback runs before the dismiss, so the caller's save and postValue happen
                // while the dialog is still showing.
                result.invoke(enteredAltitude)
                dialog.dismiss()
                SoftKeyboardUtil.hideSoftKeyboard(this@AltitudeCalibrationActivity, etAltitude)
            } catch (e: Exception) {
                ToastUtil.show(
                    this@AltitudeCalibrationActivity,
                    if (mUnitTypeHeight == UnitType.Metric) getString(R.string.altitude_should_in_0_9999_m)
                    else getString(R.string.altitude_should_in_0_30000_ft)
                )
                result.invoke(null)
            }
        }
        // The dialog is shown only after all listeners are attached, so the first click already
        // sees the validation logic.
        dialog.show()
    }
}
