/*
 * Builds the after-sales screen and routes its entries to other screens. onCreate sets the title,
 * the back and feedback actions, a switch whose state is read from and written to
 * ConstantConfigData, and hides the FAQ and manual rows on OEM builds. The public to… methods take
 * a View, the shape of click handlers declared in a layout. The repair tool needs six permissions
 * and then an enabled Bluetooth adapter. Logout asks for confirmation, disconnects the current
 * device handler, waits, and then logs off.
 */
package com.melnevel.globalapp.more.aftersales

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.FAQActivity
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityAfterSalesBinding
import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.more.tool.IGS520RepairToolActivity
import com.melnevel.globalapp.more.tool.LogDebugInfoActivity
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.namee.permissiongen.PermissionGen

class AfterSalesActivity : UIBaseActivity<AfterSalesViewModel>() {

    private lateinit var binding: ActivityAfterSalesBinding
    private lateinit var constantConfigData: ConstantConfigData
    override fun initViewModel(): AfterSalesViewModel {
        return ViewModelProvider(this, ContextViewModelFactory()).get(AfterSalesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wraps the view model's current BLE handler, so the switch below reads and writes its
        // setting through that handler's config data.
        constantConfigData = ConstantConfigData(viewModel.currBleManagerHandler)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sales)
        binding.include.tvTitle.text = getString(R.string.after_sale_service)
        binding.include.llBack.setOnClickListener {
            finish()
        }

        binding.rvUserFeedback.setOnClickListener {
            UserFeedbackActivity.start(this)
        }
        binding.displayIncompatibleFeaturesSwitch.apply {
            // The stored value is applied before the listener is attached, so this initial
            // assignment is not written back as a change.
            isChecked = constantConfigData.displayIncompatibleFeaturesSwitch
            setOnCheckedChangeListener { _, isChecked ->
                constantConfigData.displayIncompatibleFeaturesSwitch = isChecked
            }
        }
        binding.rlCommonQuestion.visibility = if (Util.isOEM()) View.GONE else View.VISIBLE
        binding.rlProductManual.visibility = if (Util.isOEM()) View.GONE else View.VISIBLE
    }

    fun toProductManual(view: View) {
        startActivity(Intent(this, ProductManualActivity::class.java))
    }

    fun toCommonQuestion(view: View) {
        startActivity(Intent(this, FAQActivity::class.java))
    }

    fun toRepairTool(view: View) {
        // The repair tool opens only if all six permissions are granted. A partial grant reaches
        // onGranted with all == false and only shows a warning.
        XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.BLUETOOTH_CONNECT)
            .permission(Permission.BLUETOOTH_SCAN)
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        enterRepairTool()
                    } else {
                        toast(getString(R.string.warn_enable_permission))
                    }
                }

                // Denial only shows the same warning. The never flag is handed to the library
                // default, and there is no extra settings redirect here.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    toast(getString(R.string.warn_enable_permission))
                }
            })
    }

    /**
     * Opens the repair tool once Bluetooth is on. It stops if there is no adapter, asks to enable
     * Bluetooth if the adapter is off, and otherwise starts the tool at once.
     */
    fun enterRepairTool() {
        val context: Context = this
        val adapter: BluetoothAdapter? = BluetoothUtil.getDefaultAdapter(context)
        if (adapter == null) {
            toast(getString(R.string.not_support_bluetooth))
            return
        }
        if (!adapter.isEnabled) { //尝试打开蓝牙
            // The dialog cannot be dismissed by tapping outside, so the user must choose OK or
            // Cancel. Cancel just closes it and does nothing more.
            val dialog: AlertDialog = AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(R.string.ok) { dialog1, _ ->
                    adapter.enable()
                    dialog1.dismiss()
                    // The requesting flag stays true for the whole 3000 ms wait and is cleared in
                    // both the success and failure branches.
                    viewModel.isRequesting().postValue(true)
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        // The adapter is fetched again after the wait instead of relying on
                        // enable(). The tool starts only if Bluetooth is actually on by then;
                        // otherwise a failure toast is shown.
                        if (BluetoothUtil.getDefaultAdapter(context)?.isEnabled == true) {
                            toast(getString(R.string.open_bluetooth_success))
                            startActivity(
                                Intent(
                                    context,
                                    IGS520RepairToolActivity::class.java
                                )
                            )
                        } else {
                            toast(getString(R.string.open_bluetooth_fail))
                        }
                        viewModel.isRequesting().postValue(false)
                    }, 3000)
                }
                .setNegativeButton(R.string.cancel) { dialog12, _ -> dialog12.dismiss() }
                .create()

            dialog.show()
        } else {
            startActivity(
                Intent(
                    context,
                    IGS520RepairToolActivity::class.java
                )
            )
        }
    }

    fun toLogDebugInfo(view: View) {
        // If READ_PHONE_STATE is not fully granted, the callback does nothing and shows no
        // message.
        XXPermissions.with(this).permission(Permission.READ_PHONE_STATE)
            .request { _, all ->
                if (all) {
                    startActivity(Intent(this, LogDebugInfoActivity::class.java))
                }
            }
    }

    fun toLogout(view: View) {
        userLogout()
    }

    private fun userLogout() {
        val alertDialog =
            AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.logout))
        alertDialog.setMessage(getString(R.string.logout_confirm))
        // The button labelled OK is placed in the negative slot and performs the logout. The
        // Cancel label sits in the positive slot below.
        alertDialog.setNegativeButton(getString(R.string.ok)) { dialog, which ->
            dialog.dismiss()
            // Runs in lifecycleScope, so if the activity is destroyed during the 1500 ms delay,
            // the coroutine is cancelled and logOff never runs.
            lifecycleScope.launch {
                viewModel.isRequesting().postValue(true)

                // With a null handler, the disconnect is skipped, but the delay and logoff still
                // happen.
                viewModel.currBleManagerHandler?.disconnect()
                LogUtils.d("----disconnectDevice----")
                delay(1500)
                viewModel.isRequesting().postValue(false)
                LogUtils.d("----disconnectDevice----logOff")

                CommonTools.logOff(this@AfterSalesActivity)
            }
        }
        alertDialog.setPositiveButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        val alert = alertDialog.create()
        alert.show()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are also passed on to PermissionGen, a separate permission library from the
        // XXPermissions calls above.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
