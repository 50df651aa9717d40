/*
 * Shows and edits the user's account settings: activity visibility, display language, system and
 * private-message notification switches, two training-metric switches, and a metric, imperial or
 * mixed unit choice. onCreate reads the stored SystemSettings and SysSettingVer2 through
 * UserIdentity, fills the views from them, and wires the listeners. From then on the views hold
 * the pending choices: picker texts, switch states, unit labels, and currentUnit. On save,
 * editSysSetting first writes the two training switches into the local SystemSettings cache. It
 * then copies the view state into SysSettingVer2 and sends two requests in a coroutine, storing
 * that object back only when both succeed.
 */
package com.melnevel.globalapp.activity.v3

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.cache.bean.SystemSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.EditSysSettingVer2RequestBean
import com.melnevel.globalapp.core.MessageNotificationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.ToastUtil
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

/**
 * 系统设置界面
 */
@Deprecated("废弃了 但是里面有很多常量 后期需要把常量一出去 然后删除这个类")
class SettingsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var melnevelApp: MelnevelApp
    private var uidEncrypted: String = ""
    private var ivBack: ImageView? = null
    private var tvSave: TextView? = null
    private var sbPowerFtp: SwitchButton? = null
    private var sbMaxOxygenUptake: SwitchButton? = null
    private var rlActiveStatus: RelativeLayout? = null
    private var tvActiveStatus: TextView? = null
    private var rlSwitchLanguage: RelativeLayout? = null
    private var tvLanguage: TextView? = null
    private var sbSystemNotification: SwitchButton? = null
    private var sbFriendsMessage: SwitchButton? = null
    /**
     * Order matches the numeric activeyStatus codes used in initView and editSysSetting: index 0
     * open, 1 secret, 2 friends only, so the picker index equals the code.
     */
    private val activeStatusList: MutableList<String> = ArrayList()
    /**
     * Filled from Constants.LANG_DISPLAY_LIST; languageMap pairs each display name with the entry
     * at the same index in LANG_VALUE_LIST, so both constant lists must share length and order.
     */
    private val languageList: MutableList<String> = ArrayList()
    private val languageMap = HashMap<String, Int>()
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Local cache for the power FTP and max oxygen uptake switches; these two values never go into
     * the server requests built in editSysSetting.
     */
    private var systemSettings: SystemSettings? = null
    /**
     * One of the MODE_* values. It stays -1 when mSysSettingVer2 is null at load, leaving no mode
     * row selected until the user taps one.
     */
    private var currentUnit: Int = -1
    /**
     * Lets the mixed-mode labels be filled from the stored unit values only on the first switch to
     * custom; later switches keep whatever the user toggled.
     */
    private var isFirstClickCustomLayout: Boolean = true
    private var userIdentity: UserIdentity? = null
    /**
     * Server-side settings as loaded; editSysSetting creates an empty one if none was stored and
     * mutates it in place.
     */
    private var mSysSettingVer2: SysSettingVer2? = null

    /**
     * Values stored in unitMetric. The per-quantity fields unitLength, unitHeight, unitWeight and
     * unitTemperature use 0 for metric and 1 for imperial.
     */
    companion object {
        const val MODE_METRIC = 0//公制:公里 米
        const val MODE_IMPERIAL = 1//英制:英里 英尺
        const val MODE_MIXED_SYSTEM = 2//自定义：公制 英制混合
    }

    /**
     * init must run before initView, which reads languageMap and mSysSettingVer2. initView must
     * run before refreshPowerFtpAndMaxOxygenUptakeStatus and initEvent, which dereference the view
     * fields with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        init()
        initView()
        initDialog()
        refreshPowerFtpAndMaxOxygenUptakeStatus()
        initEvent()
        getSysSetting()
    }

    private fun init() {
        melnevelApp = this.application as MelnevelApp
        userIdentity= UserIdentity()
        uidEncrypted =  userIdentity!!.userIdEncrypted
        systemSettings =  userIdentity!!.systemSettings
        mSysSettingVer2 =  userIdentity!!.sysSettingVer2
        activeStatusList.add(getString(R.string.open))
        activeStatusList.add(getString(R.string.secret))
        activeStatusList.add(getString(R.string.friends_only))
        // If LANG_VALUE_LIST is shorter than LANG_DISPLAY_LIST, the indexing throws here. The
        // catch then leaves languageList complete but languageMap only partly filled.
        try {
            languageList.addAll(Constants.LANG_DISPLAY_LIST.toList())
            for (i in Constants.LANG_DISPLAY_LIST.indices) {
                languageMap[Constants.LANG_DISPLAY_LIST[i]] = Constants.LANG_VALUE_LIST[i]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        ivBack = findViewById(R.id.iv_back)
        tvSave =findViewById(R.id.tv_save)
        sbPowerFtp = findViewById(R.id.sb_power_ftp)
        sbMaxOxygenUptake = findViewById(R.id.sb_max_oxygen_uptake)
        rlActiveStatus = findViewById(R.id.rl_active_status)
        tvActiveStatus=findViewById(R.id.tv_active_status)
        rlSwitchLanguage=findViewById(R.id.rl_switch_language)
        if (BuildConfig.FLAVOR == "cn") {//国内版隐藏语言选择项
            rlSwitchLanguage!!.visibility = View.GONE
        }
        tvLanguage=findViewById(R.id.tv_language)
        sbSystemNotification = findViewById(R.id.sb_system_notification)
        sbFriendsMessage = findViewById(R.id.sb_friends_message)

        if (BuildConfig.FLAVOR == "cn") {//国内版隐藏掉公英制切换按钮
            findViewById<LinearLayout>(R.id.ll_unit_setting).visibility = View.GONE
        }

        // When nothing is stored, none of this runs: texts and switches keep their layout defaults
        // and currentUnit stays -1.
        mSysSettingVer2?.let {
            val activeyStatus = it.activeyStatus
            // A code outside 0..2 leaves the layout text. editSysSetting then matches no string
            // and keeps the old code.
            if (activeyStatus == 0) {
                tvActiveStatus!!.text=getString(R.string.open)
            } else if (1 == activeyStatus) {
                tvActiveStatus!!.text=getString(R.string.secret)
            } else if (2 == activeyStatus) {
                tvActiveStatus!!.text = getString(R.string.friends_only)
            }
            val language = it.language
            // Linear scan by value; if no entry matches, the text is left unchanged. If two names
            // share a value, the one iterated last in HashMap order wins.
            for (entry in languageMap.entries) {
                if (language == entry.value) {
                    tvLanguage!!.text=entry.key
                }
            }
            // The server flags use 0 for enabled, so a switch is checked when its flag is 0.
            // editSysSetting writes the inverse mapping.
            sbSystemNotification!!.isChecked = it.systemNotice == 0
            sbFriendsMessage!!.isChecked = it.privateLetter == 0
            //初始化公英制设置状态
            val unitMetric = it.unitMetric
            val unitTemperature = it.unitTemperature
            val unitWeight = it.unitWeight
            val unitHeight = it.unitHeight
            // Passing true fills the mixed-mode labels when the stored mode is mixed; for metric
            // or imperial the unit arguments are ignored.
            refreshUnitSettingStatus(
                unitMetric, true,
                unitTemperature, unitWeight, unitHeight, it.unitLength
            )
            currentUnit = it.unitMetric
        }
    }

    private fun initDialog() {
        mLoadingDialog = LoadingDialog.showDialog(this)
    }

    /**
     * With no cached SystemSettings, both switches keep their layout state.
     */
    private fun refreshPowerFtpAndMaxOxygenUptakeStatus() {
        if (systemSettings!=null) {
            sbPowerFtp!!.isChecked=  systemSettings!!.isPowerFtpOpened
            sbMaxOxygenUptake!!.isChecked=systemSettings!!.isMaxOxygenUptakeOpened
        }
    }

    /**
     * Marks exactly one of the three mode rows and its label as selected, and shows the
     * per-quantity controller only for mixed mode. An unknown unit value changes nothing. With
     * isNeedRefreshMixedSystem true, each unit of 0 gives the metric strings and any other value,
     * null included, gives imperial. For example, unitLength 0 and unitHeight 1 show distance as
     * metric with km/m, and altitude as imperial with mi/ft.
     */
    private fun refreshUnitSettingStatus(
        unit: Int,
        isNeedRefreshMixedSystem: Boolean,
        unitTemperature: Int? = null,
        unitWeight: Int? = null,
        unitHeight: Int? = null,
        unitLength: Int? = null
    ) {
        when (unit) {
            MODE_METRIC -> {//公制
                findViewById<RelativeLayout>(R.id.rl_metric).isSelected = true
                findViewById<TextView>(R.id.tv_metric).isSelected = true
                findViewById<RelativeLayout>(R.id.rl_imperial).isSelected = false
                findViewById<TextView>(R.id.tv_imperial).isSelected = false
                findViewById<RelativeLayout>(R.id.rl_customize).isSelected = false
                findViewById<TextView>(R.id.tv_customize).isSelected = false
                findViewById<LinearLayout>(R.id.ll_customize_controller).visibility = View.GONE
            }
            MODE_IMPERIAL -> {//英制
                findViewById<RelativeLayout>(R.id.rl_metric).isSelected = false
                findViewById<TextView>(R.id.tv_metric).isSelected = false
                findViewById<RelativeLayout>(R.id.rl_imperial).isSelected = true
                findViewById<TextView>(R.id.tv_imperial).isSelected = true
                findViewById<RelativeLayout>(R.id.rl_customize).isSelected = false
                findViewById<TextView>(R.id.tv_customize).isSelected = false
                findViewById<LinearLayout>(R.id.ll_customize_controller).visibility = View.GONE
            }
            MODE_MIXED_SYSTEM -> {//混合制：公制 英制随便搭配
                findViewById<RelativeLayout>(R.id.rl_metric).isSelected = false
                findViewById<TextView>(R.id.tv_metric).isSelected = false
                findViewById<RelativeLayout>(R.id.rl_imperial).isSelected = false
                findViewById<TextView>(R.id.tv_imperial).isSelected = false
                findViewById<RelativeLayout>(R.id.rl_customize).isSelected = true
                findViewById<TextView>(R.id.tv_customize).isSelected = true
                findViewById<LinearLayout>(R.id.ll_customize_controller).visibility = View.VISIBLE
                // With false the labels keep their current text, so toggles made earlier in mixed
                // mode survive a round trip through metric or imperial.
                if (isNeedRefreshMixedSystem) {
                    findViewById<TextView>(R.id.tv_distance_unit).setText(if (unitLength == 0) R.string.metric else R.string.imperial)

                    findViewById<TextView>(R.id.tv_distance_display).setText(if (unitLength == 0) R.string.dist_km_m  else R.string.dist_mi_ft)
                    findViewById<TextView>(R.id.tv_altitude_unit).setText(if (unitHeight == 0) R.string.metric  else R.string.imperial)

                    findViewById<TextView>(R.id.tv_altitude_display).setText(if (unitHeight == 0) R.string.elevation_km_m  else R.string.elevation_mi_ft)

                    findViewById<TextView>(R.id.tv_weight_unit).setText(if (unitWeight == 0) R.string.metric  else R.string.imperial)
                    findViewById<TextView>(R.id.tv_weight_display).setText(if (unitWeight == 0) R.string.weight_kg_g  else R.string.weight_lb_oz)

                    findViewById<TextView>(R.id.tv_temperature_unit).setText(if (unitTemperature == 0) R.string.metric  else R.string.imperial)
                    findViewById<TextView>(R.id.tv_temperature_display).setText(if (unitTemperature == 0) R.string.temperature_celsius  else R.string.temperature_fahrenheit)
                }
            }
        }
    }

    private fun initEvent() {
        ivBack!!.setOnClickListener(this)
        tvSave!!.setOnClickListener(this)
        rlActiveStatus!!.setOnClickListener(this)
        rlSwitchLanguage!!.setOnClickListener(this)
        // Tapping the already-selected mode does nothing. Leaving mixed mode does not reset its
        // labels.
        findViewById<RelativeLayout>(R.id.rl_metric).setOnClickListener {
            if (currentUnit == MODE_METRIC) {
                return@setOnClickListener
            }
            refreshUnitSettingStatus(MODE_METRIC, false)
            currentUnit = MODE_METRIC
        }
        findViewById<RelativeLayout>(R.id.rl_imperial).setOnClickListener {
            if (currentUnit == MODE_IMPERIAL) {
                return@setOnClickListener
            }
            refreshUnitSettingStatus(MODE_IMPERIAL, false)
            currentUnit = MODE_IMPERIAL
        }

        findViewById<RelativeLayout>(R.id.rl_customize).setOnClickListener {
            if (currentUnit == MODE_MIXED_SYSTEM) {
                return@setOnClickListener
            }
            // If the stored mode was already mixed, initView filled these labels and set
            // currentUnit, so the early return above fires instead.
            if (isFirstClickCustomLayout) {
                // If mSysSettingVer2 was null at load, every unit is null here and the labels
                // show imperial.
                val unitTemperature = mSysSettingVer2?.unitTemperature
                val unitWeight = mSysSettingVer2?.unitWeight
                val unitHeight = mSysSettingVer2?.unitHeight
                refreshUnitSettingStatus(
                    MODE_MIXED_SYSTEM, true,
                    unitTemperature, unitWeight, unitHeight, mSysSettingVer2?.unitLength
                )
                isFirstClickCustomLayout = false
            } else {
                refreshUnitSettingStatus(MODE_MIXED_SYSTEM, false)
            }
            currentUnit = MODE_MIXED_SYSTEM
        }
        // The label text itself is the state: each tap flips the unit label and its display label
        // by comparing them with the metric and km/m strings. Both labels start paired from
        // refreshUnitSettingStatus and flip together, so they stay in step. A label holding
        // neither string becomes metric on the first tap. The other three rows below work the same
        // way.
        findViewById<RelativeLayout>(R.id.rl_distance_unit).setOnClickListener {
            findViewById<TextView>(R.id.tv_distance_unit).setText(
               if (findViewById<TextView>(R.id.tv_distance_unit).text == getString(R.string.metric)) {
                           R.string.imperial
                       } else {
                           R.string.metric
                       }
            )
            findViewById<TextView>(R.id.tv_distance_display).setText(
               if (findViewById<TextView>(R.id.tv_distance_display).text == getString(R.string.dist_km_m)) {
                           R.string.dist_mi_ft
                       } else {
                           R.string.dist_km_m
                       }
            )
        }
        findViewById<RelativeLayout>(R.id.rl_altitude_unit).setOnClickListener {
            findViewById<TextView>(R.id.tv_altitude_unit).setText(
                if (findViewById<TextView>(R.id.tv_altitude_unit).text == getString(R.string.metric)) {
                           R.string.imperial
                       } else {
                           R.string.metric
                       }
            )
            findViewById<TextView>(R.id.tv_altitude_display).setText(
                if (findViewById<TextView>(R.id.tv_altitude_display).text == getString(R.string.elevation_km_m)) {
                           R.string.elevation_mi_ft
                       } else {
                           R.string.elevation_km_m
                       }
            )
        }
        findViewById<RelativeLayout>(R.id.rl_weight_unit).setOnClickListener {
            findViewById<TextView>(R.id.tv_weight_unit).setText(
                if (findViewById<TextView>(R.id.tv_weight_unit).text == getString(R.string.metric)) {
                           R.string.imperial
                       } else {
                           R.string.metric
                       }
            )
            findViewById<TextView>(R.id.tv_weight_display).setText(
                if (findViewById<TextView>(R.id.tv_weight_display).text == getString(R.string.weight_kg_g)) {
                           R.string.weight_lb_oz
                       } else {
                           R.string.weight_kg_g
                       }
            )
        }
        findViewById<RelativeLayout>(R.id.rl_temperature_unit).setOnClickListener {
            findViewById<TextView>(R.id.tv_temperature_unit).setText(
                if (findViewById<TextView>(R.id.tv_temperature_unit).text == getString(R.string.metric)) {
                           R.string.imperial
                       } else {
                           R.string.metric
                       }
            )
            findViewById<TextView>(R.id.tv_temperature_display).setText(
                if (findViewById<TextView>(R.id.tv_temperature_display).text == getString(R.string.temperature_celsius)) {
                           R.string.temperature_fahrenheit
                       } else {
                           R.string.temperature_celsius
                       }
            )
        }
    }

    /**
     * Only the back, save, active-status and language views use this listener; the unit rows have
     * their own lambdas in initEvent.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.rl_active_status -> showActiveStatusPickerView(
                tvActiveStatus!!.text.toString()
            )
            R.id.rl_switch_language -> showLanguagePickerView(
                tvLanguage!!.text.toString()
            )
            R.id.tv_save -> editSysSetting()
        }
    }

    /**
     * The local switch cache is written before any request, so it is kept even if the server
     * rejects the rest.
     */
    private fun editSysSetting() {
        saveSystemSettingCache()
        mLoadingDialog!!.show()
        if (mSysSettingVer2 == null) {
            mSysSettingVer2 = SysSettingVer2()
        }
        // Maps the shown text back to its code by string comparison; text matching none of the
        // three leaves the previous code.
        val tvActiveStatus = tvActiveStatus!!.text.toString()
        if (getString(R.string.open) == tvActiveStatus) {
            mSysSettingVer2!!.activeyStatus = 0
        } else if (getString(R.string.secret) == tvActiveStatus) {
            mSysSettingVer2!!.activeyStatus = 1
        } else if (getString(R.string.friends_only) == tvActiveStatus) {
            mSysSettingVer2!!.activeyStatus = 2
        }
        val tvLanguage = tvLanguage!!.text.toString()
        // The shown language text must be a key in both languageMap and Constants.LANG_CODE_MAP;
        // otherwise !! throws before any request is sent.
        mSysSettingVer2!!.language = languageMap[tvLanguage]!!
        mSysSettingVer2!!.preferredLanguage = Constants.LANG_CODE_MAP[tvLanguage]!!
        // Unchecked switch gives 1 and checked gives 0, the same 0-means-enabled rule initView
        // reads.
        mSysSettingVer2!!.systemNotice = if (!sbSystemNotification!!.isChecked) 1 else 0
        mSysSettingVer2!!.privateLetter = if (!sbFriendsMessage!!.isChecked) 1 else 0
        mSysSettingVer2!!.unitMetric = currentUnit
        // The four unit fields are written only in mixed mode. For metric or imperial they keep
        // their loaded values, which are sent along unchanged.
        if (currentUnit == MODE_MIXED_SYSTEM) {
            // Any label text other than the metric string counts as imperial (1).
            mSysSettingVer2!!.unitLength =
                if (findViewById<TextView>(R.id.tv_distance_unit).text != getString(R.string.metric)) 1 else 0
            mSysSettingVer2!!.unitHeight =
                if (findViewById<TextView>(R.id.tv_altitude_unit).text != getString(R.string.metric)) 1 else 0
            mSysSettingVer2!!.unitWeight =
                if (findViewById<TextView>(R.id.tv_weight_unit).text != getString(R.string.metric)) 1 else 0
            mSysSettingVer2!!.unitTemperature =
                if (findViewById<TextView>(R.id.tv_temperature_unit).text != getString(R.string.metric)) 1 else 0
        }
        // The settings and the two notice switches are kept here only once the server has taken them;
        // the page then closes.
        val settings = mSysSettingVer2!!
        lifecycleScope.launch {
            try {
                // The requests run one after another, and the notification request is sent even if
                // the first reports failure. informationPush is passed through from the loaded or
                // newly created object, since this page has no control for it.
                val response = NewApiService.create().editSystemSetting(
                    EditSysSettingVer2RequestBean(
                        settings.activeyStatus, settings.language, settings.unitMetric, settings.unitTemperature,
                        settings.unitWeight, settings.unitHeight, settings.unitLength, settings.preferredLanguage
                    )
                )
                val notices = NewApiService.create().editMessageNotification(
                    MessageNotificationRequestBean(settings.informationPush, settings.systemNotice, settings.privateLetter)
                )
                // Comparing with true treats a null data field as failure.
                if (response.data == true && notices.data == true) {
                    userIdentity!!.sysSettingVer2 = settings
                    finish()
                } else {
                    ToastUtil.show(this@SettingsActivity, R.string.error_network_wait)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(this@SettingsActivity, R.string.error_network_wait)
            } finally {
                // Runs on success, failure and exception alike. On success finish has already been
                // called, but the dialog is still dismissed here.
                mLoadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Creates the cache object if none exists, so the write back to userIdentity always stores the
     * current switch states.
     */
    private fun saveSystemSettingCache() {
        if (systemSettings == null) {
            systemSettings = SystemSettings()
        }
        systemSettings?.setPowerFtpOpened(sbPowerFtp!!.isChecked)
        systemSettings?.setMaxOxygenUptakeOpened(sbMaxOxygenUptake!!.isChecked)
        userIdentity!!.systemSettings = systemSettings
    }

    /**
     * Finds the index of the app's langValue in LANG_VALUE_LIST, falling back to 0 when it is
     * absent. It then sets the locale at the same index of LANG_LIST on the application
     * configuration, so the two lists must be aligned.
     */
    private fun resetLanguage() {
        val langValue = melnevelApp.langValue
        var index = 0
        for (i in Constants.LANG_VALUE_LIST.indices) {
            if (langValue == Constants.LANG_VALUE_LIST[i]) {
                index = i
                break
            }
        }
        val configuration = applicationContext.resources.configuration
        configuration.setLocale(Constants.LANG_LIST[index])
        applicationContext.createConfigurationContext(configuration)
    }

    /**
     * Preselects the entry ValueHelper.findIndex returns for the current text. Confirming writes
     * only the label text; nothing is stored until Save.
     */
    private fun showActiveStatusPickerView(activeStatus: String) {
        val findIndex = ValueHelper.findIndex(activeStatusList.toTypedArray(), activeStatus)
        val build = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            val tvStatus = activeStatusList[options1]
            tvActiveStatus!!.text=tvStatus
        }
            .setOptionsSelectChangeListener { _, _, _ -> }
            .setTitleText(getString(R.string.active_status))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build<Any>()
        build.setPicker(activeStatusList)
        build.setSelectOptions(findIndex)
        build.show()
    }

    /**
     * Same flow as the status picker, over languageList; the chosen display name is later looked
     * up in languageMap when saving.
     */
    private fun showLanguagePickerView(language: String) {
        val findIndex =ValueHelper.findIndex(languageList.toTypedArray(), language)
        val build = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            val tvStatus = languageList[options1]
            tvLanguage!!.text=tvStatus
        }
            .setOptionsSelectChangeListener { _, _, _ -> }
            .setTitleText(getString(R.string.language))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build<Any>()
        build.setPicker(languageList)
        build.setSelectOptions(findIndex)
        build.show()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the call in onPause so MobclickAgent sees each period the page is in the
        // foreground.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private fun getSysSetting() {


    }
}
