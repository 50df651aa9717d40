/*
 * Merges every unselected account into the selected one through the view model. After a non-null
 * result it confirms with a toast, closes the dialog and logs out: it sets isRequesting, stops any
 * live track, disconnects the current BLE handler, waits 1.5 s, clears isRequesting and calls
 * CommonTools.logOff. Merge failure messages are shown as toasts.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AccountInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun MainActivity.mergeAccountLogout(
    accountList: List<AccountInfo>,
    dialogLogout: MaterialDialog,
) {
    // With no account selected, the main id is -1 and all accounts go into mergingIds.
    val loginMemberId = accountList.firstOrNull { it.isSelected }?.memberId ?: -1
    val mergingIds = accountList.filter { !it.isSelected }.map { it.memberId }
    val mergeRes =
        viewModel.mergeAccount(
            mainMemberId = loginMemberId,
            subMemberIds = mergingIds,
            fail = { msg -> this.toast(msg) },
        )
    // On a null result the dialog stays open.
    if (mergeRes != null) {
        this.toast(this.getString(R.string.set_success))
        dialogLogout.dismiss()
        /** logout逻辑 */
        lifecycleScope.launch {
            viewModel.isRequesting.postValue(true)
            viewModel.currBleManagerHandler?.run {
                // The live track is stopped only when it has a fitId, and before the disconnect.
                if (mLiveTrackInformation.fitId != null) stopLiveTrack()
                disconnect()
            }
            LogUtils.d("----disconnectDevice----")
            delay(1500)
            viewModel.isRequesting.postValue(false)
            LogUtils.d("----disconnectDevice----logOff")
            CommonTools.logOff(this@mergeAccountLogout)
        }
    }
}
