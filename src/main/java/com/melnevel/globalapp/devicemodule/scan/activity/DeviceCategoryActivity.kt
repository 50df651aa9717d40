/*
 * Shows a Compose screen, drawn by DeviceCategoryContent under QiWuTheme, with DeviceItemRow
 * available for single rows. Callers enter through jump, but flavors containing "oem" skip this
 * screen and open DeviceScanActivity for CyclingComputer instead. On every resume, the screen
 * closes unless both Bluetooth connect and scan permissions are granted. Activities started
 * through activityLauncher can also close it by returning result code 100.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType
import com.melnevel.globalapp.theme.QiWuTheme

class DeviceCategoryActivity : BaseActivity<DeviceCategoryViewModel>() {

    companion object {
        fun jump(context: Context) {
            // This is a substring test, so any flavor name that contains "oem" takes the
            // direct-to-scan branch.
            if (!BuildConfig.FLAVOR.contains("oem")) {
                context.startActivity(Intent(context, DeviceCategoryActivity::class.java))
            } else {
                DeviceScanActivity.jump(context, null, DeviceType.CyclingComputer)
            }
        }
    }

    override fun initViewModel(): DeviceCategoryViewModel {
        return viewModels<DeviceCategoryViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * The launcher is registered in a property initializer so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    internal val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it ->
        if (it.resultCode == 100) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This check passes only when both permissions are granted. It runs on every resume, so
        // revoking either one while away closes the screen on return.
        if (!XXPermissions.isGranted(
                this,
                Permission.BLUETOOTH_CONNECT,
                Permission.BLUETOOTH_SCAN
            )
        ) {
            this@DeviceCategoryActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            QiWuTheme {
                // DeviceCategoryContent(this) returns a composable lambda, which is invoked right
                // away.
                DeviceCategoryContent(this)()
            }
        }
    }

    @Composable
    fun DeviceItemRow(
        imageResourceID: Int = R.mipmap.equipment_bike,
        imageUrl: String? = null,
        categoryName: String = "IGS码表",
        description: String? = null,
        onClick: () -> Unit = {}
    ) {
        QiWuTheme {
            DeviceItemRowContent(onClick, imageUrl, imageResourceID, categoryName, description)()
        }
    }

}
