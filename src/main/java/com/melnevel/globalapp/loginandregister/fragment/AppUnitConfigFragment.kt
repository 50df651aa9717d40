/*
 * A fragment where the user picks measurement units: metric, imperial, or a custom mix set per
 * quantity. Each choice is written into the view model shared with the host activity, through its
 * nullable mSysSetting. The done and add-device buttons first request saving the user information,
 * then save the system settings. The host listener is notified only when that settings save
 * reports true. The host must be a CompleteUserInfoActivity for the view model, and must implement
 * OnCompleteUserInfoListener for the callbacks.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentAppUnitConfigBinding
import com.melnevel.globalapp.loginandregister.activity.CompleteUserInfoActivity
import com.melnevel.globalapp.loginandregister.activity.OnCompleteUserInfoListener
import com.melnevel.globalapp.loginandregister.model.CompleteUserInfoViewModel

class AppUnitConfigFragment : Fragment() {

    private lateinit var appUnitConfigBinding: FragmentAppUnitConfigBinding

    private var listener: OnCompleteUserInfoListener? = null

    private lateinit var viewModel: CompleteUserInfoViewModel

    /**
     * Mirrors the selected top-level option: 0 metric, 1 imperial, 2 custom. It starts at 2 to
     * match the refreshUnitSettingStatus(2, true) call in onViewCreated, so a first tap on the
     * custom row is ignored.
     */
    private var currentUnit = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        appUnitConfigBinding = FragmentAppUnitConfigBinding.inflate(inflater, container, false)
        // The cast throws if the host activity is of another type. The view model comes from the
        // activity, so unit choices made here are the ones the later save calls send.
        viewModel = (activity as CompleteUserInfoActivity).initViewModel()
        // Lets layout bindings that observe LiveData follow this fragment's lifecycle.
        appUnitConfigBinding.lifecycleOwner = this
        return appUnitConfigBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appUnitConfigBinding.run {
            include1.llBack.setOnClickListener {
                listener?.onBackClicked()
            }

            // 默认使用自定义单位配置
            refreshUnitSettingStatus(2, true)
            rlMetric.setOnClickListener {
                // Re-tapping the option already selected returns early, so neither the rows nor
                // the stored setting are touched again.
                if (currentUnit == 0) return@setOnClickListener
                refreshUnitSettingStatus(0, false)
                currentUnit = 0
                // If mSysSetting is null, the safe call skips the write, so the screen changes but
                // nothing is stored.
                viewModel.mSysSetting?.unitMetric = 0
            }
            rlImperial.setOnClickListener {
                if (currentUnit == 1) return@setOnClickListener
                refreshUnitSettingStatus(1, false)
                currentUnit = 1
                viewModel.mSysSetting?.unitMetric = 1
            }
            rlCustomize.setOnClickListener {
                if (currentUnit == 2) return@setOnClickListener
                // Passing false keeps the four per-quantity labels as they were last shown,
                // instead of resetting them to metric.
                refreshUnitSettingStatus(2, false)
                currentUnit = 2
                viewModel.mSysSetting?.unitMetric = 2
            }
            rlDistanceUnit.setOnClickListener {
                // The toggle reads the current state from the label text by comparing it with the
                // localized metric string. For example, a label showing metric becomes imperial
                // and stores unitLength = 1. Any other text switches back to metric and 0.
                if (tvDistanceUnit.text == getString(R.string.metric)) {
                    tvDistanceUnit.setText(R.string.imperial)
                    tvDistanceDisplay.setText(R.string.dist_mi_ft)
                    viewModel.mSysSetting?.unitLength = 1
                } else {
                    tvDistanceUnit.setText(R.string.metric)
                    tvDistanceDisplay.setText(R.string.dist_km_m)
                    viewModel.mSysSetting?.unitLength = 0
                }
            }
            rlAltitudeUnit.setOnClickListener {
                if (tvAltitudeUnit.text == getString(R.string.metric)) {
                    tvAltitudeUnit.setText(R.string.imperial)
                    tvAltitudeDisplay.setText(R.string.elevation_mi_ft)
                    viewModel.mSysSetting?.unitHeight = 1
                } else {
                    tvAltitudeUnit.setText(R.string.metric)
                    tvAltitudeDisplay.setText(R.string.elevation_km_m)
                    viewModel.mSysSetting?.unitHeight = 0
                }
            }
            rlWeightUnit.setOnClickListener {
                if (tvWeightUnit.text == getString(R.string.metric)) {
                    tvWeightUnit.setText(R.string.imperial)
                    tvWeightDisplay.setText(R.string.weight_lb_oz)
                    viewModel.mSysSetting?.unitWeight = 1
                } else {
                    tvWeightUnit.setText(R.string.metric)
                    tvWeightDisplay.setText(R.string.weight_kg_g)
                    viewModel.mSysSetting?.unitWeight = 0
                }
            }
            rlTemperatureUnit.setOnClickListener {
                if (tvTemperatureUnit.text == getString(R.string.metric)) {
                    tvTemperatureUnit.setText(R.string.imperial)
                    tvTemperatureDisplay.setText(R.string.temperature_fahrenheit)
                    viewModel.mSysSetting?.unitTemperature = 1
                } else {
                    tvTemperatureUnit.setText(R.string.metric)
                    tvTemperatureDisplay.setText(R.string.temperature_celsius)
                    viewModel.mSysSetting?.unitTemperature = 0
                }
            }

            btnDone.setOnClickListener {
                viewModel.requestSaveUserInformation { }
                // Each click calls editSysSetting() again and observes the LiveData it returns,
                // tied to the view lifecycle. onBtnDone runs only when the emitted value is
                // exactly true. The callback passed to requestSaveUserInformation is empty, so its
                // outcome does not decide navigation.
                viewModel.editSysSetting().observe(viewLifecycleOwner) {
                    if (it == true) {
                        listener?.onBtnDone()
                    }
                }
            }


            btnAddDevice.setOnClickListener {
                viewModel.requestSaveUserInformation { }
                // Same save sequence as the done button, except that success is routed to
                // onBtnAddDevice.
                viewModel.editSysSetting().observe(viewLifecycleOwner) {
                    if (it == true) {
                        listener?.onBtnAddDevice()
                    }
                }
            }

        }

    }

    /**
     * 刷新单位配置信息
     *
     * status  = 0 公制
     *
     * status = 1 英制
     *
     * status =2 自定义
     */
    private fun refreshUnitSettingStatus(status: Int, isNeedRefreshMixedSystem: Boolean) {
        // Only 0, 1 and 2 are handled; any other status leaves the views unchanged. Each branch
        // sets exactly one row as selected. The per-quantity panel is shown only for custom.
        when (status) {
            0 -> {
                appUnitConfigBinding.run {
                    rlMetric.isSelected = true
                    rlImperial.isSelected = false
                    rlCustomize.isSelected = false
                    llCustomizeController.visibility = View.GONE
                }
            }
            1 -> {
                appUnitConfigBinding.run {
                    rlMetric.isSelected = false
                    rlImperial.isSelected = true
                    rlCustomize.isSelected = false
                    llCustomizeController.visibility = View.GONE
                }
            }
            2 -> {
                appUnitConfigBinding.run {
                    rlMetric.isSelected = false
                    rlImperial.isSelected = false
                    rlCustomize.isSelected = true
                    llCustomizeController.visibility = View.VISIBLE

                    // Only resets the displayed labels to metric. The unit values held in
                    // mSysSetting are not changed here.
                    if (isNeedRefreshMixedSystem) {
                        tvDistanceUnit.setText(R.string.metric)
                        tvDistanceDisplay.setText(R.string.dist_km_m)
                        tvAltitudeUnit.setText(R.string.metric)
                        tvAltitudeDisplay.setText(R.string.elevation_km_m)
                        tvWeightUnit.setText(R.string.metric)
                        tvWeightDisplay.setText(R.string.weight_kg_g)
                        tvTemperatureUnit.setText(R.string.metric)
                        tvTemperatureDisplay.setText(R.string.temperature_celsius)
                    }

                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that lacks the listener interface fails immediately with a
        // RuntimeException.
        if (context is OnCompleteUserInfoListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnCompleteUserInfoListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detaching, the listener?. calls in the click handlers and observers do nothing.
        listener = null
    }

    companion object {
        const val TAG = "AppUnitConfigFragment"

        /**
         * Takes no arguments and sets no bundle; the fragment gets all its state from the host
         * activity.
         */
        fun newInstance() = AppUnitConfigFragment()
    }
}
