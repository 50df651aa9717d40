/*
 * Shows the signed-in user's phone and app debug details and lets them send a log report. On
 * creation the activity gives the view model the encrypted user id, then observes its debug-info
 * and upload-result LiveData, and then asks it to fill in the phone info. The upload button later
 * chooses between a device-side log upload and a phone-only record. A failed upload while the
 * network is not connected opens a dialog describing the network state.
 */
package com.melnevel.globalapp.more.tool

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityLogDebugInfoBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.ToastUtil

class LogDebugInfoActivity: BaseTitleBarActivity<LogDebugInfoViewModel>() {
    private lateinit var binding: ActivityLogDebugInfoBinding
    override fun initViewModel(): LogDebugInfoViewModel =
        ViewModelProvider(this, BaseViewModelFactory())[LogDebugInfoViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_debug_info)
        initTitle(binding.include, null, getString(R.string.log_debugging), null, null, TYPE_WHITE_COLOR)
        val lv = viewModel
        // This is set before getPhoneInfo and any upload call, and mUserIdentity must be non-null
        // at this point.
        lv.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
        lv.logDebugInfo.observe(this) {
            if (it != null) {
                binding.tvUserId.text = "#${mUserIdentity!!.userId}"
                binding.tvAppVersion.text = it.appVer
                binding.tvPhoneSystemVersion.text = it.mobileVer
                binding.tvPhoneModel.text = it.mobile
                binding.tvNetworkType.text = it.network
                // The resolution text gets a unit suffix appended, so "440" is shown as "440 dpi".
                binding.tvResolution.text = it.resolution + " dpi"
            }
        }
        lv.isUploadSuccess.observe(this) {
            if (it != null) {
                if (it) {
                    ToastUtil.show(this@LogDebugInfoActivity, R.string.upload_success)
                } else {
                    // A failure while connected produces no message; only a non-connected state
                    // shows the dialog.
                    if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                        // A null status is treated as NotConnect.
                        val networkStatus = BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                        MaterialDialog(this).show {
                            message(res = networkDescription(networkStatus))
                            positiveButton(R.string.ok){
                                it.dismiss()
                            }
                        }
                    }
                }
            }
        }

        lv.getPhoneInfo(applicationContext, this)

        binding.btnUploadLog.setOnClickListener {
            val words = binding.etWords.text.toString()
            if (words.isNotEmpty()) {
                // This requires logDebugInfo to already hold a value from getPhoneInfo; the typed
                // words are written into that same object, not into a copy.
                lv.logDebugInfo.value!!.message = words
            }
            val bleManagerHandler = lv.currBleManagerHandler
            // The device path needs a handler, a manager that is ready and a function list
            // containing UPLOAD_LOG_MODULE; if any of these is missing, the code falls back to
            // insertPhoneDebugInfo.
            if (bleManagerHandler != null && bleManagerHandler.manager != null && bleManagerHandler.manager!!.isReady) {
                val devicePbInfo =
                    bleManagerHandler.deviceInfo?.devPbBean
                val functionTypeListList =
                    devicePbInfo?.functionTypeListList
                if (functionTypeListList != null && functionTypeListList.contains(
                        DeviceInformation.FunctionType.UPLOAD_LOG_MODULE
                    )
                ) {
                    //设备需要支持上传日志模块
                    lv.uploadLog()
                } else {
                    lv.insertPhoneDebugInfo()
                }
            } else {
                lv.insertPhoneDebugInfo()
            }
        }
    }

    override fun backClick() {
        finish()
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }
}
