/*
 * Lets the user choose which phone notifications are forwarded to the connected device, and keeps
 * those choices in sync through NotificationViewModel. onCreate decodes the device's Base64
 * protobuf info to show only the rows the device supports. It then observes notificationSwitchInfo
 * to fill the switches and cache the settings object, and asks the view model to load the settings
 * for the device address. Each switch the user presses changes one field on that cached object and
 * saves the whole object again. Turning the master switch on takes two steps:
 * notification-listener access in system settings, then runtime permissions. If either step fails,
 * the master switch is turned back off and saved.
 */
package com.melnevel.globalapp.notification

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.uic.MediumBoldTextView

/**
 * 消息推送设置
 */
class NotificationActivity : BaseActivity<NotificationViewModel>() {

    companion object {
        private const val TAG = "NotificationActivity"

        /**
         * Matched in onActivityResult to recognise the return from the notification-listener
         * settings screen.
         */
        private const val REQUEST_CODE_NOTIFICATION_LISTENER_SETTINGS = 0
    }

    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes.
     */
    override fun initViewModel(): NotificationViewModel {
        return ViewModelProvider(this).get(NotificationViewModel::class.java)
    }

    /**
     * Latest settings from the observer, held as the same instance the handlers mutate. It is null
     * until the first emission; while null, every toggle changes nothing and saving is skipped.
     */
    private var notificationInfo: NotificationSwitchInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        val curDeviceFunctionList = ArrayList<DeviceInformation.FunctionType>()
        // The three device rows are only adjusted when pbData exists. Otherwise they keep the
        // visibility set in the layout.
        viewModel.deviceInfo.value?.pbData?.let {
            // Decodes Base64, then parses the protobuf. Malformed data would throw here, inside
            // onCreate.
            DeviceInformation.DeviceInfo.parseFrom(Base64.decode(it, Base64.DEFAULT)).let { deviceInfo ->
                curDeviceFunctionList.addAll(deviceInfo.functionTypeListList)
            }

            // Example: if the device lists only NOTIFICATION_APP_FUNCTION, the call and message
            // rows become GONE and the app list stays VISIBLE.
            showView(findViewById(R.id.rl_incoming_call),
                DeviceInformation.FunctionType.NOTIFICATION_INCOMING_CALL_FUNCTION,
                curDeviceFunctionList)

            showView(findViewById(R.id.rl_message),
                DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION,
                curDeviceFunctionList)

            showView(findViewById(R.id.ll_app),
                DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION,
                curDeviceFunctionList)
        }
        findViewById<MediumBoldTextView>(R.id.tv_title).text =
            getString(R.string.notification_setting)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        // The WeCom and Sina Weibo rows are hidden whenever Util.isGlobal() returns true.
        findViewById<RelativeLayout>(R.id.rlWeCom).visibility =
            if (Util.isGlobal()) View.GONE else View.VISIBLE

        findViewById<RelativeLayout>(R.id.rlSinaWeibo).visibility =
            if (Util.isGlobal()) View.GONE else View.VISIBLE

        //通知提醒开关消息
        viewModel.notificationSwitchInfo.observe(this) {
            // Null emissions are ignored. The non-null value replaces the cached object, so later
            // toggles edit and save this newest copy.
            it?.let { notificationInfo ->
                this.notificationInfo = notificationInfo
                // The master switch also decides whether the per-category list is shown at all.
                if (notificationInfo.masterSwitch) {
                    findViewById<SwitchCompat>(R.id.sb_master_switch).isChecked = true
                    findViewById<LinearLayout>(R.id.ll_category).visibility = View.VISIBLE
                } else {
                    findViewById<SwitchCompat>(R.id.sb_master_switch).isChecked = false
                    findViewById<LinearLayout>(R.id.ll_category).visibility = View.GONE
                }
                // Setting isChecked here triggers the change listeners, but their isPressed check
                // keeps these updates from being saved back.
                findViewById<SwitchCompat>(R.id.sb_incoming_call).isChecked =
                    notificationInfo.incomingCallSwitch
                findViewById<SwitchCompat>(R.id.sb_message).isChecked =
                    notificationInfo.messageSwitch
                findViewById<SwitchCompat>(R.id.sb_qq).isChecked =
                    notificationInfo.qqSwitch
                findViewById<SwitchCompat>(R.id.sb_weChat).isChecked =
                    notificationInfo.weChatSwitch
                findViewById<SwitchCompat>(R.id.sbWeCom).isChecked =
                    notificationInfo.weComSwitch
                findViewById<SwitchCompat>(R.id.sbSinaWeibo).isChecked =
                    notificationInfo.sinaWeiboSwitch
                findViewById<SwitchCompat>(R.id.sb_whatsapp).isChecked =
                    notificationInfo.whatsAppSwitch
                findViewById<SwitchCompat>(R.id.sb_line).isChecked =
                    notificationInfo.lineSwitch
                findViewById<SwitchCompat>(R.id.sbFacebook).isChecked =
                    notificationInfo.facebookSwitch
                findViewById<SwitchCompat>(R.id.sbTwitter).isChecked =
                    notificationInfo.twitterSwitch
                findViewById<SwitchCompat>(R.id.sbIns).isChecked =
                    notificationInfo.insSwitch
                findViewById<SwitchCompat>(R.id.sbKakao).isChecked =
                    notificationInfo.kakaoTalkSwitch
            }
        }
        // Called after the observer is registered so the result reaches it. An empty address is
        // passed when no device info is available.
        viewModel.getNotificationSwitch(this, viewModel.deviceInfo.value?.address ?: "")

        // Only reacts when the button is pressed, so programmatic changes from the observer or
        // from permission failures don't restart the permission flow or trigger a save.
        findViewById<SwitchCompat>(R.id.sb_master_switch).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                if(b){
                    // Enabling needs listener access first. Without it, the user is sent to system
                    // settings, and the flow continues in onActivityResult.
                    if(!Util.isNotificationListenerEnabled(this)){//未打开且无权限
                        openNotificationAccess()//引导打开权限
                    }else{//有权限继续检测
                        checkPermission()
                    }
                }else{
                    // Turning off needs no permission, so it is saved immediately.
                    notificationInfo?.masterSwitch = false
                    saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
                    findViewById<LinearLayout>(R.id.ll_category).visibility = View.GONE
                }
            }
        }

        // Each category handler updates its own field on the cached object and saves the full
        // object with the current address.
        findViewById<SwitchCompat>(R.id.sb_incoming_call).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.incomingCallSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")   // 电话来电
            }
        }

        findViewById<SwitchCompat>(R.id.sb_message).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.messageSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")   // 短信
            }
        }

        findViewById<SwitchCompat>(R.id.sb_qq).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.qqSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sb_weChat).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.weChatSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sbWeCom).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.weComSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sbSinaWeibo).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.sinaWeiboSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sb_whatsapp).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.whatsAppSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sb_line).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.lineSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sbFacebook).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.facebookSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sbTwitter).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.twitterSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sbIns).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.insSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }

        findViewById<SwitchCompat>(R.id.sbKakao).setOnCheckedChangeListener { button,b ->
            if(button.isPressed){
                notificationInfo?.kakaoTalkSwitch = b
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }
    }

    /**
     * Shows the view only if the device's function list contains the given type. An empty list
     * hides it.
     */
    private fun showView(
        view: View, functionType: DeviceInformation.FunctionType,
        functionList: List<DeviceInformation.FunctionType>,
    ) {
        if (functionList.contains(functionType)) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    //结果在onActivityResult中处理
    private fun openNotificationAccess() {
        // The resultCode is not used afterwards. onActivityResult re-checks the listener state
        // through Util instead.
        startActivityForResult(
            Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
            REQUEST_CODE_NOTIFICATION_LISTENER_SETTINGS
        )
    }

    /**
     * Requests the four runtime permissions together. The master switch is only saved as on when
     * all four are granted.
     */
    private fun checkPermission() {
        //申请读取电话状态、通话记录、联系人和短信的权限
        XXPermissions.with(this)
            .permission(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.RECEIVE_SMS,
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    // all is true only when every requested permission was granted. A partial
                    // grant goes through the same revert path as a denial.
                    if (all) {
                        findViewById<LinearLayout>(R.id.ll_category).visibility = View.VISIBLE
                        notificationInfo?.masterSwitch = true
                        saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
                        //请求监听手机状态
                        MelnevelApp.igpDeviceService?.requireListenPhoneStatus()
                    } else {
                        // The switch already shows on from the user's tap, so it is reset here
                        // along with the saved flag.
                        findViewById<SwitchCompat>(R.id.sb_master_switch).isChecked = false
                        findViewById<LinearLayout>(R.id.ll_category).visibility = View.GONE
                        notificationInfo?.masterSwitch = false
                        saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
                    }
                }

                // Calls super first, then reverts the switch, the category list and the saved
                // flag, the same as for a partial grant.
                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    super.onDenied(permissions, never)
                    findViewById<SwitchCompat>(R.id.sb_master_switch).isChecked = false
                    findViewById<LinearLayout>(R.id.ll_category).visibility = View.GONE
                    notificationInfo?.masterSwitch = false
                    saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
                }
            })
    }

    /**
     * Sends the entire cached object, not just the changed field. Nothing is sent while settings
     * haven't loaded yet.
     */
    private fun saveNotificationSwitchInfo(address: String) {
        notificationInfo?.let {
            viewModel.setNotificationSwitch(this, address, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super. For this one, listener access is checked again:
        // if granted, the runtime-permission step runs next; if not, the master switch is reverted
        // and saved as off.
        if (requestCode == REQUEST_CODE_NOTIFICATION_LISTENER_SETTINGS) {
            //检查权限
            if (Util.isNotificationListenerEnabled(this)) {
                checkPermission()
            } else {
                findViewById<SwitchCompat>(R.id.sb_master_switch).isChecked = false
                findViewById<LinearLayout>(R.id.ll_category).visibility = View.GONE
                notificationInfo?.masterSwitch = false
                saveNotificationSwitchInfo(viewModel.deviceInfo.value?.address ?: "")
            }
        }
    }

    /**
     * Only delegates to super; nothing else is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
