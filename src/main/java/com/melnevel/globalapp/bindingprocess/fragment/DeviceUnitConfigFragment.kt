/*
 * Lets the user pick the unit system for a device during binding and sends the choice to it. On
 * start it shows only the metric, imperial and customize rows that the device's decoded capability
 * list names, then observes the view model's unit config and asks it to read the current one. Row
 * and toggle clicks change the selected views and, when a config has arrived, the matching fields
 * of that same object in place. The Next button writes that object back through the view model
 * before moving to the next page. The fields currentUnit and isFirstClickCustomLayout keep the
 * click handlers from redoing work or resetting values twice.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.databinding.FragmentDeviceUnitConfigBinding
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.unitsetting.UnitConfig

/**
 * The host activity must be a BindingProcessActivity that also implements
 * OnBindingProcessModuleListener; onCreateView and onAttach depend on both.
 */
class DeviceUnitConfigFragment : Fragment() {

    companion object {

        const val TAG = "DeviceUnitConfigFragment"
        const val MODE_METRIC = 0 //公制系统
        const val MODE_IMPERIAL = 1 //英制系统
        const val MODE_MIXED_SYSTEM = 2 //混合系统

        fun newInstance() = DeviceUnitConfigFragment()
    }

    /**
     * Taken from the host activity's initViewModel instead of being created here. Device info,
     * unit reads and unit writes all go through it.
     */
    private lateinit var bindingProcessViewModel: BindingProcessViewModel
    private lateinit var deviceUnitConfigBinding: FragmentDeviceUnitConfigBinding

    private var listener: OnBindingProcessModuleListener? = null

    /**
     * Holds the same object the LiveData last delivered, so every click changes that object
     * directly. It stays null until the observer runs, so earlier clicks change only the views.
     */
    private var unitConfig: UnitConfig? = null
    /**
     * Starts at -1, which matches none of the three modes, so the first click on any mode row
     * always goes through.
     */
    private var currentUnit = -1
    /**
     * Becomes false after the first switch to customize, so later switches keep the per-unit
     * choices instead of resetting them to 0.
     */
    private var isFirstClickCustomLayout = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        deviceUnitConfigBinding = FragmentDeviceUnitConfigBinding.inflate(inflater, container, false)
        // Unchecked cast: a host of any other activity type throws a ClassCastException here.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        deviceUnitConfigBinding.lifecycleOwner = this
        return deviceUnitConfigBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the device info is not a ScannedDevice or has no pbData, the capability block is
        // skipped and the three rows keep the visibility set in the layout.
        val scannedDevice = bindingProcessViewModel.deviceInfo.value as? ScannedDevice
        scannedDevice?.pbData?.let {
            // pbData is a Base64 string. The decoded bytes are parsed into DeviceInfo, whose
            // function type list controls which rows are shown.
            val baseDecode = Base64.decode(it, Base64.DEFAULT)
            val parseFrom = DeviceInformation.DeviceInfo.parseFrom(baseDecode)
            val functionTypeList: List<DeviceInformation.FunctionType> =
                parseFrom.functionTypeListList
            showView(
                deviceUnitConfigBinding.rlMetric,
                DeviceInformation.FunctionType.UNIT_METRIC_FUNCTION,
                functionTypeList
            )
            showView(
                deviceUnitConfigBinding.rlImperial,
                DeviceInformation.FunctionType.UNIT_IMPERIAL_FUNCTION,
                functionTypeList
            )
            showView(
                deviceUnitConfigBinding.rlCustomize,
                DeviceInformation.FunctionType.UNIT_CUSTOMIZE_FUNCTION,
                functionTypeList
            )
        }
        deviceUnitConfigBinding.include1.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        deviceUnitConfigBinding.include2.btnNext.setOnClickListener {

            // Writes only if a config has been read. Without one, nothing is sent and the page
            // still advances.
            unitConfig?.let { unit ->

                Log.e(TAG, "writeUnit = $unit")

                bindingProcessViewModel.writeUnitConfig(unit)
            }

            // Runs on every click, whether or not a write was made.
            listener?.onBtnNextClicked(

                BindingProcessActivity.Companion.PageName.PageUnitSetting )
        }
        // Passes true so mixed mode also redraws the four per-unit labels. Metric and imperial
        // ignore that flag.
        bindingProcessViewModel.unitConfig.observe(viewLifecycleOwner, Observer {

            unitConfig = it

            Log.e(TAG, "readUnit = $it")

            it?.let { unit ->
                refreshUnitSettingStatus(
                    unit.unitStatus,
                    true,
                    unit.unitTemperature,
                    unit.unitWeight,
                    unit.unitHeight,
                    unit.unitLength
                )
                // Set after the views are redrawn, so a later click on the device's current mode
                // is ignored by the guard in its handler.
                currentUnit = unit.unitStatus
            }
        })
        // Called after the observer is registered, so a config that this read publishes reaches
        // the observer.
        bindingProcessViewModel.readUnitConfig()
        deviceUnitConfigBinding.rlMetric.setOnClickListener {
            // Clicking the row that is already selected does nothing, which avoids redrawing or
            // changing unitConfig again.
            if (currentUnit == MODE_METRIC) return@setOnClickListener

            refreshUnitSettingStatus(MODE_METRIC)
            currentUnit = MODE_METRIC
            unitConfig?.unitStatus = MODE_METRIC
        }
        deviceUnitConfigBinding.rlImperial.setOnClickListener {
            if (currentUnit == MODE_IMPERIAL) return@setOnClickListener

            refreshUnitSettingStatus(MODE_IMPERIAL)
            currentUnit = MODE_IMPERIAL
            unitConfig?.unitStatus = MODE_IMPERIAL
        }
        deviceUnitConfigBinding.rlCustomize.setOnClickListener {
            if (currentUnit == MODE_MIXED_SYSTEM) return@setOnClickListener

            // On the first switch, all four units are set to 0 (metric) in both the labels and
            // unitConfig. On later switches, the labels and fields left from the last visit are
            // kept.
            if (isFirstClickCustomLayout) {
                refreshUnitSettingStatus(MODE_MIXED_SYSTEM, true, 0, 0, 0, 0)
                isFirstClickCustomLayout = false

                unitConfig?.unitStatus = MODE_MIXED_SYSTEM
                unitConfig?.unitLength = 0
                unitConfig?.unitHeight = 0
                unitConfig?.unitWeight = 0
                unitConfig?.unitTemperature = 0
            } else {
                refreshUnitSettingStatus(MODE_MIXED_SYSTEM)
                unitConfig?.unitStatus = MODE_MIXED_SYSTEM
            }

            currentUnit = MODE_MIXED_SYSTEM
        }
        // Each of the four toggles works the same way. If the label currently shows the metric
        // string, it switches to imperial and stores 1; otherwise it switches to metric and stores
        // 0. The label is the only state read, so it must match the stored field.
        deviceUnitConfigBinding.rlDistanceUnit.setOnClickListener {
            if (deviceUnitConfigBinding.tvDistanceUnit.text == getString(R.string.metric)) {
                deviceUnitConfigBinding.tvDistanceUnit.setText(R.string.imperial)
                deviceUnitConfigBinding.tvDistanceDisplay.setText(R.string.dist_mi_ft)
                unitConfig?.unitLength = 1
            } else {
                deviceUnitConfigBinding.tvDistanceUnit.setText(R.string.metric)
                deviceUnitConfigBinding.tvDistanceDisplay.setText(R.string.dist_km_m)
                unitConfig?.unitLength = 0
            }
        }
        deviceUnitConfigBinding.rlAltitudeUnit.setOnClickListener {
            if (deviceUnitConfigBinding.tvAltitudeUnit.text == getString(R.string.metric)) {
                deviceUnitConfigBinding.tvAltitudeUnit.setText(R.string.imperial)
                deviceUnitConfigBinding.tvAltitudeDisplay.setText(R.string.elevation_mi_ft)
                unitConfig?.unitHeight = 1
            } else {
                deviceUnitConfigBinding.tvAltitudeUnit.setText(R.string.metric)
                deviceUnitConfigBinding.tvAltitudeDisplay.setText(R.string.elevation_km_m)
                unitConfig?.unitHeight = 0
            }
        }
        deviceUnitConfigBinding.rlWeightUnit.setOnClickListener {
            if (deviceUnitConfigBinding.tvWeightUnit.text == getString(R.string.metric)) {
                deviceUnitConfigBinding.tvWeightUnit.setText(R.string.imperial)
                deviceUnitConfigBinding.tvWeightDisplay.setText(R.string.weight_lb_oz)
                unitConfig?.unitWeight = 1
            } else {
                deviceUnitConfigBinding.tvWeightUnit.setText(R.string.metric)
                deviceUnitConfigBinding.tvWeightDisplay.setText(R.string.weight_kg_g)
                unitConfig?.unitWeight = 0
            }
        }
        deviceUnitConfigBinding.rlTemperatureUnit.setOnClickListener {
            if (deviceUnitConfigBinding.tvTemperatureUnit.text == getString(R.string.metric)) {
                deviceUnitConfigBinding.tvTemperatureUnit.setText(R.string.imperial)
                deviceUnitConfigBinding.tvTemperatureDisplay.setText(R.string.temperature_fahrenheit)
                unitConfig?.unitTemperature = 1
            } else {
                deviceUnitConfigBinding.tvTemperatureUnit.setText(R.string.metric)
                deviceUnitConfigBinding.tvTemperatureDisplay.setText(R.string.temperature_celsius)
                unitConfig?.unitTemperature = 0
            }
        }
    }

    /**
     * Shows the view if the device lists the given function type and hides it with GONE (no layout
     * space) if not.
     */
    private fun showView(
        view: View,
        functionType: DeviceInformation.FunctionType,
        functionList: List<DeviceInformation.FunctionType>
    ) {
        view.visibility = if (functionList.contains(functionType)) View.VISIBLE else View.GONE
    }

    /**
     * A redraw that passes only the status updates the three selected states and the customize
     * panel. The per-unit labels change only when isNeedRefreshMixedSystem is true and status is
     * MODE_MIXED_SYSTEM.
     */
    private fun refreshUnitSettingStatus(
        status: Int,
        isNeedRefreshMixedSystem: Boolean = false,
        unitTemperature: Int? = null,
        unitWeight: Int? = null,
        unitHeight: Int? = null,
        unitLength: Int? = null
    ) {
        // A status other than 0, 1 or 2 matches no branch and leaves every view as it was.
        when (status) {
            MODE_METRIC -> {
                deviceUnitConfigBinding.rlMetric.isSelected = true
                deviceUnitConfigBinding.rlImperial.isSelected = false
                deviceUnitConfigBinding.rlCustomize.isSelected = false
                deviceUnitConfigBinding.llCustomizeController.visibility = View.GONE
            }
            MODE_IMPERIAL -> {
                deviceUnitConfigBinding.rlMetric.isSelected = false
                deviceUnitConfigBinding.rlImperial.isSelected = true
                deviceUnitConfigBinding.rlCustomize.isSelected = false
                deviceUnitConfigBinding.llCustomizeController.visibility = View.GONE
            }
            MODE_MIXED_SYSTEM -> {
                deviceUnitConfigBinding.rlMetric.isSelected = false
                deviceUnitConfigBinding.rlImperial.isSelected = false
                deviceUnitConfigBinding.rlCustomize.isSelected = true
                deviceUnitConfigBinding.llCustomizeController.visibility = View.VISIBLE

                // Each per-unit value is compared with MODE_METRIC (0). Any other value, including
                // 1 or null, selects the imperial strings.
                if (isNeedRefreshMixedSystem) {
                    // Example: unitLength 0 gives metric with km/m, while unitLength 1 gives
                    // imperial with mi/ft. The other three units follow the same pattern.
                    deviceUnitConfigBinding.tvDistanceUnit.setText(
                        if (unitLength == MODE_METRIC) R.string.metric
                        else R.string.imperial
                    )
                    deviceUnitConfigBinding.tvDistanceDisplay.setText(
                        if (unitLength == MODE_METRIC) R.string.dist_km_m
                        else R.string.dist_mi_ft
                    )
                    deviceUnitConfigBinding.tvAltitudeUnit.setText(
                        if (unitHeight == MODE_METRIC) R.string.metric
                        else R.string.imperial
                    )
                    deviceUnitConfigBinding.tvAltitudeDisplay.setText(
                        if (unitHeight == MODE_METRIC) R.string.elevation_km_m
                        else R.string.elevation_mi_ft
                    )
                    deviceUnitConfigBinding.tvWeightUnit.setText(
                        if (unitWeight == MODE_METRIC) R.string.metric
                        else R.string.imperial
                    )
                    deviceUnitConfigBinding.tvWeightDisplay.setText(
                        if (unitWeight == MODE_METRIC) R.string.weight_kg_g
                        else R.string.weight_lb_oz
                    )
                    deviceUnitConfigBinding.tvTemperatureUnit.setText(
                        if (unitTemperature == MODE_METRIC) R.string.metric
                        else R.string.imperial
                    )
                    deviceUnitConfigBinding.tvTemperatureDisplay.setText(
                        if (unitTemperature == MODE_METRIC) R.string.temperature_celsius
                        else R.string.temperature_fahrenheit
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time if the host does not implement the listener, so listener is
        // non-null from then until onDetach.
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")

        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that clicks after detaching find no listener and do nothing.
        listener = null
    }


}
