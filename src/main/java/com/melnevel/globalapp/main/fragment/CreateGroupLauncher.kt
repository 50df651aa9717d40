/*
 * Builds the create-group action that the UI calls with a nickname and an update interval. It
 * refuses to start until the BLE manager reports ready, and otherwise runs CreateGroupCoroutine in
 * the given scope.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateGroupLauncher(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
    private val view: ComposeView,
    private val scope: CoroutineScope,
    private val isShowLoadingDialog: MutableState<Boolean>
) : (String, Int) -> Unit {
    override fun invoke(groupNickname: String, updateInterval: Int) {
        // A missing manager makes this check fail too, because `null != true`, so it also gets the
        // connect-first toast.
        if (handler.manager?.isReady() != true) {
            Toast.makeText(
                fragment.requireContext(),
                view.context.getString(R.string.connect_first),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The work is bound to the caller's scope, so cancelling that scope reaches the
            // coroutine's cancellation branch, which closes the loading dialog.
            scope.launch {
                CreateGroupCoroutine(
                    handler = handler,
                    fragment = fragment,
                    view = view,
                    groupNickname = groupNickname,
                    isShowLoadingDialog = isShowLoadingDialog,
                    updateInterval = updateInterval
                ).run()
            }
        }
    }
}
