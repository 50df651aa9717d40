/*
 * Disconnect action that hands the handler a lambda; the lambda closes the pairing-box dialog,
 * then finishes the scan activity.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.PairingBoxDialog

class PairingBoxDisconnectAction(
    private val handler: DeviceBleManagerHandler,
    private val pairingBoxDialog: PairingBoxDialog,
    private val activity: DeviceScanActivity
) : () -> Unit {
    override fun invoke() {
        handler.disconnect {
            // The dialog is dismissed before finish() so it does not outlive its activity.
            pairingBoxDialog.dismiss()
            activity.finish()
        }
    }
}
