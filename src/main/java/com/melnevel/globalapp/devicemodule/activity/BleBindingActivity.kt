/*
 * Shows a pairing screen for the device passed in the intent and registers this screen's view
 * model with the app's device service so it receives connection and device-info updates.
 * Connection states either show a tip message or, on Bonded, turn on the loading indicator. When
 * device info arrives with pbData, the screen opens BindingProcessActivity and closes. Errors show
 * a dialog and tear down the link. Back disconnects and finishes one second later, and onDestroy
 * cancels that timer and removes the registration.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import java.util.Timer
import java.util.TimerTask

@Deprecated("废弃了 以后可以删了")
class BleBindingActivity : BaseActivity<BleBindingViewModel>() {
    //公共配置
    override fun isFinishOnBluetoothError() = false
    override fun isShowLoadingDialogOnRequesting() = true
    override fun isFinishOnDeviceTimeout() = false
    override fun initViewModel(): BleBindingViewModel =
        ViewModelProvider(this, BaseViewModelFactory()).get(BleBindingViewModel::class.java)

    private var scannedDevice: ScannedDevice? = null
    private var disconnectTimer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_binding)
        // The nullable cast means a missing extra leaves scannedDevice null, so the title is set
        // from null instead of failing.
        scannedDevice = intent.getSerializableExtra("device_info_arg") as ScannedDevice?
        MelnevelApp.igpDeviceService?.setBleBindingViewModel(viewModel)
        LogUtils.e(TAG + "deviceInfo = $scannedDevice")
        findViewById<TextView>(R.id.tv_title).text = scannedDevice?.deviceName
        initObserver()
        initEvent()

        viewModel.connectStatus.observe(this, Observer { status ->
            when(status) {
                ConnectStatus.BondingRequired -> findViewById<TextView>(R.id.tv_tip_msg).text = getString(R.string.multiple_binding_prompts)
                ConnectStatus.BondedAnother -> findViewById<TextView>(R.id.tv_tip_msg).text = getString(R.string.clear_app_system_bond_status)
                ConnectStatus.BondingFailed -> findViewById<TextView>(R.id.tv_tip_msg).text = getString(R.string.clear_all_bond_status)
                // Bonded shows no message and keeps the loading indicator on until device info
                // with pbData arrives or an error clears it.
                ConnectStatus.Bonded -> viewModel.isRequesting().postValue(true)
                ConnectStatus.DeviceDisconnected -> findViewById<TextView>(R.id.tv_tip_msg).text = getString(R.string.bond_fail_try_again)
                else -> {}
            }
        })
        viewModel.deviceInfo.observe(this, Observer { device ->
            if (device != null && device.pbData != null) {
                viewModel.isRequesting().postValue(false)
                startActivity(
                    Intent(this, BindingProcessActivity::class.java)
                )
                finish()
            }
        })
    }

    private fun initObserver() {
        // Each error code shows a dialog, releases the device and stops the loading indicator.
        viewModel.errorDialog.observe(this, Observer { errorCode ->
            showErrorDialog(errorCode)
            unbindingEquipment()
            viewModel.isRequesting().postValue(false)
        })
    }

    private fun unbindingEquipment() {
        (MelnevelApp.igpDeviceService)?.let { it ->
            it.manager?.let {
                LogUtils.d("Remove Device generation = ${it.igpDeviceType?.generation} , taskSize = ${it.taskSize} , connectStatus = ${viewModel.isConnectStatusConnected()}")
                // A null generation counts as 0. Traced: generation 3 and connected clears the
                // stored device and cancels bonding; generation 2, connected, taskSize 0 does the
                // same; generation 2 with pending tasks does nothing; generation 1 or not
                // connected disconnects.
                if ((it.igpDeviceType?.generation ?: 0) > 1 && viewModel.isConnectStatusConnected()) {
                    if ((it.igpDeviceType?.generation ?: 0) > 2) {
                        UserIdentity().clearConnectedDevice()
                        it.sendCancelBonding()
                    } else if (it.taskSize == 0) {
                        UserIdentity().clearConnectedDevice()
                        it.sendCancelBonding()
                    }
                } else {
                    MelnevelApp.igpDeviceService?.disconnectDevice()
                }
            }
        }
    }

    private fun initEvent() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The value is set directly here on the main thread, but the timer callback must use
        // postValue because it runs on the Timer's own thread.
        viewModel.isRequesting().value = true
        MelnevelApp.igpDeviceService?.disconnectDevice()
        // Cancelling the earlier timer stops repeated back presses from queuing several finish
        // calls.
        disconnectTimer?.cancel()
        disconnectTimer = Timer("Disconnect Device", false)
        disconnectTimer?.schedule(object : TimerTask() {
            override fun run() {
                viewModel.isRequesting().postValue(false)
                finish()
            }
        }, 1000)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending disconnect timer from calling finish after the activity
        // is destroyed.
        disconnectTimer?.cancel()
        MelnevelApp.igpDeviceService?.clearBleBindingViewModel()
    }

    companion object {
        private const val TAG = "BleBindingActivity"
    }
}
