/*
 * Runs when the device management fragment resumes. It refreshes the auto-sync switch from the
 * handler's stored configuration and links two LiveData flags to dialogs tied to the fragment's
 * view lifecycle. The app-upgrade flag shows a new blocking dialog for each true value. The
 * firmware-upgrade flag drives one reusable dialog whose visibility follows changes of the flag.
 * That path shares state with the fragment through mIsFirmwareMustBeUpgraded and
 * mPromptFirmwareUpgradeDialog, which outlive a single call, so repeated emissions don't stack
 * dialogs.
 */
package com.melnevel.globalapp.main.fragment

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * synchronizeCheckStatus is Compose state written on each call. composeView is used only to reach
 * resources for the firmware button colour.
 */
internal class CurrentOnResumeAction(
    private val indexedBleManagerHandler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
    private val synchronizeCheckStatus: MutableState<Boolean>,
    private val composeView: ComposeView
) : () -> Unit {
    override fun invoke(): Unit {
        fragment.run {
            // Read again from a new ConstantConfigData for this handler on every resume. Writing
            // the MutableState recomposes whatever reads it.
            synchronizeCheckStatus.value = ConstantConfigData(indexedBleManagerHandler).isAutoSync
            indexedBleManagerHandler.deviceInfo
            // A null or false value shows nothing; each true value builds and shows a new
            // non-cancelable dialog. Each resume runs a new action, so the flag is observed only
            // while nothing observes it yet; a further observer would get the value again.
            indexedBleManagerHandler.mIsAppMustBeUpgradedLiveData.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { isAppMustBeUpgraded ->
                if (isAppMustBeUpgraded != null && isAppMustBeUpgraded) {
                    // Built fresh for each true emission and stored nowhere, so only its own OK
                    // button closes it.
                    val dialog: AlertDialog =
                        requireContext().let {
                            AlertDialog.Builder(it)
                                .setMessage(getString(R.string.need_to_upgrade_app))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, i: Int ->
                                    dialog.dismiss()
                                }
                                .create()
                        }
                    dialog.show()
                    // AlertDialog creates its buttons when it is shown, so getButton and the
                    // colour change must come after show.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                }
            }
            // This observer is added on every resume with no check for existing observers. Each
            // new observer receives the current value, and the comparison below turns a repeated
            // value into a no-op.
            indexedBleManagerHandler.mIsFirmwareMustBeUpgradedLiveData.observe(viewLifecycleOwner) {
                isFirmwareMustBeUpgraded: Boolean ->
                LogUtils.d("isFirmwareMustBeUpgraded = $isFirmwareMustBeUpgraded")
                // Acts only on a change. For example, if the stored value is false and true
                // arrives, the dialog appears; a second true, say from a re-added observer, does
                // nothing.
                if (isFirmwareMustBeUpgraded != mIsFirmwareMustBeUpgraded) {
                    mIsFirmwareMustBeUpgraded = isFirmwareMustBeUpgraded
                    if (mIsFirmwareMustBeUpgraded) {
                        // The dialog is created once and kept in the fragment. Later changes to
                        // true reuse it through the branch that only calls show.
                        if (mPromptFirmwareUpgradeDialog == null) {
                            mPromptFirmwareUpgradeDialog =
                                requireContext().let {
                                    AlertDialog.Builder(it)
                                        .setMessage(getString(R.string.need_to_upgrade_firmware))
                                        .setCancelable(false)
                                        .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, i: Int ->
                                            mPromptFirmwareUpgradeDialog?.dismiss()
                                            // Resetting the stored flag makes the next true
                                            // emission count as a change, so the prompt can open
                                            // again.
                                            mIsFirmwareMustBeUpgraded = false
                                            LogUtils.d("---start---" + indexedBleManagerHandler.manager?.igpDeviceType?.generation)
                                            // Generation 4 goes to UpdateFirmwareActivity. Every
                                            // other result, including a null manager or device
                                            // type, goes to FirmwareDetectionActivity. Both get an
                                            // empty name when deviceInfo has none.
                                            if (indexedBleManagerHandler.manager?.igpDeviceType?.generation == 4) {
                                                UpdateFirmwareActivity.start(
                                                    requireActivity(),
                                                    indexedBleManagerHandler.deviceInfo?.deviceName
                                                        ?: "",
                                                    true,
                                                    indexedBleManagerHandler.deviceInfo?.address
                                                )
                                            } else {
                                                FirmwareDetectionActivity.jump(
                                                    requireActivity(),
                                                    indexedBleManagerHandler.deviceInfo?.deviceName
                                                        ?: "",
                                                    true,
                                                    indexedBleManagerHandler.deviceInfo?.address
                                                )
                                            }
                                        }
                                        .create()
                                }
                            mPromptFirmwareUpgradeDialog?.show()
                            // Looked up after show for the same reason as the app dialog. The
                            // colour here comes from composeView's resources rather than
                            // ContextCompat.
                            val positiveButton: Button =
                                mPromptFirmwareUpgradeDialog?.getButton(AlertDialog.BUTTON_POSITIVE)!!
                            positiveButton.setTextColor(
                                composeView.resources.getColor(R.color.colorPrimary)
                            )
                        } else if (!mPromptFirmwareUpgradeDialog!!.isShowing) {
                            mPromptFirmwareUpgradeDialog?.show()
                        }
                    } else {
                        // Reached only when the flag changes to false. It hides the kept dialog
                        // but leaves it stored for reuse.
                        if (mPromptFirmwareUpgradeDialog!!
                                .isShowing
                        ) {
                            mPromptFirmwareUpgradeDialog?.dismiss()
                        }
                    }
                }
            }
        }
    }
}
