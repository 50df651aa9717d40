/*
 * Collects the user's height and weight on the second profile step, using two single-wheel option
 * pickers that map a wheel index into fixed integer lists. Confirming a picker stores the value
 * and its index, updates the label and re-checks whether the next button may be enabled. The
 * button becomes enabled once both values are set. Pressing it runs the view model's save in the
 * lifecycle scope, toggles isRequesting around the call, logs the result, then opens step three
 * and finishes this screen.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep2Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

/**
 * 完善个人信息页面2,第二步
 */
class PerfectPersonalInfoStep2Activity : BaseActivity<PerfectPersonalInfoViewModel>() {

    /**
     * The viewModels delegate is scoped to this activity, and the instance returned here is what
     * the base class exposes as viewModel.
     */
    override fun initViewModel(): PerfectPersonalInfoViewModel {
        val viewModel by viewModels<PerfectPersonalInfoViewModel>()
        return viewModel
    }

    /**
     * The first access is setContentView in onCreate, so every later binding access reuses the
     * views already attached to the window.
     */
    private val binding by lazy {
        ActivityPerfectPersonalInfoStep2Binding.inflate(layoutInflater)
    }


    /** 方便索引，只从50开始循环 */
    private val heightListForPicker: ArrayList<Int>by lazy {
        // Holds 201 values, from 50 to 250 inclusive, so wheel index i means 50 + i cm; for
        // example, index 120 gives 170 cm.
        val list = ArrayList<Int>()
        var i = 50
        while (i <= 250) {
            list.add(i)
            i++
        }
        list
    }

    /** 方便索引，只从10开始循环 */
    private val weightListForPicker: ArrayList<Int> by lazy {
        // Holds 241 values, from 10 to 250 inclusive, so wheel index i means 10 + i kg; for
        // example, index 60 gives 70 kg.
        val list = ArrayList<Int>()
        var i = 10
        while (i <= 250) {
            list.add(i)
            i++
        }
        list
    }



    /** 当前选择的身高，cm */
    var mHeight: Int? = null

    /** 当前选择的体重，kg */
    var mWeight: Int? = null

    /** 选择身高 */
    private var pvHeight: OptionsPickerView<Int>? = null
    /** 选择体重 */
    private var pvWeight: OptionsPickerView<Int>? = null

    /** 当前选择的身高索引 */
    private var selectHeightIndex = 0

    /** 当前选择的体重索引 */
    private var selectWeightIndex = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //设置状态栏透明
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        // Appends the unit to the localized title, so the label shows which unit the picked
        // numbers use.
        binding.tvHeightTitle.text = getString(R.string.your_height) + "cm"
        binding.tvWeightTitle.text = getString(R.string.your_weight) + "kg"
        initListener()
        // Both values start as null, so the button starts disabled until each picker has been
        // confirmed once.
        checkButtonClickableState()
    }




    private fun initListener() {
        // The picker is rebuilt on every tap and restored to the last confirmed index, so
        // reopening it shows the previous choice.
        binding.tvHeight.setOnClickListener {
            initHeightPicker()
            pvHeight?.show()
        }
        binding.tvWeight.setOnClickListener {
            initWeightPicker()
            pvWeight?.show()
        }
        binding.btnNextStep.setOnClickListener {
           LogUtils.d("mHeight = $mHeight , mWeight = $mWeight")
            // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
            // during the request.
            lifecycleScope.launch {
                // Set to true before the suspending save and back to false after it, so the flag
                // covers exactly the time the request is running.
                viewModel.isRequesting.value = true
                //注册保存用户信息
                val result = viewModel.saveUserInfoAfterRegistration(height = mHeight, weight = mWeight)
                // Success and failure are both only logged, and the flow below runs the same way
                // in either case.
                result.onSuccess {
                    LogUtils.d("注册保存用户信息 onSuccess: $it")
                }
                result.onFailure {
                    LogUtils.d("注册保存用户信息 onFailure: $it")
                }
                viewModel.isRequesting.value = false
                // Finishing right after starting step three removes this screen from the back
                // stack.
                PerfectPersonalInfoStep3Activity.start(this@PerfectPersonalInfoStep2Activity)
                finish()
            }
        }
    }




    private fun checkButtonClickableState() {
        // The button is enabled only while both values are non-null, and each picker confirmation
        // calls this again.
        binding.btnNextStep.isEnabled =  mHeight != null && mWeight != null
    }



    private fun initHeightPicker() {
        // Only the first-level index is used, because the picker is fed a single list.
        pvHeight = OptionsPickerBuilder(this) { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            selectHeightIndex = options1
            // The picked index maps straight into the list; for example, options1 = 0 gives 50 cm.
            val height: Int = heightListForPicker[options1]
            LogUtils.d("options1 = $options1 , height = $height")
            mHeight = height
            binding.tvHeight.text = "${height}cm"
            checkButtonClickableState()
        }.setTitleText(getString(R.string.height))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build()
        pvHeight!!.setPicker(heightListForPicker);
        // Called after setPicker so the wheel opens on the stored index, which is 0 (50 cm) before
        // any confirmation.
        pvHeight!!.setSelectOptions(selectHeightIndex)
    }


    private fun initWeightPicker() {
        // Mirrors the height picker, but indexes weightListForPicker, so the same index means a
        // different number here.
        pvWeight = OptionsPickerBuilder(this) { options1, _, _, _ ->
            selectWeightIndex = options1
            val weight: Int = weightListForPicker[options1]
            mWeight = weight
            binding.tvWeight.text = "${weight}kg"
            checkButtonClickableState()
        }
            .setTitleText(getString(R.string.weight))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build()
        weightListForPicker
        pvWeight!!.setPicker(weightListForPicker)
        // Before any confirmation the stored index is 0, so the wheel opens on 10 kg.
        pvWeight!!.setSelectOptions(selectWeightIndex)
    }





    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, PerfectPersonalInfoStep2Activity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    /** 禁止返回 */
    override fun onBackPressed() {}

}
