/*
 * Third registration step, where the user picks a city and a unit system (0 metric, 1 imperial).
 * The city comes from a two-level province and city picker that is built from the view model's
 * area data. The unit comes from two toggle views. The next button stays disabled until both
 * values are set. Pressing it saves them through the view model, then opens step 4 and finishes
 * this screen.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.CityBean
import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep3Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

/**
 * 完善个人资料 - 第三步，选择城市，单位制式
 */

class PerfectPersonalInfoStep3Activity : BaseActivity<PerfectPersonalInfoViewModel>() {

    override fun initViewModel(): PerfectPersonalInfoViewModel {
        return viewModels<PerfectPersonalInfoViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    private val binding by lazy {
        ActivityPerfectPersonalInfoStep3Binding.inflate(layoutInflater)
    }

    /**
     * Rebuilt on every tap of the city field, so it is null until the first tap.
     */
    var pvCity: OptionsPickerView<*>? = null

    /**
     * 选择的地区的省的索引，为了回显选中的省的位置
     */
    private var selectProvinceIndex = 0

    /**
     * 选择的地区的市的索引，为了回显选中的市的位置
     */
    private var selectCityIndex = 0

    /**
     * Set only by the picker's confirm callback; mSelectCity and mUnit together decide whether the
     * next button is enabled.
     */
    private var mSelectProvince: ProvinceBean? = null
    var mSelectCity: CityBean? = null

    /**
     * 单位制式： 0：公制， 1：英制
     */
    var mUnit: Int? = null

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, PerfectPersonalInfoStep3Activity::class.java)
            activity.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)

        initListener()

        // Both selections start as null here, so this call leaves the next button disabled.
        checkButtonClickableState()
    }

    /**
     * Without a super call the system back action does nothing, so the user can only leave this
     * step through the next button.
     */
    override fun onBackPressed() {
        // 屏蔽返回按钮
    }


    private fun initListener() {
        binding.tvCity.setOnClickListener {
            // The picker is built inside a coroutine because initCityPicker suspends while the
            // view model loads the area data; it is rebuilt on each tap, so setSelectOptions
            // reopens it at the last confirmed indices.
            lifecycleScope.launch {
                initCityPicker()
                pvCity?.show()
            }
        }
        binding.tvMetric.setOnClickListener {
            mUnit = 0
            modifyUnitUIDisplay()
            checkButtonClickableState()
        }
        binding.tvImperial.setOnClickListener {
            mUnit = 1
            modifyUnitUIDisplay()
            checkButtonClickableState()
        }

        binding.btnNextStep.setOnClickListener {
            LogUtils.d("mSelectCity = $mSelectCity , mUnit = $mUnit")

            // The save result is only logged, so the user moves on to step 4 on success and on
            // failure alike; isRequesting is raised before the call and lowered after it returns.
            lifecycleScope.launch {
                viewModel.isRequesting.value = true
                val res = viewModel.saveUserInfoAfterRegistration(
                    city = mSelectCity?.cityId,
                    unitMetric = mUnit
                )
                res.onSuccess {
                    LogUtils.d("注册保存用户信息 onSuccess: $it")
                }
                res.onFailure {
                    LogUtils.d("注册保存用户信息 onFailure: $it")
                }

                viewModel.isRequesting.value = false

                // 跳到下一步
                PerfectPersonalInfoStep4Activity.start(this@PerfectPersonalInfoStep3Activity)
                finish()
            }
        }

    }

    private fun checkButtonClickableState() {
        // For example, choosing metric before any city leaves mSelectCity null, so the button
        // stays disabled until the picker is confirmed.
        if (mSelectCity == null || mUnit == null) {
            binding.btnNextStep.isEnabled = false
            return
        }
        binding.btnNextStep.isEnabled = true
    }


    /**
     * 修改单位制式选中时的 UI 显示
     */
    private fun modifyUnitUIDisplay() {
        // When mUnit is null neither branch runs, and both unit views keep their layout styling.
        if (mUnit != null && mUnit!! == 0) {
            // 选中公制
            binding.tvMetric.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            binding.tvMetric.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ivMetricSelected.visibility = View.VISIBLE

            binding.tvImperial.setBackgroundResource(R.drawable.shape_o_d9d9d9_w_1px_4dp)
            binding.tvImperial.setTextColor(ContextCompat.getColor(this, R.color.color_7c7c7e))
            binding.ivImperialSelected.visibility = View.GONE
        } else if (mUnit != null && mUnit!! == 1) {
            // 选中英制
            binding.tvMetric.setBackgroundResource(R.drawable.shape_o_d9d9d9_w_1px_4dp)
            binding.tvMetric.setTextColor(ContextCompat.getColor(this, R.color.color_7c7c7e))
            binding.ivMetricSelected.visibility = View.GONE

            binding.tvImperial.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            binding.tvImperial.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ivImperialSelected.visibility = View.VISIBLE
        }
    }


    /**
     * getAllArea returns a pair whose first item is the province list and whose second item holds
     * the city lists, one per province, matching the picker's two wheels. Because setPicker gets
     * only two lists, the third index passed to the callback is not used. The confirm callback
     * turns the wheel positions into beans. For example, options1 = 2 and option2 = 5 select
     * province 2 and that province's cities[5].
     */
    suspend fun initCityPicker() {
        val areaPair = viewModel.getAllArea()
        val options1Items = areaPair.first
        val options2Items = areaPair.second

        //条件选择器
        pvCity = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置

            // 记录选择的位置
            selectProvinceIndex = options1
            // The indices are kept so that the next rebuilt picker opens on this province and
            // city.
            selectCityIndex = option2


            mSelectProvince = options1Items[options1]
            // The city is read from the chosen province's own cities list, not from options2Items.
            mSelectCity = mSelectProvince?.cities?.get(option2)

            binding.tvCity.text = mSelectCity?.cityName
            checkButtonClickableState()
        }
            .setTitleText(getString(R.string.city))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTextSize(16)
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(selectProvinceIndex, selectCityIndex) //首次加载设置选中项
            .setBgColor(Color.WHITE)
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.ok))
            .setTextColorCenter(Color.BLACK)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setLabels("", "", "")
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2f)
            .build<Any>()
        // The data must be attached after build() and before show(); the casts only widen the
        // element types to match the builder's Any type.
        pvCity?.setPicker(options1Items as MutableList<Any>?, options2Items as MutableList<Any?>?)


    }

}
