/*
 * Collects the user's gender, height and weight in one of two host flows, chosen by a boolean
 * argument that newInstance stores and onAttach reads. onAttach uses that flag to pick which host
 * listener to keep, and onCreateView uses it to pick which view model to fetch from the host
 * activity. onViewCreated loads the unit settings through initData, configures the two scale views
 * and click handlers that write into the chosen view model's mUserInfo, and observes mUserInfo to
 * redraw the screen. onAttach must run before onCreateView because the flag decides the activity
 * cast, and initData must run before the scales are set up because the bounds depend on the unit
 * fields.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentUserBaseInfoConfig2Binding
import com.melnevel.globalapp.loginandregister.activity.CompleteUserInfoActivity
import com.melnevel.globalapp.loginandregister.activity.OnCompleteUserInfoListener
import com.melnevel.globalapp.loginandregister.model.CompleteUserInfoViewModel
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

class UserBaseInfoConfigFragment2 : Fragment() {
    /**
     * Only one of the two listeners is set after onAttach, matching the flag; both are cleared in
     * onDetach.
     */
    private var listener: OnCompleteUserInfoListener? = null
    private var bindProcessListener: OnBindingProcessModuleListener? = null
    /**
     * True selects the binding-process flow, false the complete-user-info flow; it stays false
     * when no arguments are present.
     */
    private var isShowDefaultUserInfo = false
    private var userIdentity: UserIdentity? = null
    private lateinit var userBaseInfoConfig2Binding: FragmentUserBaseInfoConfig2Binding
    private var completeUserInfoViewModel: CompleteUserInfoViewModel? = null
    private var bindingProcessViewModel: BindingProcessViewModel? = null
    /**
     * Height and weight units are kept apart because unit setting 2 lets them differ; both default
     * to Metric until initData runs.
     */
    private var unitTypeHeight = UnitType.Metric
    private var unitTypeWeight = UnitType.Metric
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userBaseInfoConfig2Binding = FragmentUserBaseInfoConfig2Binding.inflate(inflater, container, false)
        // The cast throws ClassCastException if the host activity does not match the flag, so
        // callers must pair the argument with the right activity.
        if (isShowDefaultUserInfo) {
            val activity = activity as BindingProcessActivity
            bindingProcessViewModel = activity.initViewModel()
        } else {
            val activity = activity as CompleteUserInfoActivity
            completeUserInfoViewModel = activity.initViewModel()
        }
        // Setting a lifecycle owner lets data-binding expressions in the layout follow LiveData.
        userBaseInfoConfig2Binding.lifecycleOwner = this
        // In the complete-info flow this view model is null, so the safe call does nothing and
        // only the binding flow requests user info here.
        bindingProcessViewModel?.getUserInfo()
        return userBaseInfoConfig2Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        val viewBinding = userBaseInfoConfig2Binding
        // Only one listener is non-null, so only the active host's onBackClicked runs.
        viewBinding.includes.llBack.setOnClickListener {
            if (listener != null) {
                listener?.onBackClicked()
            }
            if (bindProcessListener != null) {
                bindProcessListener?.onBackClicked()
            }
        }
        // Selecting male highlights the male option, clears female, enables Next and stores gender
        // 1. Only the view model for the current flow is non-null, so only one write takes effect.
        viewBinding.llMale.setOnClickListener {
            viewBinding.llMale.setBackgroundResource(R.drawable.bg_gender_selected)
            viewBinding.ivMale.isSelected = true
            viewBinding.tvMale.isSelected = true
            viewBinding.llFemale.setBackgroundResource(R.drawable.bg_gender_normal)
            viewBinding.ivFemale.isSelected = false
            viewBinding.tvFemale.isSelected = false
            viewBinding.include1.btnNext.isEnabled = true
            // This changes the held object in place rather than setting a new value, so mUserInfo
            // observers are not notified.
            completeUserInfoViewModel?.mUserInfo?.value?.gender = 1
            bindingProcessViewModel?.mUserInfo?.value?.gender = 1
        }
        viewBinding.llFemale.setOnClickListener {
            viewBinding.llMale.setBackgroundResource(R.drawable.bg_gender_normal)
            viewBinding.ivMale.isSelected = false
            viewBinding.tvMale.isSelected = false
            viewBinding.llFemale.setBackgroundResource(R.drawable.bg_gender_selected)
            viewBinding.ivFemale.isSelected = true
            viewBinding.tvFemale.isSelected = true
            viewBinding.include1.btnNext.isEnabled = true
            // Female is stored as gender 0.
            completeUserInfoViewModel?.mUserInfo?.value?.gender = 0
            bindingProcessViewModel?.mUserInfo?.value?.gender = 0
        }
        val heightScaleView = viewBinding.heightScaleView
        // The bounds and start value are in centimetres, 120 to 250 with 175 as the default. They
        // are converted to the current height unit and rounded, so scale indexes are whole numbers
        // in display units.
        heightScaleView.setMinIndex(getHeightByUnit(120))
        heightScaleView.setMaxIndex(getHeightByUnit(250))
        heightScaleView.setNowIndex(getHeightByUnit(175))
        // The label shows the index truncated to an integer. The stored height is converted back
        // to metric, formatted to one decimal place and truncated to Int. For example, 175.96
        // becomes "176.0" and then 176, while 175.94 becomes "175.9" and then 175.
        heightScaleView.setOnScaleChangeListener { indexValue: Double ->
            viewBinding.tvHeightValue.text = indexValue.toInt().toString()
            completeUserInfoViewModel?.mUserInfo?.value?.height =
                String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.setHeightInMetric(indexValue, unitTypeHeight)
                ).toDouble().toInt()
            bindingProcessViewModel?.mUserInfo?.value?.height =
                String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.setHeightInMetric(indexValue, unitTypeHeight)
                ).toDouble().toInt()
        }
        val weightScaleView = viewBinding.weightScaleView
        // Weight bounds are 30 to 200 kg with 65 as the start value, converted to the current
        // weight unit the same way as height.
        weightScaleView.setMinIndex(getWeightByUnit(30))
        weightScaleView.setMaxIndex(getWeightByUnit(200))
        weightScaleView.setNowIndex(getWeightByUnit(65))
        weightScaleView.setOnScaleChangeListener { indexValue: Double ->
            viewBinding.tvWeightValue.text = indexValue.toInt().toString()
            // Unlike height, weight keeps one decimal place. For example, 65.47 is stored as 65.5.
            completeUserInfoViewModel?.mUserInfo?.value?.weight =
                String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.setWeightInMetric(indexValue, unitTypeWeight)
                ).toDouble()
            bindingProcessViewModel?.mUserInfo?.value?.weight =
                String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.setWeightInMetric(indexValue, unitTypeWeight)
                ).toDouble()
        }
        val btnNext = viewBinding.include1.btnNext
        // In the binding flow, Next tells the host which page finished and whether no user info is
        // loaded yet. The button's default text and enabled state are left as they are.
        if (isShowDefaultUserInfo) {
            btnNext.setOnClickListener {
                if (bindProcessListener != null) {
                    bindProcessListener?.onBtnNextClicked(
                        BindingProcessActivity.Companion.PageName.PageBaseInfoConfig,
                        bindingProcessViewModel?.mUserInfo?.value == null
                    )
                }
            }
        } else {
            // In the complete-info flow the button is labelled as step 2 of 4 and stays disabled
            // until a gender is tapped.
            val text = getString(R.string.next_step) + "(2/4)"
            btnNext.text = text
            btnNext.isEnabled = false
            btnNext.setOnClickListener {
                if (listener != null) {
                    listener?.onBtnNextClicked(
                        CompleteUserInfoActivity.Companion.PageName.PageBaseInfoConfig2
                    )
                }
            }
        }
        if (isShowDefaultUserInfo) {
            // When a non-null UserBaseInfo is posted, this redraws the gender choice, the value
            // labels, the unit labels and the scale positions. Any gender other than 1 is shown as
            // female.
            bindingProcessViewModel?.mUserInfo?.observe(viewLifecycleOwner) { userBaseInfo: UserBaseInfo? ->
                if (null != userBaseInfo) {
                    if (userBaseInfo.gender == 1) {
                        viewBinding.llMale.setBackgroundResource(R.drawable.bg_gender_selected)
                        viewBinding.ivMale.isSelected = true
                        viewBinding.tvMale.isSelected = true
                        viewBinding.llFemale.setBackgroundResource(R.drawable.bg_gender_normal)
                        viewBinding.ivFemale.isSelected = false
                        viewBinding.tvFemale.isSelected = false
                    } else {
                        viewBinding.llMale.setBackgroundResource(R.drawable.bg_gender_normal)
                        viewBinding.ivMale.isSelected = false
                        viewBinding.tvMale.isSelected = false
                        viewBinding.llFemale.setBackgroundResource(R.drawable.bg_gender_selected)
                        viewBinding.ivFemale.isSelected = true
                        viewBinding.tvFemale.isSelected = true
                    }
                    viewBinding.tvHeightValue.text =
                        ValueUnitConverter.getHeightInteger(userBaseInfo.height, unitTypeHeight).toString()
                    // A value of 0.0 is passed and only the returned unit text is used, as the
                    // label beside the number.
                    viewBinding.tvHeightUnit.text = ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
                    viewBinding.heightScaleView.setNowIndex(
                        ValueUnitConverter.getHeightInteger(
                            userBaseInfo.height,
                            unitTypeHeight
                        )
                    )
                    viewBinding.tvWeightValue.text =
                        ValueUnitConverter.getWeightInteger(userBaseInfo.weight, unitTypeWeight).toString()
                    viewBinding.tvWeightUnit.text = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
                    viewBinding.weightScaleView.setNowIndex(
                        ValueUnitConverter.getWeightInteger(
                            userBaseInfo.weight,
                            unitTypeWeight
                        )
                    )
                }
            }
        } else {
            // This observer does not touch the gender buttons, so in this flow gender stays
            // unselected and Next stays disabled until the user taps one.
            completeUserInfoViewModel?.mUserInfo?.observe(viewLifecycleOwner) { userBaseInfo: UserBaseInfo? ->
                if (null != userBaseInfo) {
                    viewBinding.tvHeightValue.text =
                        ValueUnitConverter.getHeightInteger(userBaseInfo.height, unitTypeHeight).toString()
                    viewBinding.tvHeightUnit.text = ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
                    viewBinding.heightScaleView.setNowIndex(
                        ValueUnitConverter.getHeightInteger(
                            userBaseInfo.height,
                            unitTypeHeight
                        )
                    )
                    viewBinding.tvWeightValue.text =
                        ValueUnitConverter.getWeightInteger(userBaseInfo.weight, unitTypeWeight).toString()
                    viewBinding.tvWeightUnit.text = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
                    viewBinding.weightScaleView.setNowIndex(
                        ValueUnitConverter.getWeightInteger(
                            userBaseInfo.weight,
                            unitTypeWeight
                        )
                    )
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // A new UserIdentity is created on each call. If sysSettingVer2 is null, both units keep
        // their Metric defaults.
        userIdentity = UserIdentity()
        val sysSettingVer2 = userIdentity!!.sysSettingVer2
        if (sysSettingVer2 != null) {
            // A unit setting of 0 makes both units metric and 1 makes both statute. With 2, height
            // and weight are chosen separately, where 0 means metric and any other value means
            // statute. Any other setting leaves the current units unchanged.
            when {
                sysSettingVer2.getUnitMetric() == 0 -> {
                    unitTypeHeight = UnitType.Metric
                    unitTypeWeight = UnitType.Metric
                }

                sysSettingVer2.getUnitMetric() == 1 -> {
                    unitTypeHeight = UnitType.Statute
                    unitTypeWeight = UnitType.Statute
                }

                sysSettingVer2.getUnitMetric() == 2 -> {
                    unitTypeHeight = if (sysSettingVer2.getUnitHeight() == 0) {
                        UnitType.Metric
                    } else {
                        UnitType.Statute
                    }
                    unitTypeWeight = if (sysSettingVer2.getUnitWeight() == 0) {
                        UnitType.Metric
                    } else {
                        UnitType.Statute
                    }
                }
            }
        }
    }

    /**
     * Converts a centimetre value to the current height unit and rounds it to the nearest whole
     * number. In metric, 175 returns 175.0.
     */
    private fun getHeightByUnit(height: Int): Double {
        return kotlin.math.round(ValueUnitConverter.getHeight(height.toDouble(), unitTypeHeight)).toInt().toDouble()
    }

    /**
     * Same as getHeightByUnit but for kilograms and the weight unit.
     */
    private fun getWeightByUnit(weight: Int): Double {
        return kotlin.math.round(ValueUnitConverter.getWeight(weight.toDouble(), unitTypeWeight)).toInt().toDouble()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments is safe here only because of the null check. Without arguments the flag
        // stays false.
        if (arguments != null) {
            val bundle = requireArguments()
            isShowDefaultUserInfo = bundle.getBoolean(IS_SHOW_DEFAULT_USER_INFO_ARG)
        }
        // Fails fast with a RuntimeException when the host context does not implement the
        // interface needed for the chosen flow.
        if (isShowDefaultUserInfo) {
            bindProcessListener = if (context is OnBindingProcessModuleListener) {
                context
            } else {
                throw RuntimeException("$context must implement OnBindingProcessModuleListener")
            }
        } else {
            listener = if (context is OnCompleteUserInfoListener) {
                context
            } else {
                throw RuntimeException("$context must implement OnCompleteUserInfoListener")
            }
        }
    }

    /**
     * Clearing both listeners keeps the fragment from holding a reference to the host after
     * detach.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        bindProcessListener = null
    }

    companion object {
        const val TAG = "UserBaseInfoConfigFragment2"
        private const val IS_SHOW_DEFAULT_USER_INFO_ARG = "isShowDefaultUserInfo"

        /**
         * The flag goes into the arguments Bundle so the framework restores it if the fragment is
         * recreated. The default false selects the complete-info flow.
         */
        fun newInstance(isShowDefaultUserInfo: Boolean = false): UserBaseInfoConfigFragment2 {
            val fragment = UserBaseInfoConfigFragment2()
            val bundle = Bundle()
            bundle.putBoolean(IS_SHOW_DEFAULT_USER_INFO_ARG, isShowDefaultUserInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
