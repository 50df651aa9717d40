/*
 * Runs a unit-settings screen with three exclusive modes (0 metric, 1 imperial, 2 customize). In
 * customize mode, four rows each switch between metric and imperial. The mSysSetting LiveData of
 * the shared AccountSettingViewModel seeds the screen: its observer paints the tabs and rows and
 * records currentUnit. Each tap then updates the views and writes the matching fields on the
 * object returned by mSysSetting.value, without setting a new value. refreshUnitSettingStatus is
 * the one place that sets tab selection and customize-panel visibility. The host must implement
 * AccountSettingInterface (checked in onAttach) and is cast to AccountSettingActivity in
 * onCreateView.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentAppUnitSettingsBinding

/**
 * 设置配置页面
 *
 */
class AppUnitSettingFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; while it is null, back taps do nothing.
     */
    private var listener: AccountSettingInterface? = null
    /**
     * Assigned in onCreateView; every click handler and refreshUnitSettingStatus read it, so none
     * may run before inflation.
     */
    private lateinit var binding: FragmentAppUnitSettingsBinding
    private lateinit var accountSettingViewModel: AccountSettingViewModel
    /**
     * -1 means no mode has been seen yet, so the first tab tap never hits the early return; 0, 1
     * and 2 match the status values of refreshUnitSettingStatus.
     */
    private var currentUnit = -1//当前选择的单位
    /**
     * Stays true until the Customize branch runs once or the observer sees a stored unitMetric of
     * 2.
     */
    private var isFirstClickCustomLayout = true

    companion object {
        /**日志 tag */
        const val TAG = "AppUnitSettingFragment"

        /**
         * Takes no arguments; all state comes from the activity's view model.
         */
        fun newInstance(): AppUnitSettingFragment {
            return AppUnitSettingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAppUnitSettingsBinding.inflate(inflater, container, false)

        //获取viewModel
        accountSettingViewModel = (activity as AccountSettingActivity).initViewModel()
        //让DataBinding通过它来观察LiveData的更改
        binding.lifecycleOwner = this

        binding.apply {
            include.llBack.setOnClickListener {
                listener?.onBackClicked()
            }
            // Sets the shared header's title, whose back button forwards to the host through
            // listener.
            include.tvTitle.text = getString(R.string.unit_setting)
        }

        // Each emission repaints the whole screen. The four per-row values only reach the views
        // when unitMetric is 2, because branches 0 and 1 ignore them. A stored unitMetric outside
        // 0..2 matches no branch, so the views stay as they are while currentUnit still takes that
        // value.
        accountSettingViewModel.mSysSetting.observe(viewLifecycleOwner) { it ->
            it?.let {
                refreshUnitSettingStatus(
                    it.unitMetric,
                    true,
                    it.unitTemperature,
                    it.unitWeight,
                    it.unitHeight,
                    it.unitLength
                )
                currentUnit = it.unitMetric
                // Without this, the first Customize tap would overwrite the stored per-row units
                // with metric.
                if (it.unitMetric == 2) isFirstClickCustomLayout = false
            }
        }

        //tab metric
        binding.rlMetric.setOnClickListener {
            // Tapping the tab that is already selected does nothing.
            if (currentUnit == 0) return@setOnClickListener
            // The rows are left untouched while the panel is hidden, so their text survives a
            // later switch back to Customize.
            refreshUnitSettingStatus(0, isNeedRefreshMixedSystem = false)
            currentUnit = 0
            //保存配置
            accountSettingViewModel.mSysSetting.value!!.apply {
                // Only the mode changes; the per-row fields keep their values, for example
                // unitLength stays 1 while metric mode is active.
                unitMetric = 0
            }
        }

        //tab imperial
        binding.rlImperial.setOnClickListener {
            if (currentUnit == 1) return@setOnClickListener
            refreshUnitSettingStatus(1, isNeedRefreshMixedSystem = false)
            currentUnit = 1
            //保存配置
            accountSettingViewModel.mSysSetting.value!!.apply {
                unitMetric = 1
            }
        }

        //tab customize
        binding.rlCustomize.setOnClickListener {
            if (currentUnit == 2) return@setOnClickListener
            // The first Customize tap in this fragment instance, unless a stored Customize setting
            // already filled the rows, resets all four custom rows and their saved fields to
            // metric (0). Later taps keep whatever the rows already show.
            // The flag is not kept across fragment re-creation.
            if (isFirstClickCustomLayout) {
                // Passing 0 for all four rows makes every row show the metric label and the metric
                // display string.
                refreshUnitSettingStatus(2, true, 0, 0, 0, 0)
                isFirstClickCustomLayout = false
                accountSettingViewModel.mSysSetting.value?.apply {
                    unitMetric = 2
                    unitLength = 0
                    unitHeight = 0
                    unitWeight = 0
                    unitTemperature = 0
                }
            } else {
                // The rows keep what they last showed. For example: distance toggled to imperial,
                // then Metric, then Customize shows imperial distance again.
                refreshUnitSettingStatus(2, isNeedRefreshMixedSystem = false)
                accountSettingViewModel.mSysSetting.value?.apply {
                    unitMetric = 2
                }
            }
            // Set after both branches so later taps on Customize return early.
            currentUnit = 2
        }

        //distance
        binding.rlDistanceUnit.setOnClickListener {
            binding.apply {
                // The toggle reads the row's current label, not the model. If the label matches
                // the metric string, it switches to imperial (1); any other text switches to
                // metric (0). The label and the saved field therefore stay paired only while the
                // label was set by this class.
                if (tvDistanceUnit.text == getString(R.string.metric)) {
                    tvDistanceUnit.setText(R.string.imperial)
                    tvDistanceDisplay.setText(R.string.dist_mi_ft)
                    // With ?. an empty LiveData leaves the model unchanged and only the label
                    // flips.
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitLength = 1
                    }
                } else {
                    tvDistanceUnit.setText(R.string.metric)
                    tvDistanceDisplay.setText(R.string.dist_km_m)
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitLength = 0
                    }
                }
            }
        }

        //altitude
        binding.rlAltitudeUnit.setOnClickListener {
            binding.apply {
                // Same label-driven toggle as distance, writing unitHeight.
                if (tvAltitudeUnit.text == getString(R.string.metric)) {
                    tvAltitudeUnit.setText(R.string.imperial)
                    tvAltitudeDisplay.setText(R.string.elevation_mi_ft)
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitHeight = 1
                    }
                } else {
                    tvAltitudeUnit.setText(R.string.metric)
                    tvAltitudeDisplay.setText(R.string.elevation_km_m)
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitHeight = 0
                    }
                }
            }
        }

        //weight
        binding.rlWeightUnit.setOnClickListener {
            binding.apply {
                // Same label-driven toggle, writing unitWeight.
                if (tvWeightUnit.text == getString(R.string.metric)) {
                    tvWeightUnit.setText(R.string.imperial)
                    tvWeightDisplay.setText(R.string.weight_lb_oz)
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitWeight = 1
                    }
                } else {
                    tvWeightUnit.setText(R.string.metric)
                    tvWeightDisplay.setText(R.string.weight_kg_g)
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitWeight = 0
                    }
                }
            }
        }

        //temperature
        binding.rlTemperatureUnit.setOnClickListener {
            binding.apply {
                // Same label-driven toggle, writing unitTemperature.
                if (tvTemperatureUnit.text == getString(R.string.metric)) {
                    tvTemperatureUnit.setText(R.string.imperial)
                    tvTemperatureDisplay.setText(R.string.temperature_fahrenheit)
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitTemperature = 1
                    }
                } else {
                    tvTemperatureUnit.setText(R.string.metric)
                    tvTemperatureDisplay.setText(R.string.temperature_celsius)
                    accountSettingViewModel.mSysSetting.value?.apply {
                        unitTemperature = 0
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * 根据单位选择，刷新UI显示
     *
     * @param status 单位 0为公制，1为英制，2为混合
     * @param isNeedRefreshMixedSystem 是否需要刷新混合单位的UI界面
     */
    private fun refreshUnitSettingStatus(
        status: Int,
        isNeedRefreshMixedSystem: Boolean,
        unitTemperature: Int? = null,
        unitWeight: Int? = null,
        unitHeight: Int? = null,
        unitLength: Int? = null
    ) {
        // A status other than 0, 1 or 2 changes nothing. The four unit arguments are read only in
        // branch 2 and only when isNeedRefreshMixedSystem is true.
        when (status) {
            0 -> {
                with(binding) {
                    rlMetric.isSelected = true
                    rlImperial.isSelected = false
                    rlCustomize.isSelected = false
                    llCustomizeController.visibility = View.GONE
                }
            }
            1 -> {
                with(binding) {
                    rlMetric.isSelected = false
                    rlImperial.isSelected = true
                    rlCustomize.isSelected = false
                    llCustomizeController.visibility = View.GONE
                }
            }
            2 -> {
                binding.apply {
                    rlMetric.isSelected = false
                    rlImperial.isSelected = false
                    rlCustomize.isSelected = true
                    llCustomizeController.visibility = View.VISIBLE
                    // When false, the four rows keep their current text and only the tab selection
                    // and panel visibility change.
                    if (isNeedRefreshMixedSystem) {
                        // 仅当值为0时显示公制，null或其他值显示英制
                        tvDistanceUnit.setText(
                            if (unitLength == 0) R.string.metric
                            else R.string.imperial
                        )
                        // Each display string follows the same rule as its label. For example,
                        // unitLength 1 gives the imperial label and dist_mi_ft, and unitLength 0
                        // gives metric and dist_km_m.
                        tvDistanceDisplay.setText(
                            if (unitLength == 0) R.string.dist_km_m
                            else R.string.dist_mi_ft
                        )
                        tvAltitudeUnit.setText(
                            if (unitHeight == 0) R.string.metric
                            else R.string.imperial
                        )
                        tvAltitudeDisplay.setText(
                            if (unitHeight == 0) R.string.elevation_km_m
                            else R.string.elevation_mi_ft
                        )
                        tvWeightUnit.setText(
                            if (unitWeight == 0) R.string.metric
                            else R.string.imperial
                        )
                        tvWeightDisplay.setText(
                            if (unitWeight == 0) R.string.weight_kg_g
                            else R.string.weight_lb_oz
                        )
                        tvTemperatureUnit.setText(
                            if (unitTemperature == 0) R.string.metric
                            else R.string.imperial
                        )
                        tvTemperatureDisplay.setText(
                            if (unitTemperature == 0) R.string.temperature_celsius
                            else R.string.temperature_fahrenheit
                        )
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attach fail with a RuntimeException.
        if (context is AccountSettingInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AccountSettingInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the host after detaching.
        listener = null
    }

}
