/*
 * Lets the user choose metric, imperial or custom units for a connected device, with per-quantity
 * toggles for distance, altitude, weight and temperature in custom mode. On creation it hides any
 * mode row the device does not list among its supported functions, registers observers and then
 * asks the view model to read the unit config. Click handlers change the selection shown on screen
 * and the shared unitConfig object. On back, isUnitHasChanged compares that object with
 * viewModel.initialUnitConfig and either writes it through the view model or just finishes. A
 * write result from writeSuccess records the request status, shows a toast and closes the screen.
 */
package com.melnevel.globalapp.devicemodule.unitsetting

import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.uic.MediumBoldTextView
import kotlinx.android.synthetic.main.activity_device_unit_setting.*

/**
 * 单位设置
 */
class DeviceUnitSettingActivity : BaseActivity<DeviceUnitSettingViewModel>(){
    // -1 matches none of the three modes, so before a config arrives any mode click passes its
    // early-return check.
    private var currentUnit = -1
    // The object delivered by viewModel.unitConfig, changed in place by the click handlers. While
    // it is null, clicks change only the view.
    private var unitConfig : UnitConfig? = null
    // Cleared when the device already reports custom mode, so its stored per-quantity values are
    // not reset to metric on the first custom click.
    private var isFirstClickCustomLayout = true


    override fun initViewModel() = ViewModelProvider(this, BaseViewModelFactory())[DeviceUnitSettingViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_unit_setting)
        // pbData is decoded from Base64 and parsed as a DeviceInfo protobuf. Each mode row is
        // shown only if its function type appears in that list. If deviceInfo or pbData is null,
        // the rows keep their layout visibility.
        viewModel.deviceInfo.value?.apply {
            pbData?.let {
                val functionTypeListList =
                    DeviceInformation.DeviceInfo.parseFrom(Base64.decode(it, Base64.DEFAULT))
                        .functionTypeListList
                this@DeviceUnitSettingActivity.showView(
                    rl_metric,
                    DeviceInformation.FunctionType.UNIT_METRIC_FUNCTION,
                    functionTypeListList
                )
                this@DeviceUnitSettingActivity.showView(
                    rl_imperial,
                    DeviceInformation.FunctionType.UNIT_IMPERIAL_FUNCTION,
                    functionTypeListList
                )
                this@DeviceUnitSettingActivity.showView(
                    rl_customize,
                    DeviceInformation.FunctionType.UNIT_CUSTOMIZE_FUNCTION,
                    functionTypeListList
                )
            }
        }
        include.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackClicked()
        }
        include.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.device_unit_settings)
        // A null value is ignored. Both true and false record the status, toast and finish, so the
        // screen closes after any write result.
        viewModel.writeSuccess.observe(this, Observer{
            it?.apply {
                viewModel.setRequestStatus(WriteCommand.WriteUnit, this)
                toast(if(this) getString(R.string.saved) else getString(R.string.save_fail))
                finish()
            }
        })
        // Reveals the settings container and mirrors the device state. The four unit values reach
        // the text views only when unitStatus is MODE_MIXED_SYSTEM, since refreshUnitSettingStatus
        // uses them only in that branch.
        viewModel.unitConfig.observe(this) {
            unitConfig = it
            Log.e(TAG, "readUnit = $it")
            it?.apply {
                rl_container.visibility = View.VISIBLE
                refreshUnitSettingStatus(
                    unitStatus, true,
                    unitTemperature, unitWeight, unitHeight, unitLength
                )
                currentUnit = unitStatus
                if (unitStatus == MODE_MIXED_SYSTEM) isFirstClickCustomLayout = false
            }
        }
        // Called after both observers are registered, so the read result and any later write
        // result reach them.
        viewModel.readUnitConfig()

        rl_metric.setOnClickListener {
            // Re-clicking the active mode does nothing. Passing false keeps the custom toggle
            // texts as they were, so returning to custom later shows them unchanged.
            if (currentUnit == MODE_METRIC) return@setOnClickListener
            refreshUnitSettingStatus(MODE_METRIC, false)
            currentUnit = MODE_METRIC
            unitConfig?.unitStatus = (MODE_METRIC)
        }
        rl_imperial.setOnClickListener {
            if (currentUnit == MODE_IMPERIAL) return@setOnClickListener
            refreshUnitSettingStatus(MODE_IMPERIAL, false)
            currentUnit = MODE_IMPERIAL
            unitConfig?.unitStatus = (MODE_IMPERIAL)
        }
        rl_customize.setOnClickListener {
            if (currentUnit == MODE_MIXED_SYSTEM) return@setOnClickListener
            // Unless the device started in custom mode, the first entry into custom mode resets all four units to metric
            // (0), in both the view and unitConfig. Later entries keep whatever toggles were set
            // before.
            if (isFirstClickCustomLayout) {
                refreshUnitSettingStatus(MODE_MIXED_SYSTEM, true, 0, 0, 0, 0)
                isFirstClickCustomLayout = false
                unitConfig?.unitStatus = (MODE_MIXED_SYSTEM)
                unitConfig?.unitLength = (0)
                unitConfig?.unitHeight = (0)
                unitConfig?.unitWeight = (0)
                unitConfig?.unitTemperature = (0)
            } else {
                refreshUnitSettingStatus(MODE_MIXED_SYSTEM, false)
                unitConfig?.unitStatus = (MODE_MIXED_SYSTEM)
            }

            currentUnit = MODE_MIXED_SYSTEM
        }

        // The displayed text is the toggle's state: if it reads metric, the handler switches the
        // row to imperial and sets the value to 1, otherwise back to metric and 0. The same
        // pattern repeats for altitude, weight and temperature.
        rl_distance_unit.setOnClickListener {
            if (tv_distance_unit.text == getString(R.string.metric)) {
                tv_distance_unit.setText(R.string.imperial)
                tv_distance_display.setText(R.string.dist_mi_ft)
                unitConfig?.unitLength = (1)
            } else {
                tv_distance_unit.setText(R.string.metric)
                tv_distance_display.setText(R.string.dist_km_m)
                unitConfig?.unitLength = (0)
            }
        }

        rl_altitude_unit.setOnClickListener {
            if (tv_altitude_unit.text == getString(R.string.metric)) {
                tv_altitude_unit.setText(R.string.imperial)
                tv_altitude_display.setText(R.string.elevation_mi_ft)
                unitConfig?.unitHeight = (1)
            } else {
                tv_altitude_unit.setText(R.string.metric)
                tv_altitude_display.setText(R.string.elevation_km_m)
                unitConfig?.unitHeight = (0)
            }
        }

        rl_weight_unit.setOnClickListener {
            if (tv_weight_unit.text == getString(R.string.metric)) {
                tv_weight_unit.setText(R.string.imperial)
                tv_weight_display.setText(R.string.weight_lb_oz)
                unitConfig?.unitWeight = (1)
            } else {
                tv_weight_unit.setText(R.string.metric)
                tv_weight_display.setText(R.string.weight_kg_g)
                unitConfig?.unitWeight = (0)
            }
        }

        rl_temperature_unit.setOnClickListener {
            if (tv_temperature_unit.text == getString(R.string.metric)) {
                tv_temperature_unit.setText(R.string.imperial)
                tv_temperature_display.setText(R.string.temperature_fahrenheit)
                unitConfig?.unitTemperature = (1)
            } else {
                tv_temperature_unit.setText(R.string.metric)
                tv_temperature_display.setText(R.string.temperature_celsius)
                unitConfig?.unitTemperature = (0)
            }
        }
    }

    // Reports whether leaving should trigger a write. A custom config whose four values all match
    // a preset counts as that preset. For example, initial metric and current custom with all
    // values 0 returns false, but one value of 1 falls through to true. A null initial config, an
    // unknown initial status, or a null unitConfig (the !! throw is caught) all return false.
    private fun isUnitHasChanged(): Boolean {
        val initialUnitConfig = viewModel.initialUnitConfig
        LogUtils.e("initial --- unitMetric = ${initialUnitConfig?.unitStatus} , unitHeight = ${initialUnitConfig?.unitHeight} , unitWeight = ${initialUnitConfig?.unitWeight} , unitLength = ${initialUnitConfig?.unitLength} , unitTemperature = ${initialUnitConfig?.unitTemperature}")
        LogUtils.e("current --- unitMetric = ${unitConfig?.unitStatus} , unitHeight = ${unitConfig?.unitHeight} , unitWeight = ${unitConfig?.unitWeight} , unitLength = ${unitConfig?.unitLength} , unitTemperature = ${unitConfig?.unitTemperature}")
        if (initialUnitConfig == null) return false
        try {
            val current = unitConfig!!
            // Any pair of cases whose inner check does not return falls out of this when and
            // reaches the final return true.
            when (initialUnitConfig.unitStatus) {
                MODE_METRIC -> when (current.unitStatus) {
                    MODE_METRIC -> return false
                    MODE_IMPERIAL -> return true
                    else -> if(current.unitHeight == 0
                        && current.unitWeight == 0
                        && current.unitLength == 0
                        && current.unitTemperature == 0
                    ) return false
                }
                MODE_IMPERIAL -> when (current.unitStatus) {
                    MODE_METRIC -> return true
                    MODE_IMPERIAL -> return false
                    else -> if(current.unitHeight == 1
                        && current.unitWeight == 1
                        && current.unitLength == 1
                        && current.unitTemperature == 1
                    ) return false
                }
                // When leaving custom mode for a preset, the initial custom values are compared
                // against that preset. When staying in custom mode, they are compared field by
                // field with the current values.
                MODE_MIXED_SYSTEM -> when (current.unitStatus) {
                    MODE_METRIC -> if(initialUnitConfig.unitHeight == 0
                        && initialUnitConfig.unitLength == 0
                        && initialUnitConfig.unitTemperature == 0
                        && initialUnitConfig.unitWeight == 0
                    ) return false
                    MODE_IMPERIAL -> if(initialUnitConfig.unitHeight == 1
                        && initialUnitConfig.unitLength == 1
                        && initialUnitConfig.unitTemperature == 1
                        && initialUnitConfig.unitWeight == 1
                    ) return false
                    else -> if(initialUnitConfig.unitHeight == current.unitHeight
                        && initialUnitConfig.unitLength == current.unitLength
                        && initialUnitConfig.unitTemperature == current.unitTemperature
                        && initialUnitConfig.unitWeight == current.unitWeight
                    ) return false
                }
                else -> return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    // A view is VISIBLE only when functionList contains functionType. Otherwise it is GONE and
    // takes no layout space.
    private fun showView(
        view: View,
        functionType: DeviceInformation.FunctionType,
        functionList: List<DeviceInformation.FunctionType>
    ) {
        view.visibility = if (functionList.contains(functionType)) View.VISIBLE else View.GONE
    }

    // Selects exactly one mode row and shows the custom panel only for MODE_MIXED_SYSTEM. A status
    // outside 0–2 changes nothing. Unit texts are rewritten only when isNeedRefreshMixedSystem is
    // true. A value that is null or non-zero displays as imperial, so callers passing true must
    // supply all four values.
    private fun refreshUnitSettingStatus(
        status: Int, isNeedRefreshMixedSystem: Boolean, unitTemperature: Int? = null,
        unitWeight: Int? = null, unitHeight: Int? = null, unitLength: Int? = null
    ) {
        when (status) {
            MODE_METRIC -> {
                rl_metric.isSelected = true
                rl_imperial.isSelected = false
                rl_customize.isSelected = false
                ll_customize_controller.visibility = View.GONE
            }
            MODE_IMPERIAL -> {
                rl_metric.isSelected = false
                rl_imperial.isSelected = true
                rl_customize.isSelected = false
                ll_customize_controller.visibility = View.GONE
            }
            MODE_MIXED_SYSTEM -> {
                rl_metric.isSelected = false
                rl_imperial.isSelected = false
                rl_customize.isSelected = true
                ll_customize_controller.visibility = View.VISIBLE
                if (isNeedRefreshMixedSystem) {
                    tv_distance_unit.setText(if(unitLength ==0) R.string.metric else R.string.imperial)
                    tv_distance_display.setText(if(unitLength==0) R.string.dist_km_m else R.string.dist_mi_ft)
                    tv_altitude_unit.setText(if(unitHeight == 0) R.string.metric else R.string.imperial)
                    tv_altitude_display.setText(if(unitHeight == 0) R.string.elevation_km_m else R.string.elevation_mi_ft)
                    tv_weight_unit.setText(if(unitWeight == 0) R.string.metric else R.string.imperial)
                    tv_weight_display.setText(if(unitWeight == 0) R.string.weight_kg_g else R.string.weight_lb_oz)
                    tv_temperature_unit.setText(if(unitTemperature ==0) R.string.metric else R.string.imperial)
                    tv_temperature_display.setText(if(unitTemperature == 0) R.string.temperature_celsius else R.string.temperature_fahrenheit)
                }
            }
        }
    }



    // Handles only the first back key event (repeatCount 0), so a held key does not trigger
    // repeated writes. A null event falls through to the default handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount==0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // When a change is detected, finishing is left to the writeSuccess observer after the write
    // reports back. With no change, the screen closes at once.
    private fun onBackClicked() {
        if (isUnitHasChanged()) {
            unitConfig?.let {
                LogUtils.e("writeUnit = $it")
                viewModel.writeUnitConfig(it)
            }
        } else {
            finish()
        }
    }

    companion object {
        /**
         * These are the unitStatus values. The per-quantity fields use 0 for metric and 1 for
         * imperial.
         */
        const val MODE_METRIC = 0
        const val MODE_IMPERIAL = 1
        const val MODE_MIXED_SYSTEM = 2
        private const val TAG ="DeviceUnitSettingActivity"
    }
}
