/*
 * Shows a connected device's settings and lets the user edit them: the auto functions, the role of
 * key 1, the auto-lap mode and values, the ride alarms and the key and cue tones. It borrows a
 * BindingProcessViewModel from its host activity. Each observer stores the latest config list in a
 * field and sets the widgets from it. Each widget listener changes that stored copy and sends the
 * whole list back through a ViewModel write method. onAttach must run before onCreateView because
 * it reads the mode argument, and onActivityCreated registers all observers, calls
 * readDeviceConfig, then installs the listeners.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.Config.auto_set_msg
import com.melnevel.blelib.bean.Config.key_set_msg
import com.melnevel.blelib.bean.Config.sound_set_msg
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentDeviceConfigBinding
import com.melnevel.globalapp.devicemodule.deviceconfig.AlarmConfig
import com.melnevel.globalapp.devicemodule.deviceconfig.DeviceConfigActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.LapConfig
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.NumDecimalTextWatcher
import com.melnevel.globalapp.util.CashierInputFilter
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

/**
 * 绑定流程——设备配置模块
 * @see  BindingProcessActivity
 */
@Deprecated("已废弃")
class DeviceConfigFragment : Fragment() {

    /**
     * newInstance packs the mode and the optional function filter into the arguments, and onAttach
     * reads them back. A fragment created without newInstance has no arguments, so type keeps its
     * initial -1.
     */
    companion object {
        const val TAG = "DeviceConfigFragment"
        /**
         * In TYPE_BINDING_PROCESS mode the host must be a BindingProcessActivity that implements
         * OnBindingProcessModuleListener. In TYPE_DEVICE_CONFIG mode the host is a
         * DeviceConfigActivity and the finish button area is hidden.
         */
        const val TYPE_BINDING_PROCESS = 0
        const val TYPE_DEVICE_CONFIG = 1

        /**
         * functionTypeArray holds FunctionType ordinals that further limit which sections showView
         * displays. Passing null leaves only the device's own function list as the filter.
         */
        fun newInstance(type :Int,functionTypeArray: IntArray?): DeviceConfigFragment {
            val fragment = DeviceConfigFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putIntArray("functionType",functionTypeArray)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * binding and viewModel are set in onCreateView, so every observer, listener and helper here
     * must run after that point.
     */
    private lateinit var binding: FragmentDeviceConfigBinding
    private lateinit var viewModel: BindingProcessViewModel
    /**
     * Set only in binding-process mode and cleared in onDetach. In the other mode it stays null,
     * and the listener?.calls below do nothing.
     */
    private var listener: OnBindingProcessModuleListener? = null

    /**
     * Holds -1 until onAttach copies the argument. In onCreateView any value other than
     * TYPE_BINDING_PROCESS selects DeviceConfigActivity.
     */
    private var type : Int = -1

    /**
     * Ordinals of DeviceInformation.FunctionType that the caller allows. showView treats null as
     * "no extra limit".
     */
    private var functionIntArray :IntArray? = null;

    /**
     * Holds the last lap list that had at least one entry with a valid type. The radio buttons,
     * the switch and the dialogs change the status and value of its entries in place, then write
     * the whole list.
     */
    private var lapConfig: List<LapConfig> = mutableListOf()

    /**
     * Replaced on every alarm emission, including a null one. A null value makes the checkbox
     * listeners do nothing, and it makes the dialogs fail at their !! reads.
     */
    private var alarmConfig: AlarmConfig? = null;

    /**
     * Chooses kilometres or miles for every distance shown, clamped and converted back to the
     * stored form. It defaults to Metric when the user information is missing or holds an unknown
     * unit code.
     */
    private var unitTypeLength: UnitType = UnitType.Metric

    /**
     * The auto and key message lists hold builder-style messages. Listeners change one of them by
     * replacing the element at its index with a rebuilt copy, not by editing it in place.
     */
    private var autoSetMsg: MutableList<auto_set_msg> = mutableListOf();

    private var keySetMsg: MutableList<key_set_msg> = mutableListOf();

    private var soundSetMsg: MutableList<sound_set_msg> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e(TAG, "onCreateView")
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = FragmentDeviceConfigBinding.inflate(inflater, container, false)
        //可以与Activity中ViewModel共享
        viewModel = when(type){
            // Relies on type having been set in onAttach. If the host is not the expected activity
            // class, the cast throws ClassCastException.
            TYPE_BINDING_PROCESS -> (activity as BindingProcessActivity).initViewModel()
            else ->(activity as DeviceConfigActivity).initViewModel()
        }
        // Makes LiveData bindings inside the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this;
        return binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated");
        //获得用户信息
        UserIdentity().userInformation?.let {
            // unitMetric 0 means Metric and 1 means Statute. For 2 the choice falls to unitLength:
            // 0 gives Metric and anything else gives Statute. Any other unitMetric keeps the
            // current value. For example, unitMetric 2 with unitLength 1 shows distances in miles.
            unitTypeLength = when (it.unitMetric) {
                0 -> {
                    //公制
                    UnitType.Metric
                }
                1 -> {
                    //英制
                    UnitType.Statute
                }
                2 -> {
                    if (it.unitLength == 0) {
                        //km
                        UnitType.Metric
                    } else {
                        //mile
                        UnitType.Statute
                    }
                }
                else -> unitTypeLength
            }
        }

        // Binding-process mode shows the white title bar, whose back view calls the listener.
        // Device-config mode shows the plain title bar, whose back view finishes the activity. A
        // type of -1 leaves both bars as the layout defines them.
        when(type){
            TYPE_BINDING_PROCESS -> {
                binding.rlTitleBar.visibility = View.GONE
                binding.rlTitleBarWhite.visibility = View.VISIBLE
            }
            TYPE_DEVICE_CONFIG -> {
                binding.rlTitleBar.visibility = View.VISIBLE
                binding.rlTitleBarWhite.visibility = View.GONE
            }
        }
        //配置功能
        configurationFunction()

        //返回
        binding.llBack.setOnClickListener {
            // Back from the plain title bar closes the whole host activity, not just this
            // fragment.
            activity?.finish()
        }

        //返回
        binding.llBack1.setOnClickListener {
            // Back from the white title bar is handed to the binding-process host. In
            // device-config mode listener is null, so this does nothing.
            listener?.onBackClicked()
        }

        //完成
        binding.btnFinish.setOnClickListener {
            Log.e(TAG, "Done Button Clicked")
            // Tells the binding-process host that the device config page is finished, so the host
            // decides which page comes next.
            listener?.onBtnDone(BindingProcessActivity.Companion.PageName.PageDeviceConfig)
        }

        // Sets the auto-lap section from the device's lap list. A null or empty emission changes
        // nothing. If any entry is enabled, the switch turns on and each type sets its own
        // widgets; otherwise the switch turns off but the distance and time texts are still filled
        // in.
        viewModel.lapConfig.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                // The filter keeps the entries whose type is not INVALID, despite the variable's
                // name. If none are left, the emission is ignored and lapConfig keeps its earlier
                // list.
                val invalidDevices =it.filter { list ->
                    list.lapType != Config.LAP_TYPE.LAP_TYPE_INVALID
                }
                if (invalidDevices.isEmpty()){
                    return@observe
                }
                lapConfig = it

                // The entries whose status is 1. Any one of them is enough to show the lap panel
                // as switched on.
                val falg = it.filter { it.status == 1 }
                if (falg.isNotEmpty()) {
                    binding.lapSwitch.isChecked = true
                    binding.llLap.visibility = View.VISIBLE
                    it.forEach { config ->
                        when (config.lapType) {
                            Config.LAP_TYPE.LAP_TYPE_DISTANCE -> {
                                //是否勾选
                                binding.rbByDistance.isChecked = config.status == 1
                                //设置距离文字
                                var str = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(config.value.toDouble(),unitTypeLength)
                                // The distance is clamped to 1.00–100.00 km or 1.00–62.1 mile. For
                                // example, a metric reading of "0.50" becomes "1.00" and sets
                                // flag, and "120.00" becomes "100.00". A value that was clamped is
                                // written back so that the device matches the text shown.
                                var flag = false
                                if (unitTypeLength == UnitType.Metric) {
                                    if (str.toDouble() < 1.0) {
                                        flag = true
                                        str = "1.00"
                                    } else if (str.toDouble() > 100.00){
                                        flag = true
                                        str = "100.00"
                                    } else {
                                        flag = false
                                    }
                                } else {
                                    if (str.toDouble() < 1.0) {
                                        flag = true
                                        str = "1.00"
                                    } else if(str.toDouble() > 62.1) {
                                        flag = true
                                        str = "62.1"
                                    } else {
                                        flag = false
                                    }
                                }
                                binding.tvDistance.text = str
                                if (flag) {
                                    // Stores the clamped distance: it is converted to metric,
                                    // formatted to two decimals, multiplied by 1000 and rounded.
                                    // If the conversion gives 1.234, "%.2f" yields "1.23" and
                                    // value becomes 1230.
                                    lapConfig.filter {
                                        it.lapType == Config.LAP_TYPE.LAP_TYPE_DISTANCE
                                    }[0].apply {
                                        value = Math.round(String.format(Locale.ENGLISH,"%.2f",ValueUnitConverter.setDistanceKmInMetric(str.toDouble(),unitTypeLength)).toDouble() * 1000).toInt()
                                    }
                                    viewModel.writeLapConfig(lapConfig)
                                }
                                //设置距离单位
                                binding.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
                            }
                            // The time entry's value is a number of seconds, which secondToTime
                            // turns into the displayed text.
                            Config.LAP_TYPE.LAP_TYPE_TIME -> {
                                //是否勾选
                                binding.rbByTime.isChecked = config.status == 1
                                //设置时间文字
                                binding.tvTime.text = DigitalDisplayUtil.secondToTime(config.value)
                            }
                            Config.LAP_TYPE.LAP_TYPE_LOCATION -> {
                                //是否勾选
                                binding.rbByLocation.isChecked = config.status == 1
                            }
                            Config.LAP_TYPE.LAP_TYPE_INVALID -> {

                            }
                            else -> {

                            }
                        }
                    }
                } else {
                    // With no mode enabled, the panel is hidden, but the distance and time texts
                    // are still filled in. This lets the dialogs show current values once the user
                    // switches lap on. The first DISTANCE and first TIME entries are read.
                    binding.lapSwitch.isChecked = false
                    binding.llLap.visibility = View.GONE
                    val element = it.filter {
                        it.lapType == Config.LAP_TYPE.LAP_TYPE_DISTANCE
                    }
                    //设置距离文字
                    var str = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(element[0].value.toDouble(),unitTypeLength)
                    var flag = false
                    if (unitTypeLength == UnitType.Metric) {
                        if (str.toDouble() < 1.0) {
                            flag = true
                            str = "1.00"
                        } else if (str.toDouble() > 100.00){
                            flag = true
                            str = "100.00"
                        } else {
                            flag = false
                        }
                    } else {
                        if (str.toDouble() < 1.0) {
                            flag = true
                            str = "1.00"
                        } else if(str.toDouble() > 62.1) {
                            flag = true
                            str = "62.1"
                        } else {
                            flag = false
                        }
                    }
                    binding.tvDistance.text = str
                    // The same write-back as in the enabled branch, so a clamped distance reaches
                    // the device even while auto lap is off.
                    if (flag) {
                        lapConfig.filter {
                            it.lapType == Config.LAP_TYPE.LAP_TYPE_DISTANCE
                        }[0].apply {
                            value = Math.round(String.format(Locale.ENGLISH,"%.2f",ValueUnitConverter.setDistanceKmInMetric(str.toDouble(),unitTypeLength)).toDouble() * 1000).toInt()
                        }
                        viewModel.writeLapConfig(lapConfig)
                    }
                    //设置距离单位
                    binding.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
                    val element1 = it.filter {
                        it.lapType == Config.LAP_TYPE.LAP_TYPE_TIME
                    }
                    // Shows the stored seconds of the first TIME entry.
                    binding.tvTime.text = DigitalDisplayUtil.secondToTime(element1[0].value)
                }
            }
        }

        // alarmConfig is assigned before the null check, so a null emission clears it and disables
        // every alarm listener and dialog until a new config arrives.
        viewModel.alarmConfig.observe(viewLifecycleOwner) {
            alarmConfig = it;
            if (it != null) {
                it.alarmParamSetMsgList.forEach { msg ->
                   when(msg.alarmType) {
                       Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME -> {
                           //骑行时间
                           binding.cbTime.isChecked = msg.status == 1
                           //设置时间
                           binding.tvWarningTime.text = DigitalDisplayUtil.secondToTime(msg.maxValue)
                       }
                       Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE -> {
                           //骑行距离
                           binding.cbDistance.isChecked = msg.status == 1
                           //设置距离文字
                           var str = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(msg.maxValue.toDouble(),unitTypeLength)
                           // Alarm distances use wider limits than the lap distance: 1.00–999.99
                           // km or 1.00–621.36 mile. For example, "1200.00" km is shown as
                           // "999.99" and then written back.
                           var flag = false
                           if (unitTypeLength == UnitType.Metric) {
                               if (str.toDouble() < 1.0) {
                                   flag = true
                                   str = "1.00"
                               } else if (str.toDouble() > 999.99){
                                   flag = true
                                   str = "999.99"
                               } else {
                                   flag = false
                               }
                           } else {
                               if (str.toDouble() < 1.0) {
                                   flag = true
                                   str = "1.00"
                               } else if(str.toDouble() > 621.36) {
                                   flag = true
                                   str = "621.36"
                               } else {
                                   flag = false
                               }
                           }
                           binding.tvWarningDistance.text = str
                           // A clamped alarm distance is written back in the same form as the lap
                           // distance: two decimals, times 1000, rounded to Int.
                           if (flag) {
                               alarmConfig?.alarmParamSetMsgList!!.filter {
                                   it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE
                               }[0].apply {
                                   maxValue = Math.round(String.format(Locale.ENGLISH,"%.2f",ValueUnitConverter.setDistanceKmInMetric(str.toDouble(),unitTypeLength)).toDouble() * 1000).toInt()
                               }
                               viewModel.writeAlarmConfig(alarmConfig!!)
                           }
                           //设置距离单位
                           binding.tvWarningDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
                           //设置距离单位范围
                           binding.tvAlarmDistanceRange.text = if (unitTypeLength == UnitType.Metric) "[1.00, 999.99]km" else "[1.00，621.36]mile"
                       }
                       // The heart rate, cadence and power rows show their limits as "min-max".
                       // For example, minValue 100 and maxValue 160 display as "100-160".
                       Config.ALARM_TYPE.ALARM_TYPE_HRM -> {
                           //心率
                           binding.cbHr.isChecked = msg.status == 1
                           binding.tvWarningHr.text = "${msg.minValue}-${msg.maxValue}"
                       }
                       Config.ALARM_TYPE.ALARM_TYPE_CAD -> {
                           //踏频
                           binding.cbCad.isChecked = msg.status == 1
                           binding.tvWarningCad.text = "${msg.minValue}-${msg.maxValue}"
                       }
                       Config.ALARM_TYPE.ALARM_TYPE_PWR -> {
                           //功率
                           binding.cbPower.isChecked = msg.status == 1
                           binding.tvWarningPower.text = "${msg.minValue}-${msg.maxValue}"
                       }
                       Config.ALARM_TYPE.ALARM_TYPE_INVALID -> {

                       }
                       else -> {

                       }
                   }

                }
            }
        }

        // Sets the six auto-function switches from the device's list, which is stored only when at
        // least one entry has a valid type. Setting isChecked here fires a switch's listener
        // whenever the state actually changes, so an emission that flips a switch also triggers a
        // write.
        viewModel.autoSetMsg.observe(viewLifecycleOwner){
            if (it != null && it.isNotEmpty()) {
                val invalidDevices =it.filter { list ->
                    list.autoType != Config.AUTO_TYPE.enum_AUTO_TYPE_INVALID
                }
                if (invalidDevices.isEmpty()){
                    return@observe
                }
                // The cast keeps the same list object, so the listeners below replace elements in
                // it.
                autoSetMsg = it as MutableList<auto_set_msg>
                it.forEach{ i ->
                    when(i.autoType){
                        Config.AUTO_TYPE.enum_AUTO_TYPE_INVALID -> {

                        }
                        // Only status 0 or 1 changes the pause switch. Any other status leaves it
                        // as it is.
                        Config.AUTO_TYPE.enum_PAUSE -> {
                            when (i.status) {
                                0 -> {
                                    binding.autoPauseSwitch.isChecked = false
                                }
                                1 -> {
                                    binding.autoPauseSwitch.isChecked = true
                                }

                            }
                        }
                        Config.AUTO_TYPE.enum_RECORD_START -> {
                            when (i.status) {
                                0 -> {
                                    binding.autoRecordSwitch.isChecked = false
                                }
                                // Record-start treats both 1 and 3 as on. Its listener always
                                // writes 1 or 0, so a device status of 3 turns into 1 once the
                                // switch is toggled.
                                1, 3 -> {
                                    binding.autoRecordSwitch.isChecked = true
                                }
                            }
                        }
                        Config.AUTO_TYPE.enum_POWER_OFF -> {
                            binding.autoShutDownSwitch.isChecked = i.status == 1
                        }
                        Config.AUTO_TYPE.enum_SLEEP -> {
                            binding.autoSleepSwitch.isChecked = i.status == 1
                        }
                        Config.AUTO_TYPE.enum_HOME_PAGE_BACK -> {
                            binding.autoReturnToHomePageSwitch.isChecked = i.status == 1
                        }
                        Config.AUTO_TYPE.enum_SMART_SAVE -> {
                            binding.smartRecordSwitch.isChecked = i.status == 1
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        // Only the KEY1 entry affects the UI. Its function type checks exactly one of the pause
        // and lap buttons, and any other function type leaves both unchanged.
        viewModel.keySetMsg.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                val invalidDevices =it.filter { list ->
                    list.keyType != Config.KEY_TYPE.enum_KEY_TYPE_INVALID
                }
                if (invalidDevices.isEmpty()){
                    return@observe
                }
                keySetMsg = it as MutableList<key_set_msg>
                it.forEach { i ->
                    when (i.keyType) {
                        Config.KEY_TYPE.enum_KEY1 -> {
                            when (i.keyFunctionType) {
                                Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_PAUSE -> {
                                    binding.rbRecordPause.isChecked = true
                                    binding.rbLap.isChecked = false
                                }
                                Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_LAP -> {
                                    binding.rbRecordPause.isChecked = false
                                    binding.rbLap.isChecked = true
                                }
                                else -> {

                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        // Sets the key-tone switch and the three cue-tone buttons from the device's sound list,
        // after the same valid-entry check as the other lists. These widgets are wired in
        // initListener, which calls the ViewModel directly and does not edit soundSetMsg.
        viewModel.readDevSoundConfig.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                val invalidDevices =it.filter { list ->
                    list.soundScene != Config.SOUND_SCENE_TYPE.enum_SOUND_SCENE_TYPE_INVALID
                }
                if (invalidDevices.isEmpty()){
                    return@observe
                }
                soundSetMsg = it as MutableList<sound_set_msg>

                it.forEach { i ->
                    LogUtils.d("soundType =" + i.soundType + "  ---    " + Config.SOUND_TYPE.enum_SOUND_KEY.number)
                    when (i.soundType) {
                        Config.SOUND_TYPE.enum_SOUND_KEY.number -> {
                            LogUtils.d("按键音  status= " + i.status + "    soundScene= " + i.soundScene)
                            binding.keyToneSwitch.isChecked = i.status == 1
                        }
                        Config.SOUND_TYPE.enum_SOUND_RECORD_START.number + Config.SOUND_TYPE.enum_SOUND_RECORD_PAUSE.number + Config.SOUND_TYPE.enum_SOUND_RECORD_SAVE.number
                                + Config.SOUND_TYPE.enum_SOUND_LAP.number + Config.SOUND_TYPE.enum_SOUND_ALART.number + Config.SOUND_TYPE.enum_SOUND_USB.number + Config.SOUND_TYPE.enum_SOUND_GPS.number + Config.SOUND_TYPE.enum_SOUND_SENSOR.number
                                + Config.SOUND_TYPE.enum_SOUND_CALL.number + Config.SOUND_TYPE.enum_SOUND_SOCIAL.number + Config.SOUND_TYPE.enum_SOUND_BURGLAR_ALARM.number + Config.SOUND_TYPE.enum_SOUND_DEV_FIND.number
                        -> {
                            LogUtils.d("非按键音（提示音）status= " + i.status + "    soundScene= " + i.soundScene)
                            // Status and scene together choose the checked cue-tone button. Status
                            // 0 with all scenes means closed, status 1 with all scenes means open,
                            // and status 1 with the recording scene means open while riding. Any
                            // other pair unchecks all three.
                            binding.rbCueToneClose.isChecked = ((i.status == 0) && (i.soundScene == Config.SOUND_SCENE_TYPE.enum_ALL_SCENE))
                            binding.rbCueToneOpen.isChecked = ((i.status == 1) && (i.soundScene == Config.SOUND_SCENE_TYPE.enum_ALL_SCENE))
                            binding.rbCueToneOpenWhenRiding.isChecked = ((i.status == 1) && (i.soundScene == Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE))
                        }
                    }
                }
            }
        }

        // Called after every observer above is registered and before the listeners below are
        // installed, so the first values set by the observers do not trigger writes.
        viewModel.readDeviceConfig();

        // An empty list means no device data has arrived yet, so the toggle is not written.
        // Otherwise the PAUSE entry is rebuilt with status 1 or 0 and put back at its index, and
        // the full auto list is sent to the device.
        binding.autoPauseSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (autoSetMsg.isEmpty()){
                return@setOnCheckedChangeListener
            }
            autoSetMsg[autoSetMsg.indexOfFirst {
                it.autoType == Config.AUTO_TYPE.enum_PAUSE
            }] = autoSetMsg.filter {
                it.autoType == Config.AUTO_TYPE.enum_PAUSE
            }[0].toBuilder().setStatus(if (isChecked) 1 else 0).build()
            viewModel.writeAutomaticSetting(autoSetMsg);
        }

        // Same pattern as the pause switch, for the RECORD_START entry.
        binding.autoRecordSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (autoSetMsg.isEmpty()){
                return@setOnCheckedChangeListener
            }
            autoSetMsg[autoSetMsg.indexOfFirst {
                it.autoType == Config.AUTO_TYPE.enum_RECORD_START
            }] = autoSetMsg.filter {
                it.autoType == Config.AUTO_TYPE.enum_RECORD_START
            }[0].toBuilder().setStatus(if (isChecked) 1 else 0).build()
            viewModel.writeAutomaticSetting(autoSetMsg);
        }

        // Same pattern for POWER_OFF. Like the other switches, it sends every auto entry, not only
        // the changed one.
        binding.autoShutDownSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (autoSetMsg.isEmpty()){
                return@setOnCheckedChangeListener
            }
            autoSetMsg[autoSetMsg.indexOfFirst {
                it.autoType == Config.AUTO_TYPE.enum_POWER_OFF
            }] = autoSetMsg.filter {
                it.autoType == Config.AUTO_TYPE.enum_POWER_OFF
            }[0].toBuilder().setStatus(if (isChecked) 1 else 0).build()
            viewModel.writeAutomaticSetting(autoSetMsg);
        }

        // Same pattern for SLEEP.
        binding.autoSleepSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (autoSetMsg.isEmpty()){
                return@setOnCheckedChangeListener
            }
            autoSetMsg[autoSetMsg.indexOfFirst {
                it.autoType == Config.AUTO_TYPE.enum_SLEEP
            }] = autoSetMsg.filter {
                it.autoType == Config.AUTO_TYPE.enum_SLEEP
            }[0].toBuilder().setStatus(if (isChecked) 1 else 0).build()
            viewModel.writeAutomaticSetting(autoSetMsg);
        }

        // Same pattern for HOME_PAGE_BACK.
        binding.autoReturnToHomePageSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (autoSetMsg.isEmpty()){
                return@setOnCheckedChangeListener
            }
            autoSetMsg[autoSetMsg.indexOfFirst {
                it.autoType == Config.AUTO_TYPE.enum_HOME_PAGE_BACK
            }] = autoSetMsg.filter {
                it.autoType == Config.AUTO_TYPE.enum_HOME_PAGE_BACK
            }[0].toBuilder().setStatus(if (isChecked) 1 else 0).build()
            viewModel.writeAutomaticSetting(autoSetMsg);
        }

        // Same pattern for SMART_SAVE.
        binding.smartRecordSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (autoSetMsg.isEmpty()){
                return@setOnCheckedChangeListener
            }
            autoSetMsg[autoSetMsg.indexOfFirst {
                it.autoType == Config.AUTO_TYPE.enum_SMART_SAVE
            }] = autoSetMsg.filter {
                it.autoType == Config.AUTO_TYPE.enum_SMART_SAVE
            }[0].toBuilder().setStatus(if (isChecked) 1 else 0).build()
            viewModel.writeAutomaticSetting(autoSetMsg);
        }

        // Keeps this button and rbLap mutually exclusive by hand. Unchecking rbLap fires its
        // listener with false, which does nothing. The KEY1 entry is then rebuilt with the
        // manual-pause function and the whole key list is written. With no key data yet, only the
        // UI changes.
        binding.rbRecordPause.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbLap.isChecked = false
                if (keySetMsg.isEmpty()) {
                    return@setOnCheckedChangeListener
                }
                keySetMsg[keySetMsg.indexOfFirst {
                    it.keyType == Config.KEY_TYPE.enum_KEY1
                }] = keySetMsg.filter {
                    it.keyType == Config.KEY_TYPE.enum_KEY1
                }[0].toBuilder().setKeyFunctionType(Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_PAUSE).build()
                viewModel.writeKeySetting(keySetMsg)
            }
        }

        // Mirror of rbRecordPause: it sets KEY1 to the manual-lap function and unchecks the pause
        // button.
        binding.rbLap.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbRecordPause.isChecked = false
                if (keySetMsg.isEmpty()) {
                    return@setOnCheckedChangeListener
                }
                keySetMsg[keySetMsg.indexOfFirst {
                    it.keyType == Config.KEY_TYPE.enum_KEY1
                }] = keySetMsg.filter {
                    it.keyType == Config.KEY_TYPE.enum_KEY1
                }[0].toBuilder().setKeyFunctionType(Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_LAP).build()
                viewModel.writeKeySetting(keySetMsg)
            }
        }

        // Turning lap on while no mode is enabled checks rbByDistance, whose own listener also
        // zeroes the location entry and writes. Enabling therefore produces two writes. When a
        // mode is already enabled, turning on only shows the panel. Turning lap off sets every
        // entry's status to 0.
        binding.lapSwitch.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.llLap.visibility = View.VISIBLE
                // An entry already enabled means the device has a lap mode, so turning the switch
                // on only shows the panel again and nothing is written.
                if (lapConfig.any { it.status == 1 }) {
                    return@setOnCheckedChangeListener
                }
                binding.rbByDistance.isChecked = true
                binding.rbByTime.isChecked = false
                lapConfig.forEach {
                    when (it.lapType) {
                        Config.LAP_TYPE.LAP_TYPE_DISTANCE -> {
                            it.status = 1
                        }
                        Config.LAP_TYPE.LAP_TYPE_TIME -> {
                            it.status = 0
                        }
                        else -> {

                        }
                    }
                }
            } else {
                binding.llLap.visibility = View.GONE
                // Turning off keeps each entry's value, so when a mode is enabled again its
                // distance or time is unchanged.
                lapConfig.forEach {
                    it.status = 0
                }
            }
            //开启/关闭auto lap
            viewModel.writeLapConfig(lapConfig)
        }

        // Selects lap by distance: the other two buttons are unchecked and their listeners get
        // false, which does nothing. DISTANCE becomes 1 and TIME and LOCATION become 0, so exactly
        // one mode is enabled when written. The empty check comes after the button changes, so the
        // UI updates even before any lap data exists.
        binding.rbByDistance.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbByTime.isChecked = false
                binding.rbByLocation.isChecked = false
                if (lapConfig.isEmpty()){
                    return@setOnCheckedChangeListener
                }
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_DISTANCE
                }[0].apply {
                    status = 1
                }

                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_TIME
                }[0].apply {
                    status = 0
                }

                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_LOCATION
                }[0].apply {
                    status = 0
                }

                viewModel.writeLapConfig(lapConfig)
            }
        }
        // Same as rbByDistance, but TIME is the only entry set to 1.
        binding.rbByTime.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbByDistance.isChecked = false
                binding.rbByLocation.isChecked = false
                if (lapConfig.isEmpty()){
                    return@setOnCheckedChangeListener
                }
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_DISTANCE
                }[0].apply {
                    status = 0
                }
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_TIME
                }[0].apply {
                    status = 1
                }
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_LOCATION
                }[0].apply {
                    status = 0
                }
                viewModel.writeLapConfig(lapConfig)
            }
        }
        // Same as rbByDistance, but LOCATION is the only entry set to 1.
        binding.rbByLocation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbByDistance.isChecked = false
                binding.rbByTime.isChecked = false
                if (lapConfig.isEmpty()){
                    return@setOnCheckedChangeListener
                }
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_DISTANCE
                }[0].apply {
                    status = 0
                }
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_TIME
                }[0].apply {
                    status = 0
                }
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_LOCATION
                }[0].apply {
                    status = 1
                }

                viewModel.writeLapConfig(lapConfig)
            }
        }

        // Opens a new distance dialog on each tap. The dialog is filled from the displayed text,
        // and on OK the value is clamped, shown, stored in the DISTANCE entry and written.
        // Touching outside or pressing back closes it without saving.
        binding.llLapDistance.setOnClickListener {
            val mDialog = Dialog(requireContext(), R.style.loadingDialog)
            val view = layoutInflater.inflate(R.layout.lap_distance_setting_layout, null);
            mDialog.setContentView(view) //添加内容布局
            //初始化弹窗内容
            mDialog.setCancelable(true); //设置弹窗是否可以取消
            mDialog.setCanceledOnTouchOutside(true)
            val edittext = view.findViewById<ClearableEditText>(R.id.et_distance)
            edittext.setOnTextChangedListener {
                // The OK button is enabled only while the value passed to the text listener is
                // above zero.
                view.findViewById<Button>(R.id.btn_ok).isEnabled = it > 0;
            }
            // CashierInputFilter limits what can be typed; the alarm distance dialog below uses a
            // NumDecimalTextWatcher instead.
            edittext.filters = arrayOf(CashierInputFilter())
            // Prefilled from the label, so the dialog starts with the clamped value the observer
            // or an earlier OK put there.
            edittext.setText(binding.tvDistance.text.toString())
            view.findViewById<TextView>(R.id.tv_unit).text = ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
            view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                try {
                    var distance = view.findViewById<ClearableEditText>(R.id.et_distance).text.toString()
                    distance = if (unitTypeLength == UnitType.Metric) {
                        //距离单位是Km
                        if (distance.toDouble() < 1.00) "1.00" else if (distance.toDouble() > 100.00) "100.00" else distance
                    } else {
                        //距离单位是Mile
                        if (distance.toDouble() < 1.00) "1.00" else if (distance.toDouble() > 62.1) "62.1" else distance
                    }
                    //去掉开头的0
                    distance = distance.replaceFirst("0*".toRegex(), "")
                    // Before this, leading zeros were stripped, so a typed "05.5" is shown as
                    // "5.5".
                    binding.tvDistance.text = distance
                    lapConfig.filter {
                        it.lapType == Config.LAP_TYPE.LAP_TYPE_DISTANCE
                    }[0].apply {
                        // Stores the value the same way as the observer. A metric distance of 25.5
                        // gives "25.50", then 25500.
                        value = Math.round(String.format(Locale.ENGLISH,"%.2f",ValueUnitConverter.setDistanceKmInMetric(distance.toDouble(),unitTypeLength)).toDouble() * 1000).toInt()
                    }
                    //更新配置
                    viewModel.writeLapConfig(lapConfig)

                    //关闭对话框
                    mDialog.dismiss()
                } catch (e: Exception) {
                    // A parse failure only prints the stack trace, and the dialog stays open for
                    // another try.
                    e.printStackTrace()
                }
            }
            // The check avoids calling show on a dialog that is already showing; each tap builds a
            // new Dialog anyway.
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        }

        // Opens an hour, minute and second picker dialog that starts from the first TIME entry's
        // seconds. On OK the total is clamped, shown, stored in that entry and written.
        binding.tvTime.setOnClickListener {
            val mDialog = Dialog(requireContext(), R.style.loadingDialog)
            val view = layoutInflater.inflate(R.layout.lap_ride_time_setting_layout, null);
            mDialog.setContentView(view) //添加内容布局
            //初始化弹窗内容
            mDialog.setCancelable(true); //设置弹窗是否可以取消
            mDialog.setCanceledOnTouchOutside(true)

            var hour = 0;
            var minute = 0;
            var second = 0;
            lapConfig.filter {
                it.lapType == Config.LAP_TYPE.LAP_TYPE_TIME
            }[0].let {
                // The hour, minute and second parts of the stored seconds become the pickers'
                // starting values.
                hour = DigitalDisplayUtil.getHourBySecond(it.value)
                minute = DigitalDisplayUtil.getMinuteBySecond(it.value)
                second = DigitalDisplayUtil.getSecondBySecond(it.value)
            }
            view.findViewById<NumberPicker>(R.id.np_hour).apply {
                minValue = 0;
                maxValue = 99;
                value = hour
                // Each picker updates a local variable that the OK handler reads. Blocking
                // descendant focus keeps the soft keyboard from opening on the picker's text.
                setOnValueChangedListener { picker, oldVal, newVal -> hour = newVal }
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;
            }
            view.findViewById<NumberPicker>(R.id.np_minute).apply {
                minValue = 0;
                maxValue = 59;
                value = minute
                setOnValueChangedListener { picker, oldVal, newVal -> minute = newVal }
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;
            }
            view.findViewById<NumberPicker>(R.id.np_second).apply {
                minValue = 0;
                maxValue = 59;
                value = second
                setOnValueChangedListener { picker, oldVal, newVal -> second = newVal }
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;
            }
            view.findViewById<Button>(R.id.btn_ok_time).setOnClickListener {
                // Totals under one minute become 60 and totals over 359999 are capped. 359999
                // seconds is 99 h 59 min 59 s, the largest time the pickers can show. For example,
                // 0:00:45 is saved as 60 seconds.
                var time = DigitalDisplayUtil.getTotalSecond(hour,minute,second)
                if (time < 60){
                    time = 60
                } else if(DigitalDisplayUtil.getTotalSecond(hour,minute,second) > 359999){
                    time = 359999
                } else {
                    time = DigitalDisplayUtil.getTotalSecond(hour,minute,second)
                }
                binding.tvTime.text = DigitalDisplayUtil.secondToTime(time)
                lapConfig.filter {
                    it.lapType == Config.LAP_TYPE.LAP_TYPE_TIME
                }[0].apply {
                    // Lap time is stored as plain seconds, with no unit conversion.
                    this.value = time
                }
                //更新配置
                viewModel.writeLapConfig(lapConfig)

                //关闭对话框
                mDialog.dismiss()
            }
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        }

        //警告提醒(闹钟) - 时间
        binding.cbTime.setOnCheckedChangeListener { _, isChecked ->
            alarmConfig?.let { it ->
                it.alarmParamSetMsgList.firstOrNull {
                    it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME
                }?.apply {
                  // firstOrNull leaves the config unchanged when there is no RIDE_TIME entry, yet
                  // the write below still sends the whole config. The other four alarm checkboxes
                  // follow the same pattern.
                  status = if (isChecked) 1 else 0
                }
                //更新配置
                viewModel.writeAlarmConfig(it)
            }
        }

        //警告提醒(闹钟) - 距离
        binding.cbDistance.setOnCheckedChangeListener { _, isChecked ->
            alarmConfig?.let { it ->
                it.alarmParamSetMsgList.firstOrNull {
                    it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE
                }?.apply {
                    // Toggles only the RIDE_DISTANCE entry's status and keeps its maxValue.
                    status = if (isChecked) 1 else 0
                }
                //更新配置
                viewModel.writeAlarmConfig(it)
            }
        }

        //警告提醒(闹钟) - 心率
        binding.cbHr.setOnCheckedChangeListener { _, isChecked ->
            alarmConfig?.let { it ->
                it.alarmParamSetMsgList.firstOrNull {
                    it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_HRM
                }?.apply {
                    // Toggles only the HRM entry's status, keeping its min and max limits.
                    status = if (isChecked) 1 else 0
                }
                //更新配置
                viewModel.writeAlarmConfig(it)
            }
        }

        //警告提醒(闹钟) - 踏频
        binding.cbCad.setOnCheckedChangeListener { _, isChecked ->
            alarmConfig?.let { it ->
                it.alarmParamSetMsgList.firstOrNull {
                    it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_CAD
                }?.apply {
                    // Toggles only the CAD entry's status.
                    status = if (isChecked) 1 else 0
                }
                //更新配置
                viewModel.writeAlarmConfig(it)
            }
        }

        //警告提醒(闹钟) - 功率
        binding.cbPower.setOnCheckedChangeListener { _, isChecked ->
            alarmConfig?.let { it ->
                it.alarmParamSetMsgList.firstOrNull {
                    it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_PWR
                }?.apply {
                    // Toggles only the PWR entry's status.
                    status = if (isChecked) 1 else 0
                }
                //更新配置
                viewModel.writeAlarmConfig(it)
            }
        }

        //警告提醒(闹钟) - 骑行时间设置
        binding.tvWarningTime.setOnClickListener{
            // Reuses the lap time layout for the ride-time alarm. Here the seconds come from and
            // go to the entry's maxValue, not from lapConfig.
            val mDialog = Dialog(requireContext(), R.style.loadingDialog)
            val view = layoutInflater.inflate(R.layout.lap_ride_time_setting_layout, null);
            mDialog.setContentView(view) //添加内容布局
            //初始化弹窗内容
            mDialog.setCancelable(true); //设置弹窗是否可以取消
            mDialog.setCanceledOnTouchOutside(true)

            var hour = 0;
            var minute = 0;
            var second = 0;
            alarmConfig?.alarmParamSetMsgList?.filter {
                it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME
            }?.get(0).let {
                // The !! needs both a non-null alarmConfig and a RIDE_TIME entry before the dialog
                // can open.
                hour = DigitalDisplayUtil.getHourBySecond(it!!.maxValue)
                minute = DigitalDisplayUtil.getMinuteBySecond(it.maxValue)
                second = DigitalDisplayUtil.getSecondBySecond(it.maxValue)
            }
            view.findViewById<NumberPicker>(R.id.np_hour).apply {
                minValue = 0;
                maxValue = 99;
                value = hour
                setOnValueChangedListener { picker, oldVal, newVal -> hour = newVal }
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;
            }
            view.findViewById<NumberPicker>(R.id.np_minute).apply {
                minValue = 0;
                maxValue = 59;
                value = minute
                setOnValueChangedListener { picker, oldVal, newVal -> minute = newVal }
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;
            }
            view.findViewById<NumberPicker>(R.id.np_second).apply {
                minValue = 0;
                maxValue = 59;
                value = second
                setOnValueChangedListener { picker, oldVal, newVal -> second = newVal }
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;
            }
            view.findViewById<Button>(R.id.btn_ok_time).setOnClickListener {
                // Uses the same limits as the lap time: at least 60 seconds and at most 359999
                // seconds.
                var time = DigitalDisplayUtil.getTotalSecond(hour,minute,second)
                if (time < 60){
                    time = 60
                } else if(DigitalDisplayUtil.getTotalSecond(hour,minute,second) > 359999){
                    time = 359999
                } else {
                    time = DigitalDisplayUtil.getTotalSecond(hour,minute,second)
                }
                binding.tvWarningTime.text = DigitalDisplayUtil.secondToTime(time)
                alarmConfig?.alarmParamSetMsgList?.filter {
                    it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME
                }?.get(0).apply {
                   // maxValue takes the clamped seconds, and the whole alarm config is then
                   // written.
                   this!!.maxValue = time
                }
                //更新配置
                viewModel.writeAlarmConfig(alarmConfig!!)

                //关闭对话框
                mDialog.dismiss()
            }
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        }

        //警告提醒(闹钟) - 骑行距离设置
        binding.llAlarmDistance.setOnClickListener{
            // Opens a distance dialog for the ride-distance alarm, using the lap distance layout.
            // Input is limited by a NumDecimalTextWatcher set to two decimal places.
            val mDialog = Dialog(requireContext(), R.style.loadingDialog)
            val view = layoutInflater.inflate(R.layout.lap_distance_setting_layout, null);
            mDialog.setContentView(view) //添加内容布局
            //初始化弹窗内容
            mDialog.setCancelable(true); //设置弹窗是否可以取消
            mDialog.setCanceledOnTouchOutside(true)
            val edittext = view.findViewById<ClearableEditText>(R.id.et_distance)
            edittext.setOnTextChangedListener {
                view.findViewById<Button>(R.id.btn_ok).isEnabled = it > 0;
            }
            edittext.addTextChangedListener(NumDecimalTextWatcher(edittext).setDigits(2))
            edittext.setText(binding.tvWarningDistance.text.toString())
            view.findViewById<TextView>(R.id.tv_unit).text = ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
            view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                try {
                    var distance = view.findViewById<ClearableEditText>(R.id.et_distance).text.toString()
                    // Uses the wider alarm limits. For example, "1500" km becomes "999.99" and
                    // "700" mile becomes "621.36"; values in range are kept as typed.
                    distance = if (unitTypeLength == UnitType.Metric) {
                        //距离单位是Km
                        if (distance.toDouble() < 1.00) "1.00" else if (distance.toDouble() > 999.99) "999.99" else distance
                    } else {
                        //距离单位是Mile
                        if (distance.toDouble() < 1.00) "1.00" else if (distance.toDouble() > 621.36) "621.36" else distance
                    }
                    //去掉开头的0
                    distance = distance.replaceFirst("0*".toRegex(), "")
                    binding.tvWarningDistance.text = distance
                    alarmConfig?.alarmParamSetMsgList?.filter {
                        it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE
                    }?.get(0).apply {
                        // Stores maxValue the same way as the lap distance. For example, 999.99 km
                        // gives "999.99" and then 999990.
                        this!!.maxValue = Math.round(String.format(Locale.ENGLISH,"%.2f",ValueUnitConverter.setDistanceKmInMetric(distance.toDouble(),unitTypeLength)).toDouble() * 1000).toInt()
                    }
                    //更新配置
                    viewModel.writeAlarmConfig(alarmConfig!!)

                    //关闭对话框
                    mDialog.dismiss()
                } catch (e: Exception) {
                    // Empty or non-numeric input prints the stack trace and leaves the dialog
                    // open.
                    e.printStackTrace()
                }
            }
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        }

        //警告提醒(闹钟) - 心率区间设置
        binding.llAlarmHr.setOnClickListener{
            // Opens a heart-rate range dialog prefilled from the HRM entry. Back and outside
            // touches do not close it, so only the OK paths below can dismiss it.
            val mDialog = Dialog(requireContext(), R.style.loadingDialog)
            val view = layoutInflater.inflate(R.layout.alarm_hrm_setting_layout, null);
            mDialog.setContentView(view) //添加内容布局
            //初始化弹窗内容
            mDialog.setCancelable(false); //设置弹窗是否可以取消
            mDialog.setCanceledOnTouchOutside(false)
            var minHr = 0;
            var maxHr = 0;
            alarmConfig?.alarmParamSetMsgList?.filter {
                it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_HRM
            }?.get(0).apply {
                minHr = this!!.minValue
                maxHr = this.maxValue
            }
            //设置初始值
            view.findViewById<EditText>(R.id.et_min_hrm).apply {
             setText("$minHr")
            }
            view.findViewById<EditText>(R.id.et_max_hrm).apply {
                setText("$maxHr")
            }
            view.findViewById<Button>(R.id.btn_ok_hrm).setOnClickListener {
                try {
                    // Empty fields show a toast and keep the dialog open. An out-of-range or
                    // inverted pair closes the dialog and shows the toast. Text that is not an
                    // integer throws NumberFormatException, which the catch turns into the same
                    // toast.
                    if (view.findViewById<EditText>(R.id.et_min_hrm).text.isNullOrEmpty() || view.findViewById<EditText>(R.id.et_max_hrm).text.isNullOrEmpty()){
                        ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_60_255_bpm)
                    }else if(view.findViewById<EditText>(R.id.et_min_hrm).text.toString().toInt() < 60 || view.findViewById<EditText>(R.id.et_max_hrm).text.toString().toInt() > 255 || view.findViewById<EditText>(R.id.et_max_hrm).text.toString().toInt() <= view.findViewById<EditText>(R.id.et_min_hrm).text.toString().toInt()){
                        mDialog.dismiss()
                        ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_60_255_bpm)
                    } else {
                        //设置数据
                        binding.tvWarningHr.text = "${view.findViewById<EditText>(R.id.et_min_hrm).text.toString().toInt()}-${view.findViewById<EditText>(R.id.et_max_hrm).text.toString().toInt()}"
                        // Both limits are read again from the fields and written into the HRM
                        // entry before the config is sent.
                        alarmConfig?.alarmParamSetMsgList?.filter {
                            it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_HRM
                        }?.get(0).apply {
                            this!!.minValue = view.findViewById<EditText>(R.id.et_min_hrm).text.toString().toInt()
                            this.maxValue = view.findViewById<EditText>(R.id.et_max_hrm).text.toString().toInt()
                        }
                        //更新配置
                        viewModel.writeAlarmConfig(alarmConfig!!)

                        //关闭对话框
                        mDialog.dismiss()
                    }
                }catch (e:NumberFormatException){
                    ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_60_255_bpm)
                }
            }
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        }

        //警告提醒(闹钟) - 踏频区间设置
        binding.llAlarmCad.setOnClickListener{
            // Cadence uses the same dialog flow as heart rate. The prefill reads the first CAD
            // entry from the filtered list.
            val mDialog = Dialog(requireContext(), R.style.loadingDialog)
            val view = layoutInflater.inflate(R.layout.alarm_cad_setting_layout, null);
            mDialog.setContentView(view) //添加内容布局
            //初始化弹窗内容
            mDialog.setCancelable(false); //设置弹窗是否可以取消
            mDialog.setCanceledOnTouchOutside(false)
            alarmConfig?.alarmParamSetMsgList?.filter {
                it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_CAD
            }?.let {
                //设置初始值
                view.findViewById<EditText>(R.id.et_min_cad).setText("${it[0].minValue}")
                view.findViewById<EditText>(R.id.et_max_cad).setText("${it[0].maxValue}")
            }
            view.findViewById<Button>(R.id.btn_ok_cad).setOnClickListener {
                try {
                    if (view.findViewById<EditText>(R.id.et_min_cad).text.isNullOrEmpty() || view.findViewById<EditText>(R.id.et_max_cad).text.isNullOrEmpty()){
                        ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_30_255_rpm)
                    }else if(view.findViewById<EditText>(R.id.et_min_cad).text.toString().toInt() < 30 || view.findViewById<EditText>(R.id.et_max_cad).text.toString().toInt() > 255 || view.findViewById<EditText>(R.id.et_max_cad).text.toString().toInt() <= view.findViewById<EditText>(R.id.et_min_cad).text.toString().toInt()){
                        mDialog.dismiss()
                        ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_30_255_rpm)
                    } else {
                        //设置数据
                        binding.tvWarningCad.text = "${view.findViewById<EditText>(R.id.et_min_cad).text.toString().toInt()}-${view.findViewById<EditText>(R.id.et_max_cad).text.toString().toInt()}"
                        alarmConfig?.alarmParamSetMsgList?.filter {
                            it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_CAD
                        }?.get(0).apply {
                            this!!.minValue = view.findViewById<EditText>(R.id.et_min_cad).text.toString().toInt()
                            this.maxValue = view.findViewById<EditText>(R.id.et_max_cad).text.toString().toInt()
                        }
                        //更新配置
                        viewModel.writeAlarmConfig(alarmConfig!!)

                        //关闭对话框
                        mDialog.dismiss()
                    }
                }catch (e:NumberFormatException){
                    ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_30_255_rpm)
                }
            }
            if (!mDialog.isShowing) {
                mDialog.show()
            }

        }

        //警告提醒(闹钟) - 功率区间设置
        binding.llAlarmPwr.setOnClickListener{
            // Power uses the same dialog flow, prefilled from the PWR entry through the !! read.
            val mDialog = Dialog(requireContext(), R.style.loadingDialog)
            val view = layoutInflater.inflate(R.layout.alarm_pwr_setting_layout, null);
            mDialog.setContentView(view) //添加内容布局
            //初始化弹窗内容
            mDialog.setCancelable(false); //设置弹窗是否可以取消
            mDialog.setCanceledOnTouchOutside(false)
            var minPwr = 0;
            var maxPwr = 0;
            alarmConfig?.alarmParamSetMsgList?.filter {
                it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_PWR
            }?.get(0).apply {
                minPwr = this!!.minValue
                maxPwr = this.maxValue
            }
            //设置初始值
            view.findViewById<EditText>(R.id.et_min_pwr).apply {
                setText("$minPwr")
            }
            view.findViewById<EditText>(R.id.et_max_pwr).apply {
                setText("$maxPwr")
            }
            view.findViewById<Button>(R.id.btn_ok_pwr).setOnClickListener {
                try {
                    if (view.findViewById<EditText>(R.id.et_min_pwr).text.isNullOrEmpty() || view.findViewById<EditText>(R.id.et_max_pwr).text.isNullOrEmpty()){
                        ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_1_9999_w)
                    }else if(view.findViewById<EditText>(R.id.et_min_pwr).text.toString().toInt() < 1 || view.findViewById<EditText>(R.id.et_max_pwr).text.toString().toInt() > 9999 || view.findViewById<EditText>(R.id.et_max_pwr).text.toString().toInt() <= view.findViewById<EditText>(R.id.et_min_pwr).text.toString().toInt()){
                        mDialog.dismiss()
                        ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_1_9999_w)
                    } else {
                        //设置数据
                        binding.tvWarningPower.text = "${view.findViewById<EditText>(R.id.et_min_pwr).text.toString().toInt()}-${view.findViewById<EditText>(R.id.et_max_pwr).text.toString().toInt()}"
                        alarmConfig?.alarmParamSetMsgList?.filter {
                            it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_PWR
                        }?.get(0).apply {
                            this!!.minValue = view.findViewById<EditText>(R.id.et_min_pwr).text.toString().toInt()
                            this.maxValue = view.findViewById<EditText>(R.id.et_max_pwr).text.toString().toInt()
                        }
                        //更新配置
                        viewModel.writeAlarmConfig(alarmConfig!!)

                        //关闭对话框
                        mDialog.dismiss()
                    }
                }catch (e:NumberFormatException){
                    ToastUtil.show(requireContext(), R.string.pls_enter_the_correct_range_1_9999_w)
                }
            }
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        }

        // The sound listeners are installed here, after readDeviceConfig, like the other
        // listeners.
        initListener()

        // Shows a toast only for a true value. False and null emissions are ignored.
        viewModel.isLogEmpty.observe(viewLifecycleOwner){
            if (it == true) {
                ToastUtil.show(requireContext(), R.string.no_log)
            }
        }

        // Shows the upload-success toast only for a true value.
        viewModel.isUploadFinish.observe(viewLifecycleOwner){
            if (it == true) {
                ToastUtil.show(requireContext(), R.string.upload_success)
            }
        }
    }

    /**
     * The sound widgets call the ViewModel directly with the chosen state instead of rebuilding
     * soundSetMsg. Because the sound observer sets these widgets, a device update that changes
     * their state also comes back through these calls.
     */
    private fun initListener() {
        // Sends every change of the key-tone switch, with no check for loaded data.
        binding.keyToneSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.openOrCloseKeyTone(isChecked);
        }

        // The three cue-tone buttons are kept mutually exclusive by hand. Close sends off for all
        // scenes, open sends on for all scenes, and open-when-riding sends on for the recording
        // scene only. Unchecked events send nothing.
        binding.rbCueToneClose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
              binding.rbCueToneOpen.isChecked = false;
              binding.rbCueToneOpenWhenRiding.isChecked = false;
                viewModel.openOrCloseCueTone(false, Config.SOUND_SCENE_TYPE.enum_ALL_SCENE)
            }
        }

        binding.rbCueToneOpen.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.rbCueToneClose.isChecked = false;
                binding.rbCueToneOpenWhenRiding.isChecked = false;
                viewModel.openOrCloseCueTone(true, Config.SOUND_SCENE_TYPE.enum_ALL_SCENE)
            }
        }

        binding.rbCueToneOpenWhenRiding.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.rbCueToneClose.isChecked = false;
                binding.rbCueToneOpen.isChecked = false;
                viewModel.openOrCloseCueTone(true, Config.SOUND_SCENE_TYPE.enum_RECORDING_SCENE)
            }
        }
    }

    /**
     * 配置功能，按设备支持的功能显示对应配置项
     */
    private fun configurationFunction() {
        //自动暂停
        showView(binding.rlAutoPause,DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION)
        //自动计时
        showView(binding.rlAutoRecord,DeviceInformation.FunctionType.AUTO_RECORD_START_FUNCTION)
        //自动关机
        showView(binding.rlAutoPowerOff,DeviceInformation.FunctionType.AUTO_POWER_OFF_FUNCTION)
        //自动睡眠
        showView(binding.rlAutoSleep,DeviceInformation.FunctionType.AUTO_SLEEP_FUNCTION)
        //骑行结束自动回到首页
        showView(binding.rlAutoHomepageBack,DeviceInformation.FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION)
        //智能骑行记录
        showView(binding.rlSmartRecord,DeviceInformation.FunctionType.SMART_SAVE_FUNCTION)
        //按键音
        showView(binding.rlKeyTone,DeviceInformation.FunctionType.SOUND_KEY_FUNCTION)
        //按键功能配置
        showView(binding.llButtonFuncConfig,DeviceInformation.FunctionType.KEY_FUNCTION_SET_SUB_MODULE)
        //自动lap
        showView(binding.llAutoLap,DeviceInformation.FunctionType.LAP_SET_SUB_MODULE)
        //警告提醒（闹钟）
        showView(binding.llWarningReminder,DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE)
        //警告提醒-骑行时间
        showView(binding.rlTime,DeviceInformation.FunctionType.ALARM_RIDE_TIME_FUNCTION)
        //警告提醒-骑行距离
        showView(binding.rlDistance,DeviceInformation.FunctionType.ALARM_RIDE_DISTANCE_FUNCTION)
        //警告提醒-心率
        showView(binding.rlHr,DeviceInformation.FunctionType.ALARM_HRM_FUNCTION)
        //警告提醒-踏频
        showView(binding.rlCad,DeviceInformation.FunctionType.ALARM_CAD_FUNCTION)
        //警告提醒-功率
        showView(binding.rlPwrAlarm,DeviceInformation.FunctionType.ALARM_PWR_FUNCTION)
        //提示音
        showView(binding.llCueTone,DeviceInformation.FunctionType.SOUND_BEEP_FUNCTION)
        // In device-config mode the finish button area is hidden, because that screen has no done
        // step.
        if (type == TYPE_DEVICE_CONFIG) {
            binding.flButton.visibility = View.GONE
        }
    }

    /**
     * A section is shown only when the device's function list contains the type. When a
     * functionIntArray was passed, its ordinal must also be in that array. For example, if the
     * device lists SOUND_KEY_FUNCTION but the array lacks its ordinal, rlKeyTone is hidden. A
     * missing device list hides every section.
     */
    private fun showView(v: View?, _functionType: DeviceInformation.FunctionType){
        val list = viewModel.currBleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList
        if (functionIntArray == null) {
            v?.let {
                it.visibility = if (list != null && list.contains(_functionType)) View.VISIBLE else View.GONE
            }
        } else {
            v?.let {
                it.visibility = if ((list != null && list.contains(_functionType)) && functionIntArray!!.contains(_functionType.ordinal)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Runs before onCreateView, so type and functionIntArray are set before the ViewModel is
     * chosen and before showView reads the array. Without arguments type stays -1.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e(TAG, "onAttach");
        arguments?.run {
            type = getInt("type")
            functionIntArray = getIntArray("functionType")
        }
        if (type == TYPE_BINDING_PROCESS){
            if (context is OnBindingProcessModuleListener) {
                listener = context
            } else {
                // In binding-process mode the fragment cannot work without the host callback, so a
                // host that does not implement it fails at attach time.
                throw RuntimeException("$context must implement OnBindingProcessModuleListener")
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Clears the host reference only in binding-process mode, the only mode in which it was
        // set.
        if (type == TYPE_BINDING_PROCESS) {
            listener = null
        }
    }

}
