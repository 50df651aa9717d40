/*
 * A stateless singleton whose every call builds a fresh dialog through
 * PairingBoxDialog.newInstance.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.dialog.PairingBoxDialog

private object PairingBoxDialogFactory : () -> PairingBoxDialog {
    override fun invoke(): PairingBoxDialog {
        return PairingBoxDialog.newInstance()
    }
}
