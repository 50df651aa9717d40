/*
 * Confirms a device rename on the given scope. It saves the temporary nickname through
 * LocalCacheManager and posts an event only when this device is the main one. It then writes the
 * name into the handler's device info and the shown name, and closes the dialog. Any exception
 * shows a network-error toast instead and leaves the dialog open.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.event.EditNickNameSuccessEvent
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RenameDeviceAction(
    private val scope: CoroutineScope,
    private val index: Int,
    private val indexedBleManagerHandler: DeviceBleManagerHandler,
    private val deviceNickName: MutableState<String?>,
    private val fragment: DeviceManagementFragment,
    private val showTempNickName: MutableState<String?>,
    private val mainDeviceIndex: MutableState<Int>,
    private val isShowRenameDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            try {
                // A null name is saved and posted as an empty string, while the handler and the
                // shown name below receive the raw value, null included.
                LocalCacheManager.instance.saveUserNicknameToSp(showTempNickName.value ?: "")
                if (mainDeviceIndex.value == index) {
                    RxBus.getDefault().post(EditNickNameSuccessEvent(showTempNickName.value ?: ""))
                }
                indexedBleManagerHandler.deviceInfo?.deviceNickname = showTempNickName.value
                deviceNickName.value = showTempNickName.value
                isShowRenameDialog.value = false
            } catch (e: Exception) {
                // The scope's dispatcher is not assumed to be Main, so the toast switches to it
                // explicitly.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.netwo_err),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
