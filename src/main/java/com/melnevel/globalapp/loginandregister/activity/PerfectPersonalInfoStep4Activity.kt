/*
 * Shows five goal options and saves the single chosen one before moving on to step 5 of the
 * registration flow. Tapping an option stores its index in mSelectedTarget, clears the styling of
 * all five, highlights the tapped one and enables the next button. The next button launches a
 * coroutine that raises the view model's requesting flag, saves the index, logs the result and
 * lowers the flag. It then opens step 5 and closes this screen whether the save succeeded or
 * failed.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep4Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

class PerfectPersonalInfoStep4Activity : BaseActivity<PerfectPersonalInfoViewModel>() {

    /**
     * Index of the chosen goal, from 0 (new record) to 4 (other goals). It stays null until the
     * first tap, which keeps the next button disabled.
     */
    private var mSelectedTarget: Int? = null

    private val binding by lazy {
        ActivityPerfectPersonalInfoStep4Binding.inflate(layoutInflater)
    }

    override fun initViewModel(): PerfectPersonalInfoViewModel {
        val viewModel by viewModels<PerfectPersonalInfoViewModel>()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        initListener()

        // At this point mSelectedTarget is still null, so the button starts disabled.
        checkButtonClickableState()
    }

    private fun initListener() {
        binding.tvNewRecord.setOnClickListener {
            // The index is set before resetAllItemStata, so every setItemStyle call inside it
            // already sees a non-null value and enables the button.
            mSelectedTarget = 0

            // Clearing all five items first leaves exactly one highlighted. Tapping the same item
            // again just reselects it.
            resetAllItemStata()
            setItemStyle(binding.tvNewRecord, binding.ivNewRecordSelected, true)
        }

        binding.tvRacePreparation.setOnClickListener {
            mSelectedTarget = 1

            resetAllItemStata()
            setItemStyle(binding.tvRacePreparation, binding.ivRacePreparationSelected, true)
        }

        binding.tvExercise.setOnClickListener {
            mSelectedTarget = 2

            resetAllItemStata()
            setItemStyle(binding.tvExercise, binding.ivExerciseSelected, true)
        }

        binding.tvExerciseWithFriends.setOnClickListener {
            mSelectedTarget = 3

            resetAllItemStata()
            setItemStyle(binding.tvExerciseWithFriends, binding.ivExerciseWithFriendsSelected, true)
        }

        binding.tvOtherGoals.setOnClickListener {
            mSelectedTarget = 4

            resetAllItemStata()
            setItemStyle(binding.tvOtherGoals, binding.ivOtherGoalsSelected, true)
        }

        binding.btnNextStep.setOnClickListener {
            LogUtils.d("selectedTarget = $mSelectedTarget")
            lifecycleScope.launch {
                viewModel.isRequesting().value = true
                // The index is passed as it stands, for example 2 after tapping the exercise item.
                // The result is only logged, so a failed save still clears the flag and continues
                // to step 5.
                viewModel.saveUserInfoAfterRegistration(recentTarget = mSelectedTarget).onSuccess {
                    LogUtils.d("注册保存用户信息 onSuccess: $it")
                }.onFailure {
                    LogUtils.d("注册保存用户信息 onFailure: $it")
                }
                viewModel.isRequesting().value = false
                PerfectPersonalInfoStep5Activity.start(this@PerfectPersonalInfoStep4Activity)
                // Finishing removes this step from the back stack, so leaving step 5 does not
                // return here.
                finish()
            }
        }
    }

    private fun resetAllItemStata() {
        setItemStyle(binding.tvNewRecord, binding.ivNewRecordSelected, false)
        setItemStyle(binding.tvRacePreparation, binding.ivRacePreparationSelected, false)
        setItemStyle(binding.tvExercise, binding.ivExerciseSelected, false)
        setItemStyle(binding.tvExerciseWithFriends, binding.ivExerciseWithFriendsSelected, false)
        setItemStyle(binding.tvOtherGoals, binding.ivOtherGoalsSelected, false)
    }

    /**
     * Each call also refreshes the button state, so restyling always keeps the button in step with
     * mSelectedTarget.
     */
    private fun setItemStyle(targetTextView: TextView, selectedImageView: ImageView, isSelected: Boolean) {
        checkButtonClickableState()
        if (isSelected) {
            targetTextView.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            targetTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
            selectedImageView.visibility = View.VISIBLE
        } else {
            targetTextView.setBackgroundResource(R.drawable.shape_o_d9d9d9_w_1px_4dp)
            targetTextView.setTextColor(ContextCompat.getColor(this, R.color.color_7c7c7e))
            selectedImageView.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // 手机虚拟键盘中的返回键被禁用
    }

    override fun isFinishOnBluetoothError() = false

    private fun checkButtonClickableState() {
        // Index 0 also enables the button, because the check is against null rather than the
        // value.
        binding.btnNextStep.isEnabled = mSelectedTarget != null
    }

    companion object {
        fun start(
            activity: Activity
        ) {
            // The intent carries no extras, so each launch starts with no goal selected.
            val task = Intent(activity, PerfectPersonalInfoStep4Activity::class.java)
            activity.startActivity(task)
        }
    }
}
