/*
 * Shows a rider profile (gender, weight, birth date, height, wheel diameter, bike weight, time
 * zone), loads it from the cloud account, and writes edits both to a connected BLE device and back
 * to the cloud. onCreate reads the unit preferences, builds the weight and height option lists,
 * binds views, prepares the wait dialog and then fetches the profile, which refreshDataFromCloud
 * renders as text with unit suffixes. The TextViews hold the editing state: pickers and edit
 * dialogs write text into them, and both save paths parse that text back, strip the suffixes and
 * convert to metric. A field reading "--" is treated as not loaded, so its editor does not open.
 */
package com.melnevel.globalapp.activity.v3

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.InLineEditDialog
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.umeng.analytics.MobclickAgent
import com.wang.avi.AVLoadingIndicatorView
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class V3DeviceSettingActivity : BaseActivity(), View.OnClickListener {

    private var ivBack: ImageView? = null
    private var loadingView: AVLoadingIndicatorView? = null
    private var tvTitle: TextView? = null
    private var tvDataSources: TextView? = null
    private var rlGender: RelativeLayout? = null
    private var tvGender: TextView? = null
    private var rlWeight: RelativeLayout? = null
    private var tvWeight: TextView? = null
    private var rlDateOfBirth: RelativeLayout? = null
    private var tvDateOfBirth: TextView? = null
    private var rlHeight: RelativeLayout? = null
    private var tvHeight: TextView? = null
    private var rlWheelDiameter: RelativeLayout? = null
    private var tvWheelDiameter: TextView? = null
    private var rlBikeWeight: RelativeLayout? = null
    private var tvBikeWeight: TextView? = null
    private var rlTimeZone: RelativeLayout? = null
    private var tvTimeZone: TextView? = null
    private var btnSaveToDevice: Button? = null

    private var waitDialog: MaterialDialog? = null
    private var customView: View? = null
    /**
     * Bound to the main looper so its runnable can dismiss the dialog and show a toast. Every
     * startTimeOut call shares this handler.
     */
    private val timeOutHandler = Handler(Looper.getMainLooper())


    /**
     * Set once in init from the stored system settings. Each one fixes both the picker ranges and
     * the unit suffix that the save paths look for and strip.
     */
    private var unitTypeLength = UnitType.Metric
    private var unitTypeHeight = UnitType.Metric
    private var unitTypeWeight = UnitType.Metric

    private var devName: String? = null
    /**
     * Null until the fetch succeeds. saveToCloud refuses to run without it, and the birthday
     * picker then starts from today's date.
     */
    private var mUserInfoBean: UserInformation? = null

    private var pvBirthday: TimePickerView? = null
    /**
     * Created on the first device save and reused afterwards. A field that a later save skips,
     * such as a weight whose unit suffix is missing, keeps the value from the earlier save.
     */
    private var deviceSettings: DeviceSettings? = null
    private val genderList = ArrayList<String>()
    /**
     * Whole numbers in the display unit. The weight and height pickers return an index into these
     * lists.
     */
    private val weightList = ArrayList<Int>()
    private val heightList = ArrayList<Int>()
    private var uidEncrypted = ""
    private lateinit var userIdentity: UserIdentity

    /**
     * Read once when the activity is constructed. When it is null, the write in saveToDevice is
     * skipped, isSuccess stays null and the save_fail toast is shown.
     */
    private val igpDevice: IGPDeviceManager? = MelnevelApp.igpDeviceService?.bleManagerHandler?.manager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_setting_v3)
        // The order matters: init must set the unit types and lists before any picker is used, and
        // initView must bind the views before initEvent adds listeners and before getUserInfo
        // writes into them.
        init()
        initView()
        initDialog()
        initEvent()
        LogUtils.d("V4DeviceSettingActivity neededTime = ${System.currentTimeMillis()}")
        getUserInfo()
    }


    /**
     * Arms a 10-second watchdog for the wait dialog. If the dialog is still showing when the timer
     * fires, it is dismissed and a timeout toast appears; if it was already closed, the runnable
     * does nothing.
     */
    private fun startTimeOut() {
        // Clearing every pending callback first means a repeated save restarts the countdown
        // instead of stacking a second runnable.
        timeOutHandler.removeCallbacksAndMessages(null)
        val timeOutRunnable: Runnable = Runnable {
            waitDialog?.apply {
                if (isShowing) {
                    dismiss()
                    Toast.makeText(
                        this@V3DeviceSettingActivity,
                        R.string.request_time_out_please_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        timeOutHandler.postDelayed(timeOutRunnable, 1000 * 10L)
    }

    /**
     * Reads the device name extra and the cached identity, picks a unit type for length, height
     * and weight, then builds the option lists that the pickers index into.
     */
    private fun init() {
        devName = intent.getStringExtra("devName")
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity.userIdEncrypted
        mUserInfoBean = userIdentity.userInformation
        // With no stored settings the block is skipped and all three unit types keep their Metric
        // defaults.
        userIdentity.sysSettingVer2?.apply {
            // A value of 0 forces metric for all three quantities and 1 forces statute for all
            // three. A value of 2 lets each quantity follow its own flag, where 0 means metric and
            // any other value statute. Any other unitMetric value leaves the defaults.
            when (unitMetric) {
                0 -> {
                    unitTypeLength = UnitType.Metric
                    unitTypeHeight = UnitType.Metric
                    unitTypeWeight = UnitType.Metric
                }

                1 -> {
                    unitTypeLength = UnitType.Statute
                    unitTypeHeight = UnitType.Statute
                    unitTypeWeight = UnitType.Statute
                }

                2 -> {
                    if (unitLength == 0) {
                        unitTypeLength = UnitType.Metric
                    } else {
                        unitTypeLength = UnitType.Statute
                    }
                    if (unitHeight == 0) {
                        unitTypeHeight = UnitType.Metric
                    } else {
                        unitTypeHeight = UnitType.Statute
                    }
                    if (unitWeight == 0) {
                        unitTypeWeight = UnitType.Metric
                    } else {
                        unitTypeWeight = UnitType.Statute
                    }
                }
            }
        }

        // The order is male, then female, and showGenderPickerView relies on it by mapping index 1
        // to the female label.
        genderList.add(getString(R.string.male))
        genderList.add(getString(R.string.female))

        // Math.rint rounds half-to-even before the Int truncation, so each bound is the nearest
        // whole display unit. For example, converted bounds of 66.14 and 440.92 become 66..441,
        // which is 376 entries.
        val minWeight: Int = Math.rint(
            ValueUnitConverter.getWeight(30.0, unitTypeWeight)
        ).toInt()
        val maxWeight: Int = Math.rint(
            ValueUnitConverter.getWeight(200.0, unitTypeWeight)
        ).toInt()
        // The range is inclusive, so both bounds can be selected, and picker index i maps to
        // weightList[i].
        for (weight in minWeight..maxWeight) {
            weightList.add(weight)
        }
        // Same scheme as the weight bounds, converting 100 and 250 through getHeight in the
        // current height unit.
        val minHeight: Int = Math.rint(
            ValueUnitConverter.getHeight(100.0, unitTypeHeight)
        ).toInt()
        val maxHeight: Int = Math.rint(
            ValueUnitConverter.getHeight(250.0, unitTypeHeight)
        ).toInt()
        for (height in minHeight..maxHeight) {
            heightList.add(height)
        }
    }

    private fun initView() {
        ivBack = findViewById(R.id.iv_back)
        loadingView = findViewById(R.id.loading_view)
        tvTitle = findViewById(R.id.tv_title)
        tvDataSources = findViewById(R.id.tv_data_sources)
        rlGender = findViewById(R.id.rl_gender)
        tvGender = findViewById(R.id.tv_gender)
        rlWeight = findViewById(R.id.rl_weight)
        tvWeight = findViewById(R.id.tv_weight)
        rlDateOfBirth = findViewById(R.id.rl_date_of_birth)
        tvDateOfBirth = findViewById(R.id.tv_date_of_birth)
        rlHeight = findViewById(R.id.rl_height)
        tvHeight = findViewById(R.id.tv_height)
        rlWheelDiameter = findViewById(R.id.rl_wheel_diameter)
        tvWheelDiameter = findViewById(R.id.tv_wheel_diameter)
        rlBikeWeight = findViewById(R.id.rl_bike_weight)
        tvBikeWeight = findViewById(R.id.tv_bike_weight)
        rlTimeZone = findViewById(R.id.rl_time_zone)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        btnSaveToDevice = findViewById(R.id.btn_save_to_device)
    }

    /**
     * Builds the wait dialog once. customView is kept so that saveToCloud can replace the title
     * text before each show.
     */
    private fun initDialog() {
        waitDialog = MaterialDialog(this).customView(R.layout.dialog_save_device_config)
        customView = waitDialog!!.getCustomView()
        val tvTitle = customView!!.findViewById<TextView>(R.id.tv_dialog_title)
        tvTitle.setText(R.string.save_to_device_please_wait)
    }

    private fun initEvent() {
        ivBack?.setOnClickListener(this)
        rlGender?.setOnClickListener(this)
        rlWeight?.setOnClickListener(this)
        rlDateOfBirth?.setOnClickListener(this)
        rlHeight?.setOnClickListener(this)
        rlWheelDiameter?.setOnClickListener(this)
        rlBikeWeight?.setOnClickListener(this)
        rlTimeZone?.setOnClickListener(this)
        btnSaveToDevice?.setOnClickListener(this)
    }

    /**
     * Shows the loading title, then fetches the profile inside lifecycleScope. On success the
     * profile is stored in both userIdentity and mUserInfoBean before it is rendered, so later
     * saves edit the same fetched object.
     */
    private fun getUserInfo() {
        refreshTitleStatus(true)
        lifecycleScope.launch {
            try {
                val service = NewApiService.create()
                val response = service.getUserInformation()
                // lifecycleScope already launches on the main dispatcher; this block keeps the
                // title, toast and view updates explicitly on Main.
                withContext(Dispatchers.Main) {
                    refreshTitleStatus(false)
                    // On a non-2xx response the title returns to normal and every field keeps its
                    // current text.
                    if (response.isSuccessful) {
                        userIdentity.userInformation = response.body()?.data
                        mUserInfoBean = response.body()?.data
                        // A null body or null data throws here. The catch below reports it, so
                        // the fields keep their "--" placeholders and the pickers stay disabled.
                        refreshDataFromCloud(response.body()?.data!!)
                    } else {
                        Toast.makeText(
                            this@V3DeviceSettingActivity,
                            R.string.netwo_err,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // leaving the screen cancels the request: no failure to tell
                if (e is CancellationException) throw e
                refreshTitleStatus(false)
                Toast.makeText(
                    this@V3DeviceSettingActivity,
                    R.string.netwo_err,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Routes row taps to the matching editor. Each editable row first reads its current text,
     * returns silently on "--", and strips the unit suffix so the editor starts from the bare
     * number.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.rl_gender -> {
                val gender = tvGender?.text.toString()
                if ("--" == gender) {
                    return
                }
                showGenderPickerView(gender)
            }

            R.id.rl_weight -> {
                var weight = tvWeight?.text.toString()
                if ("--" == weight) {
                    return
                }
                // getUnitWeight is called with 0.0 to get the suffix for the current unit type.
                // The same call appends the suffix in the pickers and strips it in the saves, so
                // display and parsing use one string.
                val unitWeight = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
                if (weight.contains(unitWeight)) {
                    weight = weight.replace(unitWeight, "")
                }

                // Text written by refreshDataFromCloud or by the weight picker is a whole number.
                // Any other text throws here, is logged, and no picker opens.
                try {
                    showWeightPickerView(weight.toInt())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            R.id.rl_date_of_birth -> {
                // The birthday picker is rebuilt on every tap so that it starts from the current
                // birth date in mUserInfoBean.
                initBirthdayPicker()
                pvBirthday?.show()
            }

            R.id.rl_height -> {
                var height = tvHeight?.text.toString()
                if ("--" == height) {
                    return
                }
                val unitHeight = ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
                if (height.contains(unitHeight)) {
                    height = height.replace(unitHeight, "")
                }
                try {
                    showHeightPickerView(height.toInt())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            R.id.rl_wheel_diameter -> {
                val wheelDiameter = tvWheelDiameter?.text.toString()
                if ("--" == wheelDiameter) {
                    return
                }
                var wheelSize = wheelDiameter
                // Only a literal "mm" is removed, so "2096mm" becomes "2096", and a stored float
                // such as "2096.0mm" becomes "2096.0".
                if (wheelSize.contains("mm")) {
                    wheelSize = wheelDiameter.replace("mm", "")
                }
                showWheelDiameterDialog(wheelSize)
            }

            R.id.rl_bike_weight -> {
                var bikeWeight = tvBikeWeight?.text.toString()
                if ("--" == bikeWeight) {
                    return
                }
                val unitWeight = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
                if (bikeWeight.contains(unitWeight)) {
                    bikeWeight = bikeWeight.replace(unitWeight, "")
                }
                // Bike weight text may carry decimals from getWeightWithUnit, so it goes to a
                // free-text dialog instead of an integer picker.
                showBikeWeightDialog(bikeWeight)
            }

            R.id.rl_time_zone -> {
                val timeZone = tvTimeZone?.text.toString()
                if ("--" == timeZone) {
                    return
                }
                showTimeZonePickerView(timeZone)
            }

            R.id.btn_save_to_device -> {
                // Both saves read the same TextViews independently and each validates on its own,
                // so one can go ahead while the other shows an error. When the device write
                // finishes, its coroutine also dismisses the wait dialog that saveToCloud shows,
                // whichever finishes first.
                saveToDevice()
                saveToCloud()
            }
        }
    }


    /**
     * Any text other than the male label preselects index 1. Confirming writes genderList[option1]
     * back into tvGender, which the saves compare against the male label.
     */
    private fun showGenderPickerView(gender: String) {
        var selectedIndex = 0
        if (gender != getString(R.string.male)) {
            selectedIndex = 1 // 女
        }
        val paramsPickerView = OptionsPickerBuilder(this) { option1: Int, _, _, _ ->
            tvGender?.text = genderList[option1]
        }
            .setOptionsSelectChangeListener { _, _, _ -> }
            .setTitleText(getString(R.string.gender))
            .setSubmitText(getString(R.string.sure))
            .setCancelText(getString(R.string.cancel))
            .setTitleColor(Color.BLACK)
            .build<String>()

        paramsPickerView.setPicker(genderList)
        paramsPickerView.setSelectOptions(selectedIndex)
        paramsPickerView.show()
    }

    /**
     * Preselects the position of weight in weightList and falls back to the first entry when
     * Util.findIndex reports -1. The unit suffix is appended again on confirm; without it, both
     * saves would skip the weight field.
     */
    private fun showWeightPickerView(weight: Int) {
        val index = Util.findIndex(weightList, weight)
        val paramsPickerView = OptionsPickerBuilder(this) { option1: Int, _, _, _ ->
            tvWeight?.text = weightList[option1].toString() +
                    ValueUnitConverter.getUnitWeight(weight.toDouble(), unitTypeWeight)
        }
            .setOptionsSelectChangeListener { _, _, _ -> }
            .setTitleText(getString(R.string.weight))
            .setSubmitText(getString(R.string.sure))
            .setCancelText(getString(R.string.cancel))
            .setTitleColor(Color.BLACK)
            .build<Int>()
        // The picker shows the list entries and returns the chosen index to the callback above.
        paramsPickerView.setPicker(weightList)
        paramsPickerView.setSelectOptions(if (index == -1) 0 else index)
        paramsPickerView.show()
    }

    /**
     * Builds pvBirthday with only the year, month and day wheels (setType hides hour, minute and
     * second), preset to the stored birth date. The chosen date is formatted as yyyy-MM-dd.
     */
    private fun initBirthdayPicker() {
        val date = tvDateOfBirth?.text.toString()
        // If the profile has not loaded, a network error toast replaces the picker, and on a first
        // tap pvBirthday stays null, so the show() call in onClick does nothing.
        if (date == "--") {
            ToastUtil.show(this, R.string.netwo_err)
            return
        }

        val selectedDate = Calendar.getInstance()
        // 时间选择器
        // 注意：如果是这里是null，仍然使用当前时间
        val birthDate = mUserInfoBean?.birthDate
        // When a profile exists, birthDate is parsed with the yyyy-MM-dd pattern, which is the
        // same pattern the selection callback writes below.
        if (mUserInfoBean == null) {
            selectedDate.time = Date()
        } else {
            selectedDate.time = Util.getDate(birthDate, "yyyy-MM-dd")
        }

        pvBirthday = TimePickerBuilder(
            this
        ) { startTime, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = startTime
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH is zero-based, hence the +1, and month and day are zero-padded. For
            // example, 5 March 1990 yields "1990-03-05".
            val sMonth = String.format(
                "%02d",
                calendar[Calendar.MONTH] + 1
            )
            val sDay = String.format("%02d", calendar[Calendar.DAY_OF_MONTH])
            val startTimeStr = "$year-$sMonth-$sDay"
            LogUtils.e("onTimeSelect:$startTimeStr")
            // Updating mUserInfoBean as well means the next tap rebuilds the picker preset to this
            // new date.
            mUserInfoBean?.birthDate = startTimeStr
            tvDateOfBirth?.text = startTimeStr
        }
            .setTimeSelectChangeListener {
            }
            .setTitleText(getString(R.string.birthday))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .setDate(selectedDate)
            .setType(
                booleanArrayOf(
                    true, true, true, false,
                    false, false
                )
            )
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .build()

        // When the library supplies a dialog, its container is pinned full-width to the bottom of
        // the screen and its window gets the slide animation.
        val dialog = pvBirthday?.dialog
        if (dialog != null) {
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            lp.leftMargin = 0
            lp.rightMargin = 0
            pvBirthday?.dialogContainerLayout?.layoutParams = lp
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                dialogWindow.setGravity(Gravity.BOTTOM)
            }
        }
    }

    /**
     * Same scheme as showWeightPickerView over heightList. The confirmed value gets the height
     * suffix back so that the save paths can find and parse it.
     */
    private fun showHeightPickerView(height: Int) {
        val index = Util.findIndex(heightList, height)
        val paramsPickerView = OptionsPickerBuilder(this) { option1: Int, _, _, _ ->
            tvHeight?.text = heightList[option1].toString() +
                    ValueUnitConverter.getUnitHeight(height.toDouble(), unitTypeHeight)
        }
            .setOptionsSelectChangeListener { _, _, _ -> }
            .setTitleText(getString(R.string.height))
            .setSubmitText(getString(R.string.sure))
            .setCancelText(getString(R.string.cancel))
            .setTitleColor(Color.BLACK)
            .build<Int>()
        paramsPickerView.setPicker(heightList)
        paramsPickerView.setSelectOptions(if (index == -1) 0 else index)
        paramsPickerView.show()
    }


    /**
     * Opens an inline editor prefilled with the bare number and accepts the entry only when it
     * lies within 500..3999 mm.
     */
    private fun showWheelDiameterDialog(wheelDiameter: String) {
        InLineEditDialog(this)
            .show(
                getString(R.string.wheel_size_mm),
                "", wheelDiameter,
                "mm", 2, 0,
                { _, value ->
                    var wheelDiameters = 0.0
                    // Unparsable input leaves 0.0, which fails the range check, so one toast
                    // covers both cases. For example, "abc" and "420" are rejected, while "2096"
                    // is accepted.
                    try {
                        wheelDiameters = value.toDouble()
                    } catch (e: Exception) {
                    }
                    if (wheelDiameters < 500 || wheelDiameters > 3999) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.the_wheel_diameter_should_be_between_500mm_and_3999),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The text as entered is kept, not the parsed double, so the display shows
                        // exactly what was typed plus "mm".
                        tvWheelDiameter?.text = value + "mm"
                    }
                }
            )
    }


    /**
     * Unlike the wheel dialog, this entry is not range-checked: any text gets the weight suffix. A
     * non-numeric value later throws NumberFormatException in both saves, and each save aborts
     * with the check-parameters toast.
     */
    private fun showBikeWeightDialog(bikeWeight: String) {
        InLineEditDialog(this).show(
            getString(R.string.bike_weight),
            "", bikeWeight,
            ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight), 2, 0,
            { _, value ->
                tvBikeWeight?.text =
                    value + ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
            }
        )
    }


    /**
     * The options are the labels of TIME_ZONE_SECONDS_MAP in insertion order (mapOf keeps it),
     * from "-12:00" to "+13:00". The current text must equal one of them exactly, or the method
     * returns without a picker. The text comes from Constants.TIME_ZONE_ARRAY when the profile
     * loads.
     */
    private fun showTimeZonePickerView(timezone: String) {
        val timezoneArray = TIME_ZONE_SECONDS_MAP.values.toTypedArray()
        var selectedIndex = -1
        // The labels are distinct, so at most one index matches.
        for (i in timezoneArray.indices) {
            if (timezone == timezoneArray[i]) {
                selectedIndex = i
            }
        }
        if (selectedIndex == -1) {
            return
        }
        val paramsPickerView = OptionsPickerBuilder(this) { option1: Int, _, _, _ ->
            tvTimeZone?.text = timezoneArray[option1]
        }
            .setOptionsSelectChangeListener { _, _, _ -> }
            .setTitleText(getString(R.string.time_zone))
            .setSubmitText(getString(R.string.sure))
            .setCancelText(getString(R.string.cancel))
            .setTitleColor(Color.BLACK)
            .build<String>()
        paramsPickerView.setPicker(timezoneArray.toList())
        paramsPickerView.setSelectOptions(selectedIndex)
        paramsPickerView.show()
    }

    /**
     * Rebuilds DeviceSettings from the TextViews, converts weight and height back to metric with
     * one decimal, then writes the settings over BLE and reports the result with a toast. Any
     * NumberFormatException aborts the save before anything is sent.
     */
    private fun saveToDevice() {
        if (null == deviceSettings) {
            deviceSettings = DeviceSettings()
        }
        val gender = tvGender?.text.toString()
        if ("--" == gender) {
            ToastUtil.show(this, R.string.the_network_condition_is_not_good)
            return
        }
        // true when the male label is shown, false for any other text.
        deviceSettings!!.gendar = gender == getString(R.string.male)
        try {
            var weight = tvWeight?.text.toString()
            val unitWeight = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
            // A field whose text lacks the expected suffix is left unchanged in deviceSettings
            // rather than rejected.
            if (weight.contains(unitWeight)) {
                weight = weight.replace(unitWeight, "")
                deviceSettings!!.weight = String.format(
                    Locale.ENGLISH, "%.1f", ValueUnitConverter.setWeightInMetric(
                        weight.toDouble(), unitTypeWeight
                    )
                ).toDouble()
            }
            // Age is derived from the displayed yyyy-MM-dd birth date, not from mUserInfoBean.
            deviceSettings!!.age = Util.getAgeByBirthDay(tvDateOfBirth?.text.toString())
            var height = tvHeight?.text.toString()
            val unitHeight = ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
            if (height.contains(unitHeight)) {
                height = height.replace(unitHeight, "")
                deviceSettings!!.height = String.format(
                    Locale.ENGLISH, "%.1f", ValueUnitConverter.setHeightInMetric(
                        height.toDouble(), unitTypeHeight
                    )
                ).toDouble()
            }
            var wheelDiameter = tvWheelDiameter?.text.toString()
            if (wheelDiameter.contains("mm")) {
                wheelDiameter = wheelDiameter.replace("mm", "")
                deviceSettings!!.wheelSize = wheelDiameter.toDouble()
            }
            var bikeWeight = tvBikeWeight?.text.toString()
            if (bikeWeight.contains(unitWeight)) {
                bikeWeight = bikeWeight.replace(unitWeight, "")
                deviceSettings!!.bikeWeight = String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.setWeightInMetric(bikeWeight.toDouble(), unitTypeWeight)
                ).toDouble()
            }
        } catch (e: NumberFormatException) {
            LogUtils.d("saveToDevice  msg = $e")
            Toast.makeText(this@V3DeviceSettingActivity, R.string.check_parameter_is_right_or_not, Toast.LENGTH_SHORT)
                .show()
            return
        }
        // A reverse lookup from label to seconds. For example, "+5:45" gives 20700. If no label
        // matches, timezone keeps its previous value.
        for ((key, value) in TIME_ZONE_SECONDS_MAP) {
            if (value == tvTimeZone?.text.toString()) {
                deviceSettings!!.timezone = key
            }
        }
        lifecycleScope.launch {
            var isSuccess: Boolean? = null
            try {
                // writeDeviceInformation returns a command whose await suspends until the device
                // answers. A CommandError skips the result toast and only closes the dialog.
                val command = igpDevice?.writeDeviceInformation(deviceSettings!!)
                isSuccess = command?.await()
                LogUtils.d("写入配置信息 isSuccess = $isSuccess")
                waitDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
                // Any result other than true reports save_fail, including null from a missing
                // device manager.
                Toast.makeText(
                    applicationContext,
                    if (isSuccess == true) {
                        getString(R.string.saved)
                    } else {
                        getString(R.string.save_fail)
                    },
                    Toast.LENGTH_SHORT
                ).show()

            } catch (e: CommandError) {
                waitDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Copies the TextViews into mUserInfoBean in metric units, shows the wait dialog with the
     * 10-second timeout and posts the profile. On success the cached identity is updated and the
     * dialog closes; a failed response or an exception leaves the dialog for the timeout to
     * dismiss.
     */
    private fun saveToCloud() {
        if (null == mUserInfoBean) {
            Toast.makeText(this, R.string.please_get_config_first, Toast.LENGTH_SHORT).show()
            return
        }
        val gender = tvGender?.text.toString()
        if ("--" == gender) {
            Toast.makeText(
                this,
                R.string.please_get_config_first,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // 1 means male and 0 female, the same mapping that refreshDataFromCloud reads.
        mUserInfoBean!!.sex = if (gender == getString(R.string.male)) 1 else 0
        try {
            var weight = tvWeight?.text.toString()
            val unitWeight = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
            if (weight.contains(unitWeight)) {
                weight = weight.replace(unitWeight, "")
                mUserInfoBean!!.weight = String.format(
                    Locale.ENGLISH, "%.1f", ValueUnitConverter.setWeightInMetric(
                        weight.toDouble(), unitTypeWeight
                    )
                ).toDouble()
            }
            mUserInfoBean?.birthDate = tvDateOfBirth?.text.toString()
            var height = tvHeight?.text.toString()
            val unitHeight = ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
            if (height.contains(unitHeight)) {
                height = height.replace(unitHeight, "")
                // The cloud stores height as a whole number, so the metric value is rounded with
                // rint. For example, 177.8 becomes 178, while the device save keeps one decimal.
                mUserInfoBean!!.height = Math.rint(
                    ValueUnitConverter.setHeightInMetric(
                        height.toDouble(), unitTypeHeight
                    )
                ).toInt()
            }
            var wheelDiameter = tvWheelDiameter?.text.toString()
            if (wheelDiameter.contains("mm")) {
                wheelDiameter = wheelDiameter.replace("mm", "")
                // The wheel size goes to the cloud as a Float and to the device as a Double, both
                // parsed from the same text.
                mUserInfoBean!!.bikeWheelSize = wheelDiameter.toFloat()
            }
            var bikeWeight = tvBikeWeight?.text.toString()
            if (bikeWeight.contains(unitWeight)) {
                bikeWeight = bikeWeight.replace(unitWeight, "")
                mUserInfoBean!!.bikeWeight = String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.setWeightInMetric(bikeWeight.toDouble(), unitTypeWeight)
                ).toFloat()
            }
        } catch (e: NumberFormatException) {
            LogUtils.d("saveToCloud  msg = $e")
            Toast.makeText(this@V3DeviceSettingActivity, R.string.check_parameter_is_right_or_not, Toast.LENGTH_SHORT)
                .show()
            return
        }
        for ((key, value) in TIME_ZONE_SECONDS_MAP) {
            if (value == tvTimeZone?.text.toString()) {
                mUserInfoBean!!.timeZone = key
            }
        }
        // Switches the dialog title from the device message set in initDialog to the saving text
        // before showing it.
        if (waitDialog != null) {
            val tvTitle = customView!!.findViewById<TextView>(R.id.tv_dialog_title)
            tvTitle.setText(R.string.saving_wait)
            waitDialog?.show()
        }
        startTimeOut()
        lifecycleScope.launch {
            try {
                val service = NewApiService.create()
                // The request body is the edited mUserInfoBean itself, and on success that same
                // object becomes the cached userInformation.
                val response = service.editUserInformation(mUserInfoBean!!)
                if (response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        userIdentity.userInformation = mUserInfoBean
                        waitDialog?.apply {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift when
     * loading ends.
     */
    private fun refreshTitleStatus(isLoading: Boolean) {
        if (isLoading) {
            loadingView?.visibility = View.VISIBLE
            tvTitle?.text = getString(R.string.loading)
        } else {
            loadingView?.visibility = View.INVISIBLE
            tvTitle?.text = getString(R.string.device_setting)
        }
    }

    /**
     * Renders each profile value in the current units. Weight and height are converted and rounded
     * to whole numbers so the integer pickers can find them; wheel size is the stored number plus
     * "mm"; bike weight uses the converter's formatted string. Any sex other than 1 shows female.
     */
    private fun refreshDataFromCloud(userInfoBean: UserInformation) {
        tvGender?.text =
            getString(if (userInfoBean.sex == 1) R.string.male else R.string.female)
        tvWeight?.text = Math.rint(
            ValueUnitConverter.getWeight(userInfoBean.weight, unitTypeWeight)
        ).toInt().toString() + ValueUnitConverter.getUnitWeight(
            userInfoBean.weight, unitTypeWeight
        )
        val birthDate = userInfoBean.birthDate
        tvDateOfBirth?.text = birthDate
        tvHeight?.text = Math.rint(
            ValueUnitConverter.getHeight(userInfoBean.height.toDouble(), unitTypeHeight)
        ).toInt().toString() + ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
        tvWheelDiameter?.text = userInfoBean.bikeWheelSize.toString() + "mm"
        tvBikeWeight?.text = ValueUnitConverter.getWeightWithUnit(
            userInfoBean.bikeWeight.toDouble(), unitTypeWeight
        )

        val secondsArray = Constants.TIME_ZONE_SECONDS_ARRAY
        val timezoneArray = Constants.TIME_ZONE_ARRAY
        // The stored offset in seconds is looked up in Constants.TIME_ZONE_SECONDS_ARRAY, and the
        // label at the same index of Constants.TIME_ZONE_ARRAY is shown, so the two arrays must
        // stay index-aligned. An unknown offset shows "--", which also blocks the time zone
        // picker.
        val position = ValueHelper.findIndex(secondsArray, userInfoBean.timeZone)
        if (position >= 0) {
            tvTimeZone?.text = timezoneArray[position]
        } else {
            tvTimeZone?.text = "--"
        }
    }

    /**
     * Analytics session tracking: each onResume call here is paired with the onPause call below.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    /**
     * Holds the time zone table used by the picker and both save paths. The keys are offsets in
     * seconds; for example, -(4.5 * 3600).toInt() is -16200 for "-4:30", and the map's iteration
     * order is the picker's option order.
     */
    companion object {
        private const val TYPE_FROM_DEVICE = 0
        private const val TYPE_FROM_CLOUD = 1
        private const val TIME_OUT = 5000L

        // UTC offset in seconds to its display label
        private val TIME_ZONE_SECONDS_MAP = mapOf(
            -12 * 3600 to "-12:00",
            -11 * 3600 to "-11:00",
            -10 * 3600 to "-10:00",
            -9 * 3600 to "-9:00",
            -8 * 3600 to "-8:00",
            -7 * 3600 to "-7:00",
            -6 * 3600 to "-6:00",
            -5 * 3600 to "-5:00",
            -(4.5 * 3600).toInt() to "-4:30",
            -4 * 3600 to "-4:00",
            -(3.5 * 3600).toInt() to "-3:30",
            -3 * 3600 to "-3:00",
            -2 * 3600 to "-2:00",
            -1 * 3600 to "-1:00",
            0 * 3600 to "0:00",
            1 * 3600 to "+1:00",
            2 * 3600 to "+2:00",
            3 * 3600 to "+3:00",
            (3.5 * 3600).toInt() to "+3:30",
            4 * 3600 to "+4:00",
            (4.5 * 3600).toInt() to "+4:30",
            5 * 3600 to "+5:00",
            (5.5 * 3600).toInt() to "+5:30",
            (5.75 * 3600).toInt() to "+5:45",
            6 * 3600 to "+6:00",
            7 * 3600 to "+7:00",
            8 * 3600 to "+8:00",
            9 * 3600 to "+9:00",
            (9.5 * 3600).toInt() to "+9:30",
            10 * 3600 to "+10:00",
            11 * 3600 to "+11:00",
            12 * 3600 to "+12:00",
            13 * 3600 to "+13:00",
        )
    }


}
