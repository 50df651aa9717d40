/*
 * Lets the user view and change a Bluetooth-connected device's Wi-Fi settings: whether the
 * device's Wi-Fi is on, whether it uploads data automatically over Wi-Fi, and which network it
 * joins. On start it loads the user's personality setting from the server, pushes the Wi-Fi and
 * upload flags to the device, and sets both switches to match. Once the device confirms Wi-Fi is
 * on, a scan runs and its results fill the list. Tapping a row sends a connect command, and the
 * device's status byte decides whether to show the connected network, open a password screen or
 * show a toast. Switch changes go to both the device and the server, with 0 meaning on and 1
 * meaning off. One loading dialog is shared by all requests and is closed by a device reply, the
 * 30-second timer or a view-model timeout.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.EditPersonalitySettingRequestBean
import com.melnevel.globalapp.core.GetPersonalitySettingResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.adapter.WifiListAdapter
import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.globalapp.devicemodule.bean.WlanInfo
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.suke.widget.SwitchButton

import kotlin.concurrent.thread

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WifiSettingActivity : BaseActivity() {
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Sends the upload URL command for the auto-upload switch and reports command timeouts through
     * commandTimeoutLiveData.
     */
    private val viewModel: WifiSettingViewModel by lazy {
        ViewModelProvider(this)[WifiSettingViewModel::class.java]
    }

    /**
     * Read once when the activity is built and may be null; calls made with ?. on it are then
     * skipped.
     */
    private val igpDevice = (MelnevelApp.igpDeviceService?.bleManagerHandler?.manager)


    private lateinit var userIdentity: UserIdentity
    private var uidEncrypted = ""

    private var ivBack: ImageView? = null
    private var sbWifiAutomaticUpload: SwitchButton? = null
    private var sbWifiSwitch: SwitchButton? = null
    private var rlCurrentConnectedWifi: RelativeLayout? = null
    private var ivConnectSuccess: ImageView? = null
    private var tvConnectedWifiSsid: TextView? = null
    private var ivEncryption: ImageView? = null
    private var ivSignal: ImageView? = null
    private var llWifiList: LinearLayout? = null
    private var rvWifiList: RecyclerView? = null

    private var mAdapter: WifiListAdapter? = null
    /**
     * Server copy of the settings, null until getPersonalitySetting succeeds. The switch handlers
     * change its wifi and wifiUpload fields, and editPersonalitySetting sends all of its fields
     * back.
     */
    private var mPersonalitySetting: PersonalitySetting? = null

    /**
     * Mirrors of the two switch states. The handlers compare a new checked value against these and
     * return early when they match, so setting isChecked in code to the current state sends
     * nothing.
     */
    private var isWifiAutomaticUploadOpened = false
    private var isWifiOpened = false

    /**
     * Network being joined, kept so the asynchronous connect reply, the password screen and
     * refreshConnectedWifi can use it. An open status of 0 means encrypted, which matches how list
     * rows are mapped.
     */
    private var currentSsid: String? = null
    private var currentOpenStatus: Int? = null
    private var currentSignalStrength: Int? = null
    /**
     * The adapter holds this same list. It stays empty until the first scan, and onBackPressed
     * checks for that. After a scan, its last row is the manual-add entry.
     */
    var wlanInfoArrayList: ArrayList<WlanInfo>? = null
    /**
     * Set to true when a connect starts from a list row with no password, and set to false after a
     * password retry. A wrong-password reply opens the password screen only while it is true, so a
     * wrong password typed on that screen only shows a toast.
     */
    private var isConnectedBefore = false


    /**
     * The call order matters. initAdapter needs the list from initData and the RecyclerView from
     * initView, initEvent needs the views, and getPersonalitySetting runs last because it sets the
     * switches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_setting)
        showDialogPrompt()

        init()
        initDialog()
        initData()
        initView()
        initAdapter()
        initEvent()

        viewModel.commandTimeoutLiveData.observe(this) { commandType ->
            runOnUiThread {
                // Only Wi-Fi command timeouts are handled here: the loading dialog is closed and a
                // retry toast is shown. Timeouts for other command types are ignored.
                when (commandType) {
                    WriteCommand.ReadWiFiStatus,
                    WriteCommand.SetWiFiStatus,
                    WriteCommand.ReadWiFiList,
                    WriteCommand.ConnectWiFi,
                    WriteCommand.ReadWiFiAutoStatus,
                    WriteCommand.SetWiFiAutoStatus,
                    -> {
                        if (mLoadingDialog != null) {
                            if (mLoadingDialog!!.isShowing) {
                                mLoadingDialog?.dismiss()
                            }
                        }
                        Toast.makeText(
                            this,
                            getString(R.string.connect_time_out_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {}
                }
            }
        }

        //个性化设置
        getPersonalitySetting()
    }

    private fun init() {}

    /**
     * Skipped once the user has ticked "don't remind again". The checkbox callback saves the
     * ticked state each time it changes, so unticking before closing the dialog keeps the prompt.
     */
    private fun showDialogPrompt() {
        val isNotShowWiFiPrompt = LocalCacheManager.getInstance().isNotShowWiFiPrompt()
        if (isNotShowWiFiPrompt) return
        val dialog = MaterialDialog(this@WifiSettingActivity)
        dialog.title(R.string.prompt)
        dialog.message(R.string.cannot_connect_to_wifi_that_requires_authentication)
        dialog.checkBoxPrompt(R.string.not_reminders_again, null, false) {
            LocalCacheManager.getInstance().saveNoShowWiFiPrompt(it)
        }
        dialog.positiveButton(R.string.yes) {
            it.dismiss()
        }
        dialog.show()
    }

    /**
     * Each call posts its own check, 30 000 ms later, on the main looper, and none is cancelled.
     * When the check runs, it acts only if the dialog is still showing at that moment, whichever
     * request opened it.
     */
    private fun startTimeOut() {
        /*设定超时 (30秒) */
        Handler(Looper.getMainLooper()).postDelayed({
            if (mLoadingDialog != null) {
                if (mLoadingDialog!!.isShowing) {
                    try {
                        mLoadingDialog?.dismiss()
                        Toast.makeText(
                            this, R.string.request_time_out_please_try_again, Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, 30000L)
    }

    /**
     * On the first resume the dialog already exists from initDialog, so this does nothing. After
     * the password screen returns, the field has been set to null, and a new dialog is made here.
     */
    override fun onResume() {
        super.onResume()
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.showDialog(this)
        }
    }


    private fun initDialog() {
        mLoadingDialog = LoadingDialog.showDialog(this)
    }

    private fun initData() {
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity.userIdEncrypted

        wlanInfoArrayList = ArrayList<WlanInfo>()
    }

    private fun initView() {
        ivBack = findViewById<View>(R.id.iv_back) as ImageView
        sbWifiAutomaticUpload = findViewById<View>(R.id.sb_wifi_automatic_upload) as SwitchButton
        sbWifiSwitch = findViewById<View>(R.id.sb_wifi_switch) as SwitchButton
        rlCurrentConnectedWifi = findViewById<View>(R.id.rl_current_connected_wifi) as RelativeLayout
        ivConnectSuccess = findViewById<View>(R.id.iv_connect_success) as ImageView
        tvConnectedWifiSsid = findViewById<View>(R.id.tv_connected_wifi_ssid) as TextView
        ivEncryption = findViewById<View>(R.id.iv_encryption) as ImageView
        ivSignal = findViewById<View>(R.id.iv_signal) as ImageView
        llWifiList = findViewById<View>(R.id.ll_wifi_list) as LinearLayout
        rvWifiList = findViewById<View>(R.id.rv_wifi_list) as RecyclerView
        rvWifiList!!.layoutManager = LinearLayoutManager(this)
    }

    private fun initAdapter() {
        // The adapter shares wlanInfoArrayList, so clearing or adding to it followed by
        // notifyDataSetChanged updates the rows.
        mAdapter = WifiListAdapter(this, wlanInfoArrayList)
        mAdapter!!.setItemListener { pos ->
            val wlanInfo: WlanInfo = wlanInfoArrayList!![pos]
            // The last position is the "other" row that readWiFiListCallback adds, so it opens the
            // manual-add screen instead of connecting.
            if (pos == wlanInfoArrayList!!.size - 1) {
                //手动添加
                startActivityForResult(
                    Intent(
                        this,
                        ManuallyAddWifiActivity::class.java
                    ), REQUEST_CODE_MANUALLY_ADD_WIFI
                )
            } else {
                val ssid: String = wlanInfo.getSsid()
                // The first attempt sends an empty password. If the network needs one, the reply
                // is STATUS_PLEASE_ENTER_PASSWORD or STATUS_WRONG_PASSWORD, and the password
                // screen opens for currentSsid.
                sendConnectWiFi(ssid, "")
                isConnectedBefore = true
                currentSsid = wlanInfo.getSsid()
                // An encrypted network is stored as 0, so refreshConnectedWifi shows the lock icon
                // for it.
                currentOpenStatus = if (wlanInfo.isEncrypted) 0 else 1
                currentSignalStrength = wlanInfo.getSignalStrength()
                mLoadingDialog?.show()
                startTimeOut()
            }
        }
        rvWifiList!!.adapter = mAdapter
    }

    /**
     * A null password is sent as an empty string. The reply is handled only when its error type is
     * OK; other errors are left to the view-model timeout or the 30-second timer. The status byte
     * t picks the action, for example 20 opens EnterWifiPasswordActivity for currentSsid.
     */
    private fun sendConnectWiFi(ssid: String, password: String?) {
        igpDevice!!.sendConnectWiFi(
            ssid, password.orEmpty()
        )
            .enqueue { device, t, e ->
                if (e?.errorType == CommandErrorType.OK) {
                    LogUtils.d("onConnectWiFiResult  $t")
                    if (mLoadingDialog != null) {
                        if (mLoadingDialog!!.isShowing) {
                            mLoadingDialog?.dismiss()
                        }
                    }
                    // Statuses 0 and 1 stop here once the dialog is closed. Any status not matched
                    // below, such as STATUS_NOT_CONNECTED (19), also ends with only the dialog
                    // closed.
                    if (t == STATUS_DECODING_SUCCESSFUL
                        || t == STATUS_DATA_ERROR
                    ) return@enqueue
                    if (t == STATUS_CONNECT_SUCCESSFUL) {
                        showToast(getString(R.string.connect_success))
                        // The enqueue callback is not assumed to run on the main thread, so view
                        // changes go through runOnUiThread.
                        runOnUiThread { refreshConnectedWifi(false) }
                    } else if (t == STATUS_WRONG_PASSWORD) {
                        runOnUiThread {
                            Toast.makeText(
                                this@WifiSettingActivity,
                                getString(R.string.wrong_password_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // True only when the failed attempt came from a list row; after a password
                        // retry only the toast is shown.
                        if (isConnectedBefore) {
                            val intent: Intent = Intent(
                                this@WifiSettingActivity, EnterWifiPasswordActivity::class.java
                            )
                            intent.putExtra(
                                "ssid",
                                currentSsid
                            )
                            startActivityForResult(
                                intent,
                                REQUEST_CODE_ENTER_WIFI_PASSWORD
                            )
                            // Setting the dialog to null makes onResume create a fresh one when
                            // the password screen returns.
                            mLoadingDialog = null
                        }
                    } else if (t == STATUS_PLEASE_ENTER_PASSWORD) {
                        val intent: Intent = Intent(
                            this@WifiSettingActivity, EnterWifiPasswordActivity::class.java
                        )
                        intent.putExtra(
                            "ssid",
                            currentSsid
                        )
                        startActivityForResult(
                            intent,
                            REQUEST_CODE_ENTER_WIFI_PASSWORD
                        )
                        // Same as the wrong-password branch, except the password screen opens
                        // whatever isConnectedBefore is.
                        mLoadingDialog = null
                    } else if (t == STATUS_CONNECT_TIME_OUT) {
                        showToast(getString(R.string.connect_time_out_try_again))
                    }
                }
            }
    }

    /**
     * While no scan result has arrived, this waits on a background thread, checking once a second
     * for up to 10 seconds, then clears pending device tasks and finishes. For example, if a scan
     * arrives after 3 s, the loop stops at i = 3. With a non-empty list it finishes at once
     * without clearAllTask.
     */
    override fun onBackPressed() {
        //WiFi 列表为空时最多等待10秒再退出
        if (wlanInfoArrayList!!.isEmpty()) {
            mLoadingDialog?.show()
            thread {
                var i = 0L
                while (true) {
                    // The list is filled on the UI thread; this thread only checks whether it is
                    // empty.
                    Thread.sleep(1000);i++
                    if (wlanInfoArrayList!!.isNotEmpty() || i >= 10) break
                }
                runOnUiThread {
                    mLoadingDialog?.dismiss()
                    igpDevice?.clearAllTask()
                    finish()
                }
            }
        } else {
            finish()
        }
    }


    private fun initEvent() {
        ivBack!!.setOnClickListener { onBackPressed() }
        sbWifiAutomaticUpload!!.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                // Returns when the new checked value equals the stored flag. This happens when
                // getPersonalitySetting sets the switch after updating the flag.
                if (isWifiAutomaticUploadOpened && isChecked || !isWifiAutomaticUploadOpened && !isChecked) {
                    LogUtils.i("WifiAutomaticUpload---WiFi自动上传数据状态未改变")
                    return
                }
                // The switches are clickable only after the setting has loaded, which keeps this
                // !! from running on null.
                mPersonalitySetting!!.wifiUpload = if (isChecked) 0 else 1
                viewModel.sendWiFiURL(isChecked)
                editPersonalitySetting()
                isWifiAutomaticUploadOpened = isChecked
            }
        })
        sbWifiSwitch!!.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                LogUtils.d("onCheckedChanged: isWifiOpened = $isWifiOpened , isChecked = $isChecked")
                // Turning Wi-Fi off hides the connected row and the list at once. Turning it on
                // shows the list, but the scan starts only after the device confirms in
                // writeWiFiStatus.
                if (isWifiOpened && isChecked || !isWifiOpened && !isChecked) {
                    LogUtils.i("WifiSwitch---WiFi状态未改变")
                    return
                }
                mPersonalitySetting?.wifi = if (isChecked) 0 else 1
                writeWiFiStatus(isChecked)
                if (!isChecked) {
                    rlCurrentConnectedWifi!!.visibility = View.GONE
                }
                llWifiList!!.visibility = if (isChecked) View.VISIBLE else View.GONE
                editPersonalitySetting()
                // Set right after the write is queued; the write's reply handler reads
                // isWifiOpened to decide whether to scan.
                isWifiOpened = isChecked
            }
        })
    }

    /**
     * Used by the Wi-Fi switch, by syncWifiStatusToDevice and by onDestroy. On a reply with error
     * type OK, the dialog is closed. If the device accepted a request to turn Wi-Fi on and the
     * switch is still on, a scan is requested. If it refused that request, a failure toast is
     * shown. Turning Wi-Fi off gives no feedback either way.
     */
    private fun writeWiFiStatus(isOpen: Boolean) {
        igpDevice?.writeWiFiStatus(isOpen)?.enqueue { device, t, e ->
            if (e?.errorType == CommandErrorType.OK) {
                LogUtils.d("onSetWiFiStatus  isSuccess = $t")
                if (mLoadingDialog != null) {
                    if (mLoadingDialog!!.isShowing) {
                        mLoadingDialog?.dismiss()
                    }
                }
                if (t == true) {
                    if (isOpen && isWifiOpened) {
                        igpDevice.readWiFiList().enqueue(readWiFiListCallback())
                    }
                } else {
                    if (isOpen && isWifiOpened) {
                        showToast(
                            getString(
                                R.string.failed_to_open_device_wifi_please_try_again
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole list on each scan, so repeated scans add no duplicates. A null SSID
     * becomes "" and a null strength becomes 0. For example, two networks found give three rows,
     * the last being "other".
     */
    private fun readWiFiListCallback(): (BluetoothDevice?, List<WiFiData>?, CommandError?) -> Unit =
        { _, wlanInfoList, e ->
            if (e?.errorType == CommandErrorType.OK && wlanInfoList != null) {
                runOnUiThread {
                    wlanInfoArrayList!!.clear()
                    // The device marks an encrypted network with open status 0.
                    wlanInfoArrayList!!.addAll(wlanInfoList.map { WlanInfo(it.ssid ?: "", it.signal_strength ?: 0, it.openStatus == 0) })
                    // The last row is the manual-add entry (see the item listener and WifiListAdapter).
                    wlanInfoArrayList!!.add(WlanInfo(getString(R.string.other), 0, false))
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }

    /**
     * Opens the loading dialog and starts the timer before the request. On success, the dialog is
     * left to the writeWiFiStatus reply or the timer. On an unsuccessful response or a failure,
     * the dialog is closed, both switches are locked and a toast is shown.
     */
    private fun getPersonalitySetting() {
        mLoadingDialog?.show()
        startTimeOut()
        NewApiService.getInstance().getPersonalitySetting()
            .enqueue(object : Callback<GetPersonalitySettingResponse?> {
                override fun onResponse(
                    call: Call<GetPersonalitySettingResponse?>,
                    response: Response<GetPersonalitySettingResponse?>,
                ) {
                    if (response.isSuccessful) {
                        mPersonalitySetting = response.body()?.data
                        val wifiUpload: Int? = response.body()?.data?.wifiUpload
                        val wifi: Int? = response.body()?.data?.wifi
                        // Sends the server's state to the device before the switches are set. A
                        // missing or null value counts as off, so the device is told to turn Wi-Fi
                        // off.
                        syncWifiStatusToDevice(wifiUpload == 0, wifi == 0)
                        // If the body has no data, the switches stay unclickable, and the switch
                        // handlers' !! on mPersonalitySetting is never reached.
                        sbWifiAutomaticUpload!!.isClickable = mPersonalitySetting != null
                        sbWifiSwitch!!.isClickable = mPersonalitySetting != null
                        // Each flag is set before isChecked, so the change listener sees equal
                        // values and sends nothing back. A value other than 0 or 1 leaves the
                        // switch as it is.
                        if (wifiUpload == 0) {
                            isWifiAutomaticUploadOpened = true
                            sbWifiAutomaticUpload!!.isChecked = true
                        } else if (wifiUpload == 1) {
                            isWifiAutomaticUploadOpened = false
                            sbWifiAutomaticUpload!!.isChecked = false
                        }
                        if (wifi == 0) {
                            isWifiOpened = true
                            sbWifiSwitch!!.isChecked = true
                            llWifiList!!.visibility = View.VISIBLE
                        } else if (wifi == 1) {
                            isWifiOpened = false
                            sbWifiSwitch!!.isChecked = false
                            llWifiList!!.visibility = View.GONE
                        }
                    } else {
                        if (mLoadingDialog != null) {
                            if (mLoadingDialog!!.isShowing) {
                                mLoadingDialog?.dismiss()
                            }
                        }
                        sbWifiAutomaticUpload!!.isClickable = false
                        sbWifiSwitch!!.isClickable = false
                        Toast.makeText(
                            this@WifiSettingActivity,
                            getString(R.string.unknown_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(
                    call: Call<GetPersonalitySettingResponse?>,
                    t: Throwable,
                ) {
                    if (mLoadingDialog != null) {
                        if (mLoadingDialog!!.isShowing) {
                            mLoadingDialog?.dismiss()
                        }
                    }
                    sbWifiAutomaticUpload!!.isClickable = false
                    sbWifiSwitch!!.isClickable = false
                    Toast.makeText(
                        this@WifiSettingActivity,
                        getString(R.string.netwo_err),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }


    /**
     * Example: -30 (the value set for a manually added network) shows the strong icon, -60 the
     * medium icon and -90 the weak icon.
     */
    private fun refreshConnectedWifi(isManullyAdd: Boolean) {
        rlCurrentConnectedWifi!!.visibility = View.VISIBLE
        tvConnectedWifiSsid!!.text = currentSsid
        ivEncryption!!.visibility =
            if (currentOpenStatus != null && currentOpenStatus == 0) View.VISIBLE else View.INVISIBLE

        // Set before every connect, from the tapped row or as -30 for manual add.
        if (currentSignalStrength!! >= -35) {
            ivSignal!!.setImageResource(R.mipmap.icon_strong_signal)
        } else if (currentSignalStrength!! >= -85) {
            ivSignal!!.setImageResource(R.mipmap.icon_medium_signal)
        } else {
            ivSignal!!.setImageResource(R.mipmap.icon_weak_signal)
        }
        if (!isManullyAdd) {
            // Removes the first row whose SSID matches, so the connected network no longer appears
            // in the list. The break stops the loop right after the removal, because iterating
            // further over a changed list would throw ConcurrentModificationException.
            for (wlanInfo in wlanInfoArrayList!!) {
                if (wlanInfo.ssid == currentSsid) {
                    wlanInfoArrayList!!.remove(wlanInfo)
                    break
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Writes the Wi-Fi state through writeWiFiStatus, and the upload state through the view model.
     */
    private fun syncWifiStatusToDevice(wifiUploadStatus: Boolean, wifiStatus: Boolean) {
        writeWiFiStatus(wifiStatus)
        viewModel.sendWiFiURL(wifiUploadStatus)
    }

    /**
     * Sends all seven fields of mPersonalitySetting, so the fields not changed here go back with
     * their loaded values. The result is only logged.
     */
    private fun editPersonalitySetting() {
        val apiService: NewApiService = NewApiService.getInstance()
        apiService.editPersonalitySetting(
            EditPersonalitySettingRequestBean(
                mPersonalitySetting!!.mapOrientation,
                mPersonalitySetting!!.intelligentNotice,
                mPersonalitySetting!!.realtimeTracking,
                mPersonalitySetting!!.emailShare,
                mPersonalitySetting!!.friendShare,
                mPersonalitySetting!!.wifiUpload,
                mPersonalitySetting!!.wifi
            )
        ).enqueue(editPersonalitySettingCallback())

    }

    private fun <T> editPersonalitySettingCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            LogUtils.d("editPersonalitySetting  isSuccessful = ${response.isSuccessful}")
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            LogUtils.d("editPersonalitySetting  onFailure: ${t.message}")
        }
    }

    /**
     * A result code of 6 means the user confirmed, on either screen. A password retry reuses
     * currentSsid. A manually added network is treated as encrypted with strength -30, so it shows
     * the lock and the strong-signal icon. Both paths reset isConnectedBefore, so a later wrong
     * password only shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult  requestCode = $requestCode , resultCode =$resultCode")
        if (requestCode == REQUEST_CODE_ENTER_WIFI_PASSWORD) {
            if (6 == resultCode) {
                val password: String? = data?.getStringExtra("password")
                sendConnectWiFi(currentSsid!!, password)
                isConnectedBefore = false
            }
        } else if (REQUEST_CODE_MANUALLY_ADD_WIFI == requestCode) {
            if (6 == resultCode) {
                currentSsid = data?.getStringExtra("ssid")
                val password = data?.getStringExtra("password")
                currentOpenStatus = 0
                currentSignalStrength = -30
                sendConnectWiFi(currentSsid!!, password)
                isConnectedBefore = false
            }
        }
    }

    /**
     * Tells the device to turn Wi-Fi off whenever the activity is destroyed. Because isOpen is
     * false, the reply handler neither starts a scan nor shows a toast.
     */
    override fun onDestroy() {
        super.onDestroy()
        writeWiFiStatus(false)
    }

    /**
     * The request codes tell the password screen and the manual-add screen apart in
     * onActivityResult. The Byte statuses are compared with the device's reply to the connect
     * command.
     */
    companion object {
        const val REQUEST_CODE_ENTER_WIFI_PASSWORD = 0
        const val REQUEST_CODE_MANUALLY_ADD_WIFI = 1

        const val STATUS_DECODING_SUCCESSFUL: Byte = 0

        const val STATUS_DATA_ERROR: Byte = 1

        const val STATUS_CONNECT_SUCCESSFUL: Byte = 16

        const val STATUS_WRONG_PASSWORD: Byte = 17

        const val STATUS_CONNECT_TIME_OUT: Byte = 18

        const val STATUS_NOT_CONNECTED: Byte = 19

        const val STATUS_PLEASE_ENTER_PASSWORD: Byte = 20
    }
}
