/*
 * Collects the user's gender and date of birth on a profile-completion screen, saves them through
 * the view model, then moves on to the second step. Gender taps and the birthday picker each set
 * their own field and then re-run checkButtonClickableState, so Next is enabled only once both
 * values exist. The picker is rebuilt on every tap of the date text and rejects dates after today.
 * Next launches a coroutine that sends the sex code and the formatted birth date, logs the
 * outcome, then opens step two and finishes this activity.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep1Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class PerfectPersonalInfoStep1Activity : BaseActivity<PerfectPersonalInfoViewModel>() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, before any
     * listener reads a view.
     */
    private val binding by lazy { ActivityPerfectPersonalInfoStep1Binding.inflate(layoutInflater) }

    companion object {
        fun start(activity: Activity) {
            Intent(activity, PerfectPersonalInfoStep1Activity::class.java)
                .also {
                    activity.startActivity(it)
                }
        }
    }

    override fun initViewModel(): PerfectPersonalInfoViewModel {
        // The viewModels delegate scopes the instance to this activity, so it outlives
        // configuration changes.
        val viewModel by viewModels<PerfectPersonalInfoViewModel>()
        return viewModel
    }


    /**
     * Replaced with a freshly built picker on every tap of the date field.
     */
    private var pvBirthday: TimePickerView? = null
    /**
     * Display text in day/month/year order without zero padding, so the 5th of March shows as 5/3/
     * followed by the year; null until a valid date is picked, and it gates the Next button.
     */
    private var dateOfBirth: String? = null

    /**
     * Null means no gender has been chosen yet; true and false are set only by the two gender
     * rows.
     */
    internal var isMale: Boolean? = null
    /**
     * The same picked date in yyyy-MM-dd HH:mm:ss form, which is what the save request sends; it
     * is set together with dateOfBirth.
     */
    internal var birthYearMonthDayStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 状态栏透明
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)

        initListener()
        // Runs once at start so Next begins disabled, because both fields are still null.
        checkButtonClickableState()
    }

    private fun initListener() {

        binding.llMale.setOnClickListener {
            isMale = true
            modifyGenderUIState()
            checkButtonClickableState()
        }

        binding.llFemale.setOnClickListener {
            isMale = false
            modifyGenderUIState()
            checkButtonClickableState()
        }

        binding.tvYearMonthDay.setOnClickListener {
            initBirthdayPicker()
            pvBirthday?.show()
        }

        binding.btnNextStep.setOnClickListener {
            // Repeats the enabled-state rule in case a click arrives while a value is missing.
            if (isMale == null) return@setOnClickListener
            if (dateOfBirth == null) return@setOnClickListener
            LogUtils.d(msg = "isMale = $isMale , dateOfBirth = $dateOfBirth")


            lifecycleScope.launch {
                viewModel.isRequesting().value = true
                // Male maps to 1 and female to 0.
                val result = viewModel.saveUserInfoAfterRegistration(
                    sex = if (isMale == true) 1 else 0,
                    birthDate = birthYearMonthDayStr
                )
                result.onSuccess { iGResponse ->
                    LogUtils.d(msg = "注册保存用户信息 onSuccess: $iGResponse")
                }
                result.onFailure {
                    LogUtils.d(msg = "注册保存用户信息 onFailure: $it")
                }
                // Reached after both the success and failure branches, so the flag is cleared
                // whatever the result.
                viewModel.isRequesting().value = false


                // Step two opens in both cases; the save result only changes what is logged.
                PerfectPersonalInfoStep2Activity.start(this@PerfectPersonalInfoStep1Activity)
                finish()
            }

        }

    }

    private fun checkButtonClickableState() {
        binding.btnNextStep.isEnabled = (isMale != null && dateOfBirth != null)
    }

    private fun modifyGenderUIState() {
        // Does nothing while no gender is chosen; otherwise it highlights the chosen row and
        // resets the other row to the grey unselected look.
        isMale?.let { maleSelected ->
            if (maleSelected) {
                binding.llMale.setBackgroundResource(R.drawable.shape_1f008dfa_4dp)
                binding.ivMale.setImageResource(R.mipmap.ic_gender_male_selected)
                binding.tvMale.setTextColor(ContextCompat.getColor(this, R.color.color_008dfa))

                binding.llFemale.setBackgroundResource(R.drawable.shape_f9f9f9_4dp)
                binding.ivFemale.setImageResource(R.mipmap.ic_gender_female_unselected)
                binding.tvFemale.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_7c7c7e
                    )
                )

            } else {
                binding.llMale.setBackgroundResource(R.drawable.shape_f9f9f9_4dp)
                binding.ivMale.setImageResource(R.mipmap.ic_gender_male_unselected)
                binding.tvMale.setTextColor(ContextCompat.getColor(this, R.color.color_7c7c7e))

                binding.llFemale.setBackgroundResource(R.drawable.shape_1fff3c1f_4dp)
                binding.ivFemale.setImageResource(R.mipmap.ic_gender_female_selected)
                binding.tvFemale.setTextColor(ContextCompat.getColor(this, R.color.color_ff3c1f))
            }
        }
    }


    private fun initBirthdayPicker() {
        // The wheels open on today's date each time, not on a birthday picked earlier.
        val selectedDate = Calendar.getInstance().also { it.time = Date() }

        val pvTime = TimePickerBuilder(this) { date: Date, v: View? ->
            val todayCalendar = Calendar.getInstance()
            val todayYear = todayCalendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so one is added before comparing with the birth
            // month.
            val todayMonth = todayCalendar.get(Calendar.MONTH) + 1
            val todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH)


            val birthCalendar = Calendar.getInstance().also { it.time = date }

            val birthYear = birthCalendar.get(Calendar.YEAR)
            val birthMonth = birthCalendar.get(Calendar.MONTH) + 1
            val birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH)

            LogUtils.d(msg = "onTimeSelect: $birthYear-$birthMonth-$birthDay")

            // 不允许选择今天之后的日期
            if (birthYear > todayYear || (birthYear == todayYear && birthMonth > todayMonth) || (birthYear == todayYear && birthMonth == todayMonth && birthDay > todayDay)) {
                // Reached for any date after today, compared by year, then month, then day: with
                // the same year and month, day 11 lands here when today is the 10th, and the
                // earlier values stay unchanged.
                Toast.makeText(this, getString(R.string.too_young), Toast.LENGTH_SHORT).show()

            } else {
                dateOfBirth = "$birthDay/$birthMonth/$birthYear"
                binding.tvYearMonthDay.text = dateOfBirth
                // Formats the picker's Date, including its time part, in the pattern the save
                // request sends.
                birthYearMonthDayStr = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
                checkButtonClickableState()
            }

        }
            .setTimeSelectChangeListener { }
            .setTitleText(getString(R.string.birthday))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .setDate(selectedDate)
            .setType(booleanArrayOf(true, true, true, false, false, false)) // 只显示年月日
            .setLabel("", "", "", "", "", "") // 去掉后缀
            .isDialog(false) // 是否显示为对话框样式
            .build()

        // Stored so the click handler can call show right after this method returns.
        pvBirthday = pvTime
        // 设置显示在屏幕底部
        pvTime.dialog?.let {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params

            it.window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            }
        }
    }

    /**
     * Returns false to the base activity's Bluetooth-error hook for this screen.
     */
    override fun isFinishOnBluetoothError() = false

    // 禁止返回
    override fun onBackPressed() {
    }
}
