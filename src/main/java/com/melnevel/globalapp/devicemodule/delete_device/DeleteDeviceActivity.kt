/*
 * Shows a scanned device's name, image and, for newer connected devices, its firmware version, and
 * removes that device when Delete is tapped. Deletion first requests BLUETOOTH_CONNECT. Once it is
 * granted, the code disables the button, marks the view model as requesting, and then uses the
 * device generation and connection status to choose between sending a cancel-bonding command and
 * disconnecting at once. A one-shot timer fires three seconds later to disconnect, clear the
 * stored device, reset the requesting flag and finish the screen.
 */
package com.melnevel.globalapp.devicemodule.delete_device

import android.Manifest.permission
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityDeleteDeviceBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import java.util.Timer
import java.util.TimerTask

class DeleteDeviceActivity : BaseActivity<BaseViewModel>() {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy { ActivityDeleteDeviceBinding.inflate(layoutInflater) }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(BaseViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (viewModel.deviceInfo.value as ScannedDevice?)?.let { scanedDevice ->
            binding.tvTitle.text = scanedDevice.deviceName
            scanedDevice.bigImageUrl.let { url ->
                binding.ivDeviceImage.load(url)
            }
            binding.tvDevName.text = scanedDevice.deviceName
            // A null generation counts as 1 here, so the firmware line appears only for generation
            // 2 or higher while connected.
            if ((scanedDevice.generation ?: 1) > 1 && viewModel.isConnectStatusConnected()) {
                try {
                    // "123" -> "V1.2.3" -> "V1.23": drop the last separator
                    val version = viewModel.firmwareVersion.value?.toString().orEmpty().toCharArray().joinToString(".", "V")
                    binding.tvFirmwareVersion.text =
                        getString(R.string.current_firmware_version) + version
                            .removeRange(version.indexOfLast { it == '.' }, version.indexOfLast { it == '.' } + 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.llBack.setOnClickListener {
            finish()
        }

        binding.tvDelete.setOnClickListener {
            XXPermissions.with(this)
                .permission(permission.BLUETOOTH_CONNECT)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // The warning is shown and nothing is removed unless every requested
                        // permission was granted.
                        if (!all) {
                            toast(getString(R.string.warn_enable_permission))
                            return
                        }

                        // Disabling the button stops a second tap from scheduling another removal
                        // timer.
                        binding.tvDelete.isEnabled = false
                        viewModel.isRequesting().value = true
                        MelnevelApp.igpDeviceService?.manager?.apply {
                            LogUtils.d("Remove Device generation = ${igpDeviceType?.generation} , taskSize = $taskSize , connectStatus = ${viewModel.isConnectStatusConnected()}")
                            // A null generation counts as 0 here. Generation 3 or higher always
                            // clears the device and cancels bonding. Generation 2 does so only
                            // when taskSize is 0, otherwise it sends nothing and leaves the work
                            // to the timer. Lower generations, or a device that is not connected,
                            // are disconnected immediately.
                            if ((igpDeviceType?.generation ?: 0) > 1 && viewModel.isConnectStatusConnected()) {
                                if ((igpDeviceType?.generation ?: 0) > 2) {
                                    UserIdentity().clearConnectedDevice()
                                    sendCancelBonding()
                                } else {
                                    if (taskSize == 0) {
                                        UserIdentity().clearConnectedDevice()
                                        sendCancelBonding()
                                    }
                                }
                            } else {
                                MelnevelApp.igpDeviceService?.disconnectDevice()
                            }
                        }

                        // The timer is non-daemon, so its thread keeps running until the delayed
                        // task cancels it.
                        val timer = Timer("Remove Device", false)
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                try {
                                    LogUtils.d("Remove Device--${MelnevelApp.igpDeviceService?.deviceInfo != null}")
                                    MelnevelApp.igpDeviceService?.disconnectDevice()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    UserIdentity().clearConnectedDevice()
                                    MelnevelApp.igpDeviceService?.deviceInfo = null
                                    viewModel.isRequesting().postValue(false)
                                    finish()
                                    // Cancelling ends the timer thread after its single run.
                                    timer.cancel()
                                }
                            }

                        }, 3000L)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        // A denial shows the same warning as a partial grant.
                        toast(getString(R.string.warn_enable_permission))
                    }
                })
        }
    }
}
