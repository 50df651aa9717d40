/*
 * Base screen for device pages that ties a typed view model to shared behaviour: a loading dialog
 * driven by the model's request flag, a Bluetooth disconnect prompt driven by its connection
 * status, and a token-expiry logout received over EventBus. onCreate reads the user's unit
 * settings and builds the loading dialog. It then gets the view model from initViewModel and only
 * after that attaches the observers, which need both. attachBaseContext,
 * applyOverrideConfiguration and getResources set the app language from saved preferences and keep
 * the font scale at 1. The rest are helpers for subclasses: unit conversions and labels, prompt
 * dialogs, third-party authorization and login, the store review prompt and keyboard hiding.
 */
package com.melnevel.globalapp.devicemodule.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.eventbus.TokenExpiredBean
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.MyContextWrapper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LoadingUtil
import com.melnevel.globalapp.util.UnitType
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("Registered")
abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity() {
    /**
     * True only between onResume and onPause. The request observer reads it so that a request
     * starting while the screen is not in front opens no loading dialog.
     */
    var isOnResuming = false
    /**
     * Assigned once in onCreate from initViewModel, before any observer is attached. The observers
     * and onDestroy read it, so it must not be used before onCreate.
     */
    lateinit var viewModel: T
        protected set
    /**
     * Separate from loadingDialog and created on first use. Only the token-expiry flow below uses
     * it.
     */
    val loadingUtil: LoadingUtil by lazy { LoadingUtil(this) }
    var mUserIdentity: UserIdentity? = null
    /**
     * Built in onCreate before the observers are attached, because the request observer shows and
     * dismisses it.
     */
    lateinit var loadingDialog: Dialog
    /**
     * Called when loadingDialog is cancelled by back press or an outside touch. That can only
     * happen when the cancelable hooks return true.
     */
    var onLoadingDialogCancel: (() -> Unit)? = null

    /**
     * All four default to metric and are overwritten in onCreate from the user's system settings.
     * Weight conversions and weightUnit read mUnitWeight, while distance, speed and altitude read
     * CommonUtils.getUnitType on every call.
     */
    var mUnitTemperature = UnitType.Metric    //温度单位
    var mUnitWeight = UnitType.Metric         //体重单位
    var mUnitTypeLength = UnitType.Metric     //长度单位
    var mUnitTypeHeight = UnitType.Metric     //高度单位

    /**
     * Both are filled from UserIdentity in onCreate; until then they are an empty string and 0.
     */
    var mUidEncrypted = ""
    var mUid = 0

    /**
     * 是否生命周期内监听touch事件
     */
    open fun isListenForTouchEvent(): Boolean = true

    /**
     * BaseActivity统一处理蓝牙连接状态异常（断开时弹窗并结束页面）
     */
    open fun isFinishOnBluetoothError(): Boolean = true

    /**
     * Checked on every change of isRequesting, so returning false keeps the loading dialog from
     * appearing on this screen.
     */
    open fun isShowLoadingDialogOnRequesting(): Boolean = true

    /**
     * This hook and the touch-outside hook below are read only once, in onCreate, when the loading
     * dialog is built; a later change in their result has no effect.
     */
    open fun isLoadingDialogCancelable(): Boolean = false

    open fun isLoadingDialogTouchOutsideCancelable(): Boolean = false

    // ===================== 单位辅助
    /**
     * 体重:  100g → 0.1kg  ||  100g → 0.22lb
     */
    val Number.weight: Number
        get() = if (mUnitWeight == UnitType.Metric) {
            // Metric example: 100000 gives 100.0. Statute applies 2.205 after the division, so
            // 100000 gives 220.5. The result is a Double returned as Number.
            this.toDouble() / 1000
        } else {
            this.toDouble() / 1000 * 2.205
        }

    /**
     * 距离: 公制原样返回 || 英制米转英尺，乘以 3.281
     */
    fun Number.getLengthLessThanKilometer(): Number {
        // The unit is looked up from the "distance" setting on each call, not from the fields
        // above. Example: 100 stays 100.0 in metric and becomes 328.1 in statute.
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            this.toDouble()
        } else {
            this.toDouble() * 3.281
        }
    }

    /**
     * 里程:   9990m → 9.99km || 9990m → 6.20mile
     */
    val Number.length: Number
        get() = if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            // 9990 gives 9.99 in metric. In statute it gives 9990/1000*0.621 = 6.20379, which
            // twoDecimals shows as 6.20.
            this.toDouble() / 1000
        } else {
            // mile
            this.toDouble() / 1000 * 0.621
        }

    /**
     * 0.1kg → 100g || 0.2205lb → 100g
     */
    fun Number.setWeight(): Number {
        // Inverse of weight, reading the same mUnitWeight. 0.1 in metric gives 100.0, and 0.2205
        // in statute gives 0.2205*1000/2.205 = 100.0.
        return if (mUnitWeight == UnitType.Metric) {
            this.toDouble() * 1000
        } else {
            // lb
            this.toDouble() * 1000 / 2.205
        }
    }

    /**
     * Inverse of length, turning a displayed km or mile value back into the base value. 9.99 in
     * metric gives 9990.0, and 6.20379 in statute gives about 9990.
     */
    fun Number.setLength(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            this.toDouble() * 1000
        } else {
            // mile
            this.toDouble() * 1000 / 0.621
        }
    }

    /**
     * 速度: 公制 x/1000*3.6 取整为 km/h || 英制 x/1000*3.6*0.621 mile/h
     */
    val Number.computerSpeed: Number
        get() {
            // Example with 10000: metric gives 10000/1000*3.6 = 36.0. Math.rint rounds to the
            // nearest whole number with ties going to even, so 12.5 becomes 12.0. Statute gives
            // 22.356 and is not rounded.
            return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
                // km/h
                Math.rint(this.toDouble() / 1000 * 3.6)
            } else {
                // mile/h
                this.toDouble() / 1000 * 3.6 * 0.621
            }
        }

    /**
     * Inverse of computerSpeed, without rounding: 36 in metric gives 10000.0, and 22.356 in
     * statute gives about 10000.
     */
    fun Number.setComputerSpeed(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            // km/h
            this.toDouble() * 1000 / 3.6
        } else {
            // mile
            this.toDouble() * 1000 / 3.6 / 0.621
        }
    }

    /**
     * 保留一位小数:   0.1 → 0.1  || 0.123 → 0.1
     */
    fun Number.oneDecimal(): String {
        // Locale.ENGLISH keeps a dot as the separator even when attachBaseContext has switched the
        // app to another language. %.1f rounds rather than truncates, so 9.96 becomes "10.0".
        return String.format(Locale.ENGLISH, "%.1f", this.toDouble())
    }

    /**
     * 里程:   9.999 km → 10.00km || 0.999 km → 1.00km
     *        9.999 mile → 10.00mile || 0.999 mile → 1.00mile
     */
    fun Number.twoDecimals(): String {
        // Uses the same fixed locale; 6.20379 becomes "6.20".
        return String.format(Locale.ENGLISH, "%.2f", this.toDouble())
    }

    // 单位缩写
    fun weightUnit(): String = if (mUnitWeight == UnitType.Metric) "kg" else "lbs"

    /**
     * Each label follows the same setting as its conversion: lengthUnit and speedUnit use
     * "distance", the altitude helpers use "altitude", and weightUnit uses mUnitWeight.
     */
    fun lengthUnit(): String = if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km" else "mile"

    fun altitudeUnit(): String = if (CommonUtils.getUnitType("altitude") == UnitType.Metric) "m" else "ft"

    fun lengthUnitLessThanKilometer(): String =
        if (CommonUtils.getUnitType("distance") == UnitType.Metric) "m" else "ft"

    fun speedUnit(): String = if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km/h" else "mile/h"

    fun vamSpeedUnit(): String = if (CommonUtils.getUnitType("altitude") == UnitType.Metric) "m/h" else "ft/h"

    /**
     * Only generation-1 devices get the restart prompt. For any other generation, or when
     * deviceInfo is null, nothing happens unless a subclass overrides this. The command argument
     * is not read here.
     */
    open fun onWriteCommandError(command: WriteCommand) {

        val scannedDevice: ScannedDevice? = viewModel.deviceInfo.value
        if (scannedDevice?.generation == 1) {
            val dialog = MaterialDialog(this).message(
                R.string.multiple_attempts_failed_please_restart_the_device_and_app
            )
            dialog.cornerRadius(5.0f)
            dialog.positiveButton(R.string.yes) {
                it.dismiss()
            }
            dialog.show()
        }

    }

    /**
     * A single dialog per activity, created the first time it is shown. Reusing it lets the show
     * and dismiss helpers check isShowing, so prompts never stack. An outside touch does not close
     * it; Yes closes it and finishes the activity.
     */
    private val disconnectPromptDialog: MaterialDialog by lazy {
        MaterialDialog(this).cancelOnTouchOutside(false)
            .message(R.string.warn_bluetooth_disconnected)
            .cornerRadius(5.0f)
            .positiveButton(R.string.yes) {
                it.dismiss()
                finish()
            }
    }

    /**
     * 设备无响应主动断开时，统一处理
     */
    open fun isFinishOnDeviceTimeout(): Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy. onEvent receives TokenExpiredBean only while the
        // activity is registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        mUserIdentity = UserIdentity()
        mUid = mUserIdentity!!.userId
        mUidEncrypted = mUserIdentity!!.userIdEncrypted
        // unitMetric 0 sets all four units to metric and 1 sets all to statute. With 2, each unit
        // comes from its own field, where 0 means metric and any other value statute. Any other
        // unitMetric, or missing settings, keeps the metric defaults.
        mUserIdentity?.sysSettingVer2?.apply {
            // 度量单位（0 公制 1 英制 2 自定义）
            when (unitMetric) {
                0 -> {
                    //0：metric.  1：statute.
                    mUnitTemperature = UnitType.Metric
                    mUnitWeight = UnitType.Metric
                    mUnitTypeLength = UnitType.Metric
                    mUnitTypeHeight = UnitType.Metric
                }
                1 -> {
                    mUnitTemperature = UnitType.Statute
                    mUnitWeight = UnitType.Statute
                    mUnitTypeLength = UnitType.Statute
                    mUnitTypeHeight = UnitType.Statute
                }
                2 -> {
                    //0 metric.  1 statute. (0 :公制, 1: 英制)
                    mUnitTemperature = if (unitTemperature == 0) UnitType.Metric else UnitType.Statute
                    mUnitWeight = if (unitWeight == 0) UnitType.Metric else UnitType.Statute
                    mUnitTypeLength = if (unitLength == 0) UnitType.Metric else UnitType.Statute
                    mUnitTypeHeight = if (unitHeight == 0) UnitType.Metric else UnitType.Statute
                }
            }
        }

        // The cancelable hooks are evaluated here once. The cancel listener forwards to
        // onLoadingDialogCancel at the moment of cancelling, so that callback can be set later.
        loadingDialog = Dialog(this, R.style.loadingDialog).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(isLoadingDialogCancelable())
            setCanceledOnTouchOutside(isLoadingDialogTouchOutsideCancelable())
            setOnCancelListener {
                onLoadingDialogCancel?.invoke()
            }
        }

        // Order matters: viewModel must be assigned before liveDataObserver, which reads it, and
        // the loading dialog must already exist.
        viewModel = initViewModel()
        liveDataObserver()
        // Handles a launch intent that carries an authorization callback uri. onNewIntent repeats
        // this for intents delivered to an instance that is already running.
        thirdPartyAuthorizeSucceeded(intent)
    }

    override fun onResume() {
        super.onResume()
        isOnResuming = true
    }

    private fun liveDataObserver() {
        viewModel.apply {
            // Bound to this activity's lifecycle, so updates stop once it is destroyed.
            isRequesting.observe(this@BaseActivity) { isRequesting ->
                if (!isShowLoadingDialogOnRequesting()) {
                    return@observe
                }
                // Only showing is suppressed when the screen is not resumed; a false value always
                // dismisses. Example: a request that starts while paused shows nothing, and its
                // end calls dismiss on a dialog that is not showing.
                if (!isOnResuming && isRequesting) {
                    return@observe
                }
                LogUtils.e("isRequesting = $isRequesting")
                if (isRequesting) {
                    loadingDialog.show()

                    val rotateAnimation =
                        AnimationUtils.loadAnimation(this@BaseActivity, R.anim.dialog_progress_anim)
                    // The rotation is loaded and started on the ivProgress view from
                    // dialog_loading each time the dialog is shown.
                    loadingDialog.findViewById<View>(R.id.ivProgress)
                        .startAnimation(rotateAnimation)
                } else {
                    loadingDialog.dismiss()
                }
            }
            connectStatus.observe(this@BaseActivity) { connectStatus ->
                if (!isFinishOnBluetoothError()) {
                    return@observe
                }
                // Status changes are ignored when there is no known device, or when its generation
                // is null.
                val deviceInfo: ScannedDevice? = viewModel.deviceInfo.value
                if (deviceInfo == null) {
                    return@observe
                }
                LogUtils.d("viewModel.connectStatus  ConnectStatus = ${connectStatus}")
                val generation = deviceInfo.generation ?: return@observe
                // Devices above generation 1 get the prompt on DeviceDisconnected, and it is
                // removed again on DeviceConnected or Bonded. For generation 1 or lower the prompt
                // is only ever shown; it closes through its Yes button, which also finishes the
                // activity.
                if (generation > 1) {
                    if (connectStatus == ConnectStatus.DeviceDisconnected) {
                        LogUtils.d("-------  showConnectErrorDialog")
                        showConnectErrorDialog()
                    } else if (connectStatus == ConnectStatus.DeviceConnected || connectStatus == ConnectStatus.Bonded) {
                        LogUtils.d("-------  dismissConnectErrorDialog")
                        dismissConnectErrorDialog()
                    }
                } else if (connectStatus == ConnectStatus.DeviceDisconnected) {
                    showConnectErrorDialog()
                } else if (connectStatus == ConnectStatus.DeviceReady) {
                }

            }

            // Read through the class rather than this viewModel, so every observing activity sees
            // the same value. Pressing Yes posts false, which every observer receives and skips.
            BaseViewModel.isShowForceDeleteDialog.observe(this@BaseActivity) {
                if (it) {
                    val dialog = MaterialDialog(this@BaseActivity).apply {
                        title(R.string.prompt)
                        message(R.string.the_abnormal_fit_file_has_been_cleared)
                        positiveButton(R.string.yes) {
                            BaseViewModel.isShowForceDeleteDialog.postValue(false)
                            dismiss()
                        }
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * When the font scale is anything but 1, the resources are updated with a default
     * configuration, whose font scale is 1. Text sizes therefore do not follow the system font
     * size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()// 设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the reset in getResources before super handles the new
        // configuration.
        if (newConfig.fontScale != 1.0f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 登录过期处理
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tokenExpiredBean: TokenExpiredBean) {
        LogUtils.e("TokenExpiredBean = $tokenExpiredBean")
        // Only errorCode 400 opens the expiry dialog; other codes are logged and ignored. The
        // dialog cannot be closed except through its button.
        if (tokenExpiredBean.errorCode == 400) {
            val dialog = MaterialDialog(this).message(R.string.token_is_expired)
            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)
            dialog.cornerRadius(5.0f)
            dialog.positiveButton(R.string.to_login) {
                it.dismiss()
                // Runs in lifecycleScope, so it is cancelled if the activity is destroyed during
                // the wait. It shows loading, disconnects the current BLE handler if there is one,
                // waits 1500 ms, hides loading and then logs off.
                lifecycleScope.launch {
                    loadingUtil.showLoading()
                    viewModel.currBleManagerHandler?.disconnect()
                    LogUtils.d("----disconnectDevice----")
                    delay(1500)
                    loadingUtil.dismiss()
                    LogUtils.d("----disconnectDevice----logOff")
                    CommonTools.logOff(this@BaseActivity)
                }
            }
            dialog.show()
        }
    }


    override fun onPause() {
        super.onPause()
        isOnResuming = false
    }

    override fun onDestroy() {
        // Removes this screen's view model from the device service and undoes the EventBus
        // registration from onCreate. The loading dialog is dismissed even if it is still showing.
        MelnevelApp.igpDeviceService?.removeViewModel(viewModel)
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroy()
        loadingDialog.dismiss()
    }

    /**
     * Override this method to create ViewModel instance.
     * @return ViewModel instance.
     */
    abstract fun initViewModel(): T

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Keeps only uiMode from the requested override. Every other field is copied from the base
        // context's current configuration, which comes from the context attachBaseContext wrapped,
        // so the override cannot replace it.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // index falls back to 0 when the saved value is not in LANG_VALUE_LIST (indexOf gives -1)
        // or when reading the preferences throws. With nothing saved, the default value 1 is
        // looked up.
        var index = 0
        try {
            val pref = newBase.getSharedPreferences("langConfig", MODE_PRIVATE)
            val langValue = pref.getInt("langValue", 1)
            LogUtils.e("langValue = $langValue")
            index = Constants.LANG_VALUE_LIST.indexOf(langValue)
            if (index < 0) index = 0
        } catch (e: Exception) {
        }
        LogUtils.e("index = $index")
        if (index >= 0) {
            if ("global" == "cn") {
                index = Constants.LANG_DISPLAY_LIST.indexOf("简体中文")
            }
            // LANG_LIST is indexed with a position taken from LANG_VALUE_LIST, so the two lists
            // must keep the same order and length.
            val locale = Constants.LANG_LIST[index]
            val context = MyContextWrapper
                .wrap(newBase, locale)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    fun String.toast() {
        // runOnUiThread lets background threads call this; on the main thread the toast is shown
        // immediately.
        runOnUiThread {
            Toast.makeText(this@BaseActivity, this, Toast.LENGTH_LONG).show()
        }
    }

    /** The same toast, for the callers that pass the text. */
    @JvmName("toastText")
    fun toast(text: String) = text.toast()

    fun String.replaceInvalidChar(): String {
        return CommonUtils.replaceInvalidChar(this)
    }

    /**
     * Opens WebFrameActivitySimple without its action bar; the settings travel under the extra key
     * "settings".
     */
    fun openWebPage(title: String, url: String) {
        val webPageSettings = WebFrameSettings()
        webPageSettings.url = url
        webPageSettings.title = title
        webPageSettings.isNoActionBar = true
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webPageSettings)
        this.startActivity(intent)
    }

    private fun showConnectErrorDialog() {
        // Both helpers check isShowing, so repeated Disconnected or Connected updates have no
        // extra effect.
        if (!disconnectPromptDialog.isShowing) {
            disconnectPromptDialog.show()
        }
    }

    private fun dismissConnectErrorDialog() {
        if (disconnectPromptDialog.isShowing) {
            disconnectPromptDialog.dismiss()
        }
    }

    /**
     * 显示提示框
     * @param titleResId 标题
     * @param content 内容
     * @param positiveButtonResId 肯定按钮文本
     * @param negativeButtonResId 否定按钮文本
     * @param isCancelable 是否可取消，通过点空白处、返回键表示取消，默认可取消
     * @param isShowNegativeButton 显示否定按钮
     * @param onConfirm 点击肯定按钮的回调函数
     * @param onCancel 点击否定按钮的回调函数
     */
    fun showPromptDialog(
        @StringRes titleResId: Int? = null,
        content: String,
        @StringRes positiveButtonResId: Int = R.string.confirm,
        @StringRes negativeButtonResId: Int = R.string.cancel,
        isShowNegativeButton: Boolean = true,
        isCancelable: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Being cancelable covers back press and outside touch. Neither calls onCancel, which runs
        // only from the No button.
        val dialog = MaterialDialog(this).customView(R.layout.dialog_prompt).cancelable(isCancelable)
        dialog.getCustomView().apply {
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            val tvContent = findViewById<TextView>(R.id.tvContent)
            val tvYes = findViewById<TextView>(R.id.tvYes)
            val tvNo = findViewById<TextView>(R.id.tvNo)

            //设置标题
            if (titleResId != null) {
                // The title is made visible only when a resource is given; otherwise it keeps the
                // visibility set in the layout.
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = getString(titleResId)
            }
            tvContent.text = content

            // 0 (as several callers pass) keeps the layout's own button text
            if (positiveButtonResId != 0) tvYes.text = getString(positiveButtonResId)
            tvYes.setOnClickListener {
                // Both buttons dismiss the dialog before calling back, so a callback that opens
                // another dialog starts after this one has closed.
                dialog.dismiss()
                onConfirm?.invoke()
            }

            if (negativeButtonResId != 0) tvNo.text = getString(negativeButtonResId)
            // This only hides the button; its text and click listener are still set.
            tvNo.isVisible = isShowNegativeButton
            tvNo.setOnClickListener {
                dialog.dismiss()
                onCancel?.invoke()
            }

        }
        dialog.show()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Callback uris delivered to a running instance go to the same handler that onCreate uses.
        thirdPartyAuthorizeSucceeded(intent)
    }


    /**
     * 统一处理第三方平台授权回调的结果uri
     * 在onCreate和onNewIntent方法中调起
     *
     * @param data
     */
    @Deprecated(message = "不用维护了")
    private fun thirdPartyAuthorizeSucceeded(data: Intent?) {
        val uri = data?.data
        LogUtils.e("thirdPartyAuthorizedSucceeded  uri=$uri")
        if (uri != null) {
            val uriStr = uri.toString()
            // A callback is recognised only by "bind" or "sign" appearing anywhere in the uri
            // string. When "sign" is present it decides both the memberId lookup and the toast
            // text. A missing code, or a code other than the three below, does nothing.
            if (uriStr.contains("bind") || uriStr.contains("sign")) {
                val resultCode = uri.getQueryParameter("code")
                val memberId = if (uriStr.contains("sign")) {
                    uri.getQueryParameter("memberId")
                } else {
                    null
                }
                LogUtils.e("resultCode = $resultCode")
                if (resultCode == null) {
                    return
                }
                when (resultCode) {
                    "Success" -> {
                        val tip = if (uriStr.contains("sign")) {
                            R.string.login_success_loading_data
                        } else {
                            R.string.binding_success
                        }
                        getString(tip).toast()
                        // The listener is read when the 150 ms post runs, not when it is
                        // scheduled; with no listener, only the toast appears. Handler() uses the
                        // calling thread's looper, which is the main thread for onCreate and
                        // onNewIntent.
                        Handler().postDelayed({
                            listener?.onAuthorized(memberId = memberId)
                        }, 150L)
                    }
                    "Fail" -> {
                        getString(R.string.system_error_binding_failed).toast()
                    }
                    "AlreadyBind" -> {
                        getString(R.string.already_bind_to_other_account).toast()
                    }

                }
            }
        }
    }


    /**
     * Set by callers that need to act after a successful authorization callback; memberId is null
     * for bind callbacks.
     */
    var listener: OnThirdPartyAuthorizedListener? = null


    interface OnThirdPartyAuthorizedListener {
        fun onAuthorized(memberId: String?)
    }

    /**
     * 功能描述：显示第三方社交账号已绑定其他账号引导对话框
     * @param platformName 社交平台名称
     */
    fun showAlreadyBoundDialog(platformName: String) {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_account_already_bound).cancelable(false)
        dialog.getCustomView().apply {
            val tvTitle1 = findViewById<TextView>(R.id.tvTitle1)
            val tvLink = findViewById<TextView>(R.id.tvLink)
            val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
            // The string's "[]" placeholder is replaced with platformName.
            tvTitle1.text =
                getString(R.string.choose_login_method_of_your_account_to_log_in).replace("[]", platformName)
            // The link shows the guidance address and opens the same address with ACTION_VIEW.
            tvLink.text = Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL
            tvLink.setOnClickListener {
                val uri = Uri.parse(Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            tvConfirm?.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * 打开第三方平台授权页面
     * @param name 拼接到state参数中的名称
     * @param loginType 授权类型，拼接到授权地址
     * @param type 拼接到state参数中的类型
     */
    fun startThirdPartyLogin(
        name: String,
        loginType: String,
        isAppInstalled: Boolean = false,
        type: String,
    ) {
        val uriString = "${Constants.NEW_API_HOST}/service/auth/External/${loginType}"
        LogUtils.e("uriString = $uriString")
        try {
            val builder = Uri.parse(uriString).buildUpon()
            // Only the listed login types get a state parameter. Example: with user id 7, type
            // "bind" and name "x", the query becomes state=7,bind_x. Other types open the bare
            // address.
            if (builder != null
                && loginType in arrayOf(
                    LoginType.BindStrava.toString(),
                    LoginType.ReBindStrava.toString(),
                    LoginType.BindTrainingPeaks.toString(),
                    LoginType.BindWeibo.toString(),
                    LoginType.BindGoogle.toString()
                )
                && loginType != LoginType.BindFacebook.toString()
            ) {
                // A new UserIdentity is created here rather than reading mUserIdentity.
                builder.appendQueryParameter("state", "${UserIdentity().userId},${type}_${name}")
            }
            val uri = builder?.build()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            getString(R.string.data_error).toast()
        }
    }

    /**
     * 满足一定条件 确认后弹原生对话框 请求google play商店对app的好评
     */
    fun triggerReviewDialog(scene: RecordScene) {
        // Runs in lifecycleScope, so the server check is dropped if the activity is destroyed
        // first. Any exception, including a network failure, is printed and no dialog appears.
        lifecycleScope.launch {
            try {
                val apiService = NewApiService.create()
                val result = apiService.getIsPraiseInfo(scene.ordinal)
                // Only data exactly true shows the dialog; false or null skips it. scene.ordinal
                // is sent as the scene value, so the order of RecordScene entries decides what the
                // server receives.
                if (result.data == true) {
                    //是否弹窗 true为可以弹出弹窗；false为不能弹出弹窗。
                    withContext(Dispatchers.Main) {
                        val dialog = IGSReviewBottomDialog.newInstance().apply {
                            listener = object : IGSReviewBottomDialog.Listener {
                                override fun onLaunchReviewFlow() {
                                    val manager = ReviewManagerFactory.create(this@BaseActivity)
                                    val request = manager.requestReviewFlow()
                                    request.addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            // We can get the ReviewInfo object
                                            val reviewInfo = task.result
                                            LogUtils.e("launchReviewFlow complete1 = $reviewInfo")
                                            // When the launched flow completes, operation type 1
                                            // is recorded together with the scene; failures are
                                            // printed and ignored.
                                            val flow = manager.launchReviewFlow(this@BaseActivity, reviewInfo)
                                            flow.addOnCompleteListener {
                                                LogUtils.e("launchReviewFlow complete2")
                                                this@BaseActivity.lifecycleScope.launch {
                                                    //记录评价流程完成
                                                    try {
                                                        val apiService = NewApiService.create()
                                                        val addOperationRequestBean =
                                                            AddMemberOperationRequestBean(1, scene.ordinal)
                                                        apiService.recordUserOperation(addOperationRequestBean)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }

                                            }
                                        } else {
                                            LogUtils.e("launchReviewFlow error = ${task.exception?.toString()}")
                                        }
                                    }
                                }

                                override fun onRecordUserOperation(operationType: Int) {
                                    this@BaseActivity.lifecycleScope.launch {
                                        //11: 打开用户反馈页面
                                        try {
                                            // Type 11 opens the feedback screen first. Every type,
                                            // 11 included, is then recorded with the scene.
                                            if (operationType == 11) {
                                                UserFeedbackActivity.start(this@BaseActivity)
                                            }
                                            val apiService = NewApiService.create()
                                            val addOperationRequestBean =
                                                AddMemberOperationRequestBean(operationType, scene.ordinal)
                                            apiService.recordUserOperation(addOperationRequestBean)
                                        } catch (e: Exception) {
                                            LogUtils.e("recordUserOperation error = $e")
                                        }
                                    }
                                }
                            }
                        }
                        // Shown through the support fragment manager with an empty tag.
                        dialog.show(supportFragmentManager, "")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isListenForTouchEvent()) {
            // Only ACTION_UP is checked. The event always goes on to super, so views still receive
            // touches whether or not the keyboard closes.
            when (ev.action) {
                MotionEvent.ACTION_UP -> {
                    val view = currentFocus
                    if (isShouldHideInput(view, ev)) {
                        closeKeyboard(view)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 可根据条件自定义键盘手动关闭时机
     */
    open fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Only a focused EditText can cause hiding. The comparisons are strict, so a touch exactly
        // on an edge counts as outside. Example: a field at (0,200) sized 300x50 keeps the
        // keyboard for an up at (150,220) and hides it for one at (150,400).
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    open fun closeKeyboard(v: View?) {
        // v!! relies on isShouldHideInput returning true only for a non-null view; an override
        // that returns true for null would throw here.
        val imm = v!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    open fun showErrorDialog(@StringRes msgRes: Int) {
        // Shows msgRes with a single Yes button that only closes the dialog.
        val dialog = MaterialDialog(this).message(msgRes)
        dialog.cornerRadius(5.0f)
        dialog.positiveButton(R.string.yes) {
            it.dismiss()
        }
        dialog.show()
    }
    fun languageId(): Int {
        // The cast requires the application class to be MelnevelApp.
        return (application as MelnevelApp).langValue
    }
}
