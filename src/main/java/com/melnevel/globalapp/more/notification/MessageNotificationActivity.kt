/*
 * Shows three notification switches backed by a system setting that the view model loads. onCreate
 * binds the layout, registers observers and listeners, then requests the setting. When the setting
 * arrives, it fills the switches and swaps the loading view for the content. Each switch writes 1
 * or 0 into the held setting and sends it, reloading from the server when sending does not return
 * true.
 */
package com.melnevel.globalapp.more.notification

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityNotificationSettingsBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import kotlinx.coroutines.launch

class MessageNotificationActivity : UIBaseActivity<MessageNotificationSettingViewModel>() {

    private lateinit var binding: ActivityNotificationSettingsBinding

    override fun initViewModel(): MessageNotificationSettingViewModel {
        return viewModels<MessageNotificationSettingViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings)
        binding.include.tvTitle.text = getString(R.string.push_notification)
        initObserver()
        initListener()
        // Requested after the observers are registered, so the result is always seen here.
        viewModel.getSysSetting()
    }

    private fun initObserver() {
        viewModel.sysSetting.observe(this) {
            it?.let { set ->
                if (set.informationPush == 1) {
                    binding.messagePushSwitch.isChecked = true
                    binding.llNotification.visibility = View.VISIBLE
                } else {
                    binding.messagePushSwitch.isChecked = false
                    binding.llNotification.visibility = View.GONE
                }
                // Only 1 counts as on; 0 or any other value leaves the switch off.
                binding.systemNotificationSwitch.isChecked = set.systemNotice == 1
                binding.friendNotificationSwitch.isChecked = set.privateLetter == 1

                // The content stays hidden until a non-null setting arrives; a null value leaves
                // the loading view showing.
                binding.loadingView.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
            }
        }
        // A setting that cannot be loaded ends the loading view and tells the user.
        viewModel.loadFailed.observe(this) {
            binding.loadingView.visibility = View.GONE
            toast(getString(R.string.request_failed))
        }
    }

    private fun initListener() {
        // Edits the loaded setting in place, so the !! throws if a switch is toggled before the
        // setting has loaded.
        binding.messagePushSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sysSetting.value!!.informationPush = if (isChecked) 1 else 0
            binding.llNotification.visibility = if (isChecked) View.VISIBLE else View.GONE
            lifecycleScope.launch {
                // A false or null result counts as failure and reloads the setting, so the
                // switches fall back to the stored values.
                if (viewModel.editMessageNotification() != true) viewModel.getSysSetting()
            }
        }
        binding.systemNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sysSetting.value!!.systemNotice = if (isChecked) 1 else 0
            lifecycleScope.launch {
                if (viewModel.editMessageNotification() != true) viewModel.getSysSetting()
            }
        }
        binding.friendNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sysSetting.value!!.privateLetter = if (isChecked) 1 else 0
            lifecycleScope.launch {
                if (viewModel.editMessageNotification() != true) viewModel.getSysSetting()
            }
        }
        // Nothing is saved on leaving, because each toggle already sent its change.
        binding.include.llBack.setOnClickListener {
            finish()
        }
    }
}
