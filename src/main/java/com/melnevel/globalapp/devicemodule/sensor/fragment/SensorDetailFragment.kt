/*
 * Shows and edits the settings of one sensor whose SensorDetailInfo arrives in the fragment
 * arguments. onCreateView builds the classic view and shows only the rows that fit the sensor
 * type: crank length for pedal power, wheel size for speed and LEV, and alert options for radar.
 * Values picked in the pickers or the Compose rows are packed into a sensor_data_message and
 * handed to the activity-scoped SensorViewModel through setSensor. The host activity must
 * implement OnListFragmentInteractionListener, which receives the back and ignore events. Power
 * calibration results come back through a callback on the current BLE manager, which closes the
 * progress dialog and opens a status dialog.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.Sensor.SENSOR_TYPE
import com.melnevel.blelib.bean.Sensor.sensor_data_message
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.bean.SensorNameInfo
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo
import com.melnevel.globalapp.devicemodule.sensor.model.SensorViewModel
import com.melnevel.globalapp.devicemodule.sensor.util.SensorUtil
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem
import com.melnevel.globalapp.uic.compose.localePlaceholder
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * 传感器详情界面
 */
class SensorDetailFragment : Fragment() {
    /**
     * Read from the arguments in onCreateView; when it stays null, the type-specific setup is
     * skipped, but the click handlers below still run and dereference it.
     */
    private var sensorDetailInfo: SensorDetailInfo? = null //传入的需要显示详情的数据
    /**
     * Built on first access by CrankLengthListProvider; the same list backs both the default-index
     * search and the picker options, so an index from one is valid in the other.
     */
    private val crankLengthList: List<Double> by lazy {
        CrankLengthListProvider()
    } //曲柄长度列表
    /**
     * Each value is sent unchanged through setWheelSize and shown with an "mm" suffix; the picker
     * index maps straight back to this list, so reordering it changes which value a saved index
     * means.
     */
    private val wheelSizeList = listOf(
        935,
        940,
        1020,
        1055,
        1185,
        1195,
        1245,
        1290,
        1300,
        1340,
        1350,
        1450,
        1460,
        1490,
        1515,
        1545,
        1565,
        1615,
        1753,
        1770,
        1785,
        1795,
        1890,
        1905,
        1913,
        1920,
        1925,
        1938,
        1944,
        1952,
        1953,
        1965,
        1970,
        2005,
        2010,
        2023,
        2050,
        2055,
        2068,
        2070,
        2079,
        2080,
        2083,
        2086,
        2090,
        2096,
        2100,
        2105,
        2125,
        2130,
        2136,
        2145,
        2146,
        2148,
        2155,
        2161,
        2168,
        2169,
        2170,
        2180,
        2200,
        2235,
        2242,
        2268,
        2281,
        2288,
        2298,
        2326,
        2340,
    ) //车轮周长列表

    /**
     * Not reset before each search in initCrankLengthPicker, so when the current value matches no
     * entry the picker opens on the index chosen last time, or 0 on first use.
     */
    private var selectCrankLengthIndex = 0 //选择的曲柄长度所在索引
    /**
     * Recomputed from sensorViewModel.wheelSize every time a wheel-size row is clicked, so it only
     * carries the preselection into the picker being built.
     */
    private var selectWheelSizeIndex = 0 //选择的车轮周长所在索引
    /**
     * Rebuilt on every click of the crank row, so the listener always captures the current view
     * and sensorDetailInfo.
     */
    private var pvCrankLength: OptionsPickerView<Double>? = null
    /**
     * Rebuilt on every click of a wheel-size row; both wheel-size rows in SpeedConfigurationView
     * write to this one field.
     */
    private var pvWheelSize: OptionsPickerView<Int>? = null

    /**
     * Set in initData and used as the outer key of allSensorNameMap, so names are grouped per user
     * before being keyed by sensor.
     */
    private var uidEncrypted: String = "" //加密后的uid
    private var userIdentity: UserIdentity? = null
    /**
     * Inflated once in initDialog; its buttons get fresh click listeners every time
     * showReconfirmDialog runs, replacing the earlier ones.
     */
    private var customIgnoreDevice: View? = null //忽略框布局
    private var dialogIgnoreDevice: MaterialDialog? = null //忽略弹窗
    private var listener: OnListFragmentInteractionListener? = null
    /**
     * Shown, and not cancelable, by showCalibrateProcessDialog; the calibration callback
     * registered in onCreateView dismisses it when a non-null value arrives.
     */
    internal var calibrateProcessDialog: MaterialDialog? = null
    /**
     * Only cleared in this class, in showCalibrateStatusDialog and onDestroy, so anything posted
     * to it stops once a result is shown or the fragment is destroyed.
     */
    internal var mHandler: Handler? = null
    /**
     * Taken from the activity's ViewModelProvider, so the fragment shares one SensorViewModel
     * instance with the activity and its other fragments.
     */
    internal lateinit var sensorViewModel: SensorViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come first because the calibration callback, the compatibility check and the
        // Compose views below all go through sensorViewModel.
        sensorViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory())[SensorViewModel::class.java]
        // initData fills uidEncrypted before the back handler can use it, and initDialog prepares
        // the ignore dialog that showReconfirmDialog shows later.
        initData()
        initDialog()


        val view = inflater.inflate(R.layout.fragment_sensor_detail, container, false)
        // Cast back from Serializable; it matches the key written by newInstance.
        sensorDetailInfo = if (arguments != null) {
            arguments!!.getSerializable(SENSOR_DETAIL_INFO_ARG) as SensorDetailInfo?
        } else {
            null
        }
        if (sensorDetailInfo != null) {
            view.findViewById<MediumBoldTextView>(R.id.tv_title).text =
                SensorUtil.getSensorTypeName(view.context, sensorDetailInfo!!.sensorType)
            // The rename row is shown only when the sensor already has a name; the field starts
            // with that name in gray.
            if (sensorDetailInfo!!.name.isNullOrEmpty()) {
                view.findViewById<LinearLayout>(R.id.llChangeName).visibility = View.GONE
            } else {
                view.findViewById<LinearLayout>(R.id.llChangeName).visibility = View.VISIBLE
                val etSensorName = view.findViewById<ClearableEditText>(R.id.et_sensor_name)
                etSensorName.setText(sensorDetailInfo!!.name)
                etSensorName.setTextColor(etSensorName.resources.getColor(R.color.data_field_color_gray))
            }

            //如果数据有曲柄长度才显示（这里只有功率表有），否则GONE，下面同理
            view.findViewById<LinearLayout>(R.id.ll_crank_length).visibility = if (sensorDetailInfo!!.sensorType == SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR) {
                View.VISIBLE
            } else {
                View.GONE
            }
            view.findViewById<TextView>(R.id.tv_crank_length_value).text = sensorDetailInfo!!.crankLength.toString()

            //要显示车轮尺寸按钮的类型（速度、LEV）
            view.findViewById<ComposeView>(R.id.ll_wheel_size).visibility =
                if (sensorDetailInfo!!.sensorType == SENSOR_TYPE.enum_SENSOR_TYPE_SPD || sensorDetailInfo!!.sensorType == SENSOR_TYPE.enum_SENSOR_TYPE_LEV)
                    View.VISIBLE
                else View.GONE
            //车轮尺寸设置布局，LEV才显示自动检测轮径
            val info = sensorDetailInfo!!
            view.findViewById<ComposeView>(R.id.ll_wheel_size).setContent {
                // Only LEV gets the automatic wheel-size toggle; for speed sensors the wheel-size
                // row is always visible.
                val lev = info.sensorType == SENSOR_TYPE.enum_SENSOR_TYPE_LEV
                SpeedConfigurationView(lev)
            }
            //雷达类型才显示雷达设置布局
            view.findViewById<ComposeView>(R.id.radarComposeView).visibility =
                if (sensorDetailInfo!!.sensorType == SENSOR_TYPE.enum_SENSOR_TYPE_RADAR)
                    View.VISIBLE
                else View.GONE
            //要显示设置雷达的布局
            view.findViewById<ComposeView>(R.id.radarComposeView).setContent {
                RadarConfigurationView()
            }
        }


        //返回按钮
        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {

            //获取输入框内容，如果不为空，则保存在内存中
            val etSensorName = view.findViewById<ClearableEditText>(R.id.et_sensor_name)
            // The name is only written back when the back button is pressed; leaving another way
            // discards the edit.
            val name = etSensorName?.text!!.toString()
            if (name.isNotEmpty()) {
                // Three cases: no name info at all creates both map levels; name info without an
                // entry for this user adds that user's map; otherwise only this sensor's key is
                // set or replaced. Each branch ends by assigning a SensorNameInfo back to
                // userIdentity.sensorNameInfo instead of only changing the map in place.
                if (userIdentity?.sensorNameInfo == null) {
                    val map = mutableMapOf(sensorDetailInfo!!.key to name.trim())
                    val allSensorNameMap = mutableMapOf<String, MutableMap<String, String>?>(uidEncrypted to map)
                    userIdentity?.sensorNameInfo = SensorNameInfo(allSensorNameMap)
                } else if (userIdentity?.sensorNameInfo?.allSensorNameMap!![uidEncrypted] == null) {
                    val map = mutableMapOf(sensorDetailInfo!!.key to name.trim())
                    userIdentity?.sensorNameInfo?.allSensorNameMap!![uidEncrypted] = map
                    userIdentity?.sensorNameInfo = SensorNameInfo(userIdentity?.sensorNameInfo?.allSensorNameMap!!)
                } else {
                    userIdentity?.sensorNameInfo?.allSensorNameMap!![uidEncrypted]!![sensorDetailInfo!!.key] = name.trim()
                    userIdentity?.sensorNameInfo = SensorNameInfo(userIdentity?.sensorNameInfo?.allSensorNameMap!!)
                }
            }

            // Called whether or not a name was saved, so the host activity always handles
            // navigation.
            listener?.onBackClicked()
        }


        //点击曲柄长度的item
        val rlCrankLength = view.findViewById<RelativeLayout>(R.id.rl_crank_length)
        rlCrankLength.setOnClickListener {
            // Crank length can only be sent to a connected sensor; when sensorDetailInfo is null
            // the check is skipped and the picker still opens.
            if (sensorDetailInfo != null && !sensorDetailInfo!!.isConnected) {
                ToastUtil.show(requireContext(), R.string.connect_the_sensor_first)
                return@setOnClickListener
            }
            // The current value is read from the label, not from sensorDetailInfo, so after a pick
            // the next opening preselects the newly chosen length.
            val crankLengthValue = view.findViewById<TextView>(R.id.tv_crank_length_value).text.toString().toDouble()
            initCrankLengthPicker(crankLengthValue, view)
            pvCrankLength?.show()
        }


        // Registered on the BLE manager current at view creation; if currBleManagerHandler or its
        // manager is null, no callback is set and calibration results are not shown.
        sensorViewModel.currBleManagerHandler?.manager?.setOnSensorPowerCalibrationValue { value: Int? ->
            if (value != null) {
                // The progress dialog is closed first so the status dialog never opens under it.
                calibrateProcessDialog?.let {
                    if(it.isShowing){
                        it.dismiss()
                    }
                }
                // 0xFFFF is the failure marker; any other value, 0 included, counts as success and
                // is shown in the status dialog.
                if (value != 0xFFFF) {
                    //校准成功
                    showCalibrateStatusDialog(true,value)
                } else {
                    //校准失败
                    LogUtils.e("校准失败111")
                    showCalibrateStatusDialog(false)
                }
            }
        }
        val rlPwrCalibration = view.findViewById<RelativeLayout>(R.id.rlPwrCalibration)
        var cadenceVisibility = View.GONE
        // If currBleManagerHandler is null, the !! assertion throws and the empty catch keeps the
        // calibration row hidden.
        try {
            cadenceVisibility =  if (!compatible(DeviceInformation.FunctionType.POWER_CALIBRATION,sensorViewModel.currBleManagerHandler!!))
                View.GONE else View.VISIBLE
        }catch (e:Exception){

        }
        rlPwrCalibration.visibility = cadenceVisibility
        rlPwrCalibration.setOnClickListener {
            if (sensorDetailInfo != null && !sensorDetailInfo!!.isConnected) {
                ToastUtil.show(requireContext(), R.string.connect_the_sensor_first)
                return@setOnClickListener
            }
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                // A PowerCalibrationStarter is built for this fragment and invoked with the
                // launched coroutine's scope.
                PowerCalibrationStarter(this@SensorDetailFragment)(this)
            }
        }

        //删除
        val rlDel = view.findViewById<RelativeLayout>(R.id.rl_del)
        // Nothing is removed here; the confirm dialog decides whether the ignore callback runs.
        rlDel.setOnClickListener { showReconfirmDialog() }
        return view
    }

    private fun initData() {
        // A new UserIdentity is created on every onCreateView, so the name map is read fresh each
        // time the view is built.
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
    }


    private fun initDialog() {
        //忽略Dialog
        dialogIgnoreDevice = MaterialDialog(requireContext()).customView(R.layout.dialog_ignore_device).cancelable(true)
        // The custom view is kept so showReconfirmDialog can attach button listeners without
        // inflating again.
        customIgnoreDevice = dialogIgnoreDevice!!.getCustomView()
    }


    //忽略再确认Dialog
    private fun showReconfirmDialog() {
        // Both buttons dismiss only if the dialog is still showing, so a second tap after
        // dismissal does not fail.
        if (customIgnoreDevice != null) {
            customIgnoreDevice?.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                if (dialogIgnoreDevice!!.isShowing) {
                    dialogIgnoreDevice!!.dismiss()
                }
            }
        }
        if (customIgnoreDevice != null) {
            customIgnoreDevice?.findViewById<Button>(R.id.btn_ignore)?.setOnClickListener {
                if (dialogIgnoreDevice!!.isShowing) {
                    dialogIgnoreDevice!!.dismiss()
                }
                // The ignore event is sent before onBackClicked, so the activity learns which
                // sensor to ignore before it navigates away.
                listener?.onIgnoreSensorDevice(sensorDetailInfo!!)
                listener?.onBackClicked()
            }
        }
        dialogIgnoreDevice?.show()
    }

    /**
     * 弹出校准状态框
     * @param value 校准值
     */
    internal fun showCalibrateStatusDialog(isSuccess: Boolean, value:Int?=null) {
        // A new dialog is built for each result, so a success and a failure shown one after the
        // other do not share state.
        val dialog = MaterialDialog(requireContext()).customView(R.layout.dialog_calibration_success).cancelable(true)
        val view = dialog.getCustomView()
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val tvValue: TextView = view.findViewById(R.id.tvValue)
        val tvConfirm: TextView? = view.findViewById(R.id.tvConfirm)
        if (isSuccess) {
            tvStatus.text = getString(R.string.calibration_succeeded)
            tvValue.visibility = View.VISIBLE
            // On success a null value leaves the label empty; the calibration callback always
            // passes the received value.
            tvValue.text = value?.toString()
        } else {
            tvStatus.text = getString(R.string.calibration_failed)
            tvValue.visibility = View.GONE
        }
        tvConfirm?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // Pending work on mHandler is cleared once a result is on screen, so nothing queued there
        // runs after the status dialog.
        removeHandlerCallback()
    }
    /**
     * 显示校准进度框
     */
    internal fun showCalibrateProcessDialog() {
        // Not cancelable, so only a calibration result, which dismisses it in the callback, closes
        // it; a new dialog replaces the field each time.
        calibrateProcessDialog = MaterialDialog(requireContext()).customView(R.layout.dialog_calibration_process).cancelable(false)

        calibrateProcessDialog?.show()
    }


    /**
     * 显示曲柄长度选择器
     *
     * @param value 当前曲柄长度
     * @param view 依赖view(主要为了修改tv_crank_length_value的值)
     */
    private fun initCrankLengthPicker(value: Double, view: View) {
        //1、那个值等于当前传入的值，则该索引为默认选中对象
        for (i in crankLengthList.indices) {
            // Exact Double equality is used, so the label text must parse to exactly a list value
            // to be preselected; for example, "172.5" only matches an entry of 172.5.
            if (value == crankLengthList[i]) {
                selectCrankLengthIndex = i
                break
            }
        }

        // The submit listener updates the label first, then sends the length; both use the same
        // picked entry.
        pvCrankLength = OptionsPickerBuilder(context,
            OnOptionsSelectListener { option1, _, _, _ ->
                val crankLength = crankLengthList[option1]
                view.findViewById<TextView>(R.id.tv_crank_length_value).text = crankLength.toString()

                //把曲柄长度数值放大10给BLE
                val sensor = sensor_data_message.newBuilder().setSensorType(sensorDetailInfo?.sensorType)
                    .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
                    .setSensorKey(sensorDetailInfo?.key)
                    .setCrankLength((crankLength * 10).toInt())
                    .build()
                sensorViewModel.setSensor(sensor)
            })
            .setOptionsSelectChangeListener { option1: Int, option2: Int, options3: Int ->
            }
            .setTitleText(getString(R.string.crank_length))
            .setTitleColor(resources.getColor(R.color.data_field_color_black))
            .setTitleSize(18)
            .setSubmitText(getString(R.string.ok))
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .setCancelText(getString(R.string.cancel))
            .setCancelColor(resources.getColor(R.color.bottom_dialog_cancel_button_color))
            .build()
        // Options must be set before setSelectOptions, otherwise the preselected index has no list
        // to point into.
        pvCrankLength!!.setPicker(crankLengthList)

        //4,设置默认选中的对象
        pvCrankLength!!.setSelectOptions(selectCrankLengthIndex)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; any other host fails fast here, before the view is
        // created.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Clears the saved sensor list in the shared view model, so whatever screen comes next
        // starts without the list saved earlier.
        sensorViewModel.sensorBeanListSaved.value?.clear()
    }

    @Composable
    fun SpeedConfigurationView(isShowAutoDetect: Boolean) {
        QiWuTheme {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Remembered per composition and seeded from sensorDetailInfo, with 0 meaning
                // automatic detection is off; later changes live only here and in the messages
                // sent.
                var autoWheelSize by remember { mutableStateOf(sensorDetailInfo?.isAutoWheelSize ?: 0) }

                //把自动检测轮径开关和车轮周长发给传感器
                fun setSensor() {
                    val sensor = sensor_data_message.newBuilder().setSensorType(sensorDetailInfo?.sensorType)
                        .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
                        .setSensorKey(sensorDetailInfo?.key)
                        .setAutoWheelSize(autoWheelSize)
                        .setWheelSize(sensorViewModel.wheelSize)
                        .build()
                    sensorViewModel.setSensor(sensor)
                }

                // Runs once on first composition and again whenever a recomposition sees a
                // different sensorViewModel.wheelSize, so the current pair is sent even without
                // user input.
                LaunchedEffect(sensorViewModel.wheelSize) {
                    setSensor()
                }
                if (isShowAutoDetect) {
                    ToggleableItem(
                        Modifier.fillMaxWidth(),
                        getString(R.string.auto_check_wheel_diameter),
                        autoWheelSize == 1,
                        true
                    ) {
                        // Flips between 0 and 1 and sends the new flag at once; turning detection
                        // on also hides the manual wheel-size row below.
                        autoWheelSize = if (autoWheelSize == 1) 0 else 1
                        setSensor()
                    }
                    // The manual row exists only while autoWheelSize is 0, so a manual size cannot
                    // be picked while automatic detection is on.
                    autoWheelSize.takeIf { it == 0 }?.let {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .background(Color.White)
                                .padding(horizontal = 16.dp)
                                .clickable {
                                    //选择车轮周长
                                    selectWheelSizeIndex = wheelSizeList.indexOf(sensorViewModel.wheelSize).coerceAtLeast(0)
                                    pvWheelSize = OptionsPickerBuilder(context,
                                        OnOptionsSelectListener { option1, _, _, _ ->
                                            val sensor = sensor_data_message.newBuilder().setSensorType(sensorDetailInfo?.sensorType)
                                                .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
                                                .setSensorKey(sensorDetailInfo?.key)
                                                .setWheelSize(wheelSizeList[option1])
                                                .build()
                                            sensorViewModel.setSensor(sensor)
                                        })
                                        .setTitleText(getString(R.string.wheel_diameter))
                                        .build()
                                    pvWheelSize!!.setPicker(wheelSizeList)
                                    pvWheelSize!!.setSelectOptions(selectWheelSizeIndex)
                                    pvWheelSize!!.show()
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val unit = "mm"
                            Text(
                                text = getString(R.string.wheel_diameter),
                                modifier = Modifier.placeholder(
                                    visible = localePlaceholder.current,
                                    highlight = PlaceholderHighlight.shimmer()
                                )

                            )
                            // While localePlaceholder is true the label shimmers and the value
                            // with its arrow is left out.
                            if (!localePlaceholder.current) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Shows the view model's value with the unit appended, for
                                    // example 2096 becomes "2096mm".
                                    Text(
                                        text = "${sensorViewModel.wheelSize}$unit",
                                        color = Color(0xFF494A4E),
                                    )
                                    Image(
                                        painter = painterResource(id = R.mipmap.icon_arrow_right),
                                        contentDescription = ""
                                    )
                                }
                            }
                        }
                    }
                } else
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color.White)
                            .padding(horizontal = 16.dp)
                            .clickable {
                                //选择车轮周长
                                selectWheelSizeIndex = wheelSizeList.indexOf(sensorViewModel.wheelSize).coerceAtLeast(0)
                                pvWheelSize = OptionsPickerBuilder(context,
                                    OnOptionsSelectListener { option1, _, _, _ ->
                                        val sensor = sensor_data_message.newBuilder().setSensorType(sensorDetailInfo?.sensorType)
                                            .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
                                            .setSensorKey(sensorDetailInfo?.key)
                                            .setWheelSize(wheelSizeList[option1])
                                            .build()
                                        sensorViewModel.setSensor(sensor)
                                    })
                                    .setTitleText(getString(R.string.wheel_diameter))
                                    .build()
                                pvWheelSize!!.setPicker(wheelSizeList)
                                pvWheelSize!!.setSelectOptions(selectWheelSizeIndex)
                                pvWheelSize!!.show()
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val unit = "mm"
                        Text(
                            text = getString(R.string.wheel_diameter),
                            modifier = Modifier.placeholder(
                                visible = localePlaceholder.current,
                                highlight = PlaceholderHighlight.shimmer()
                            )

                        )
                        if (!localePlaceholder.current) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = "${sensorViewModel.wheelSize}$unit",
                                    color = Color(0xFF494A4E),
                                )
                                Image(
                                    painter = painterResource(id = R.mipmap.icon_arrow_right),
                                    contentDescription = ""
                                )
                            }
                        }
                    }

            }
        }
    }

    @Composable
    fun RadarConfigurationView() {
        QiWuTheme {
            Column(modifier = Modifier.fillMaxWidth()) {
                var alertBarSide by remember {
                    mutableStateOf(
                        when (sensorDetailInfo?.radarMessage?.alertBarSide ?: 0) {
                            0 -> getString(R.string.left_side)
                            1 -> getString(R.string.right_side)
                            else -> ""
                        }
                    )
                }
                // 1 means the alert sound is on; a missing radar message defaults to 0.
                var alertSound by remember { mutableStateOf(sensorDetailInfo?.radarMessage?.alertSoundOpen ?: 0) }

                //把警示条位置和提示音开关发给雷达
                fun setSensor() {
                    val sensor = sensor_data_message.newBuilder().setSensorType(sensorDetailInfo?.sensorType)
                        .setSensorRadioType(sensorDetailInfo?.sensorRadioType)
                        .setSensorKey(sensorDetailInfo?.key)
                        .setRadarSensorSetMsg(
                            Sensor.radar_sensor_set_message.newBuilder()
                                .setAlertBarSide(if (alertBarSide == getString(R.string.left_side)) 0 else 1)
                                .setAlertSoundOpen(alertSound)
                                .build()
                        )
                        .build()
                    sensorViewModel.setSensor(sensor)
                }

                StringTitleColumn(stringResource(R.string.traffic_warning_strip)) {
                    // The loop builds one row per label; comparing labels decides which radio
                    // button is selected.
                    for (side in arrayOf(getString(R.string.left_side), getString(R.string.right_side))) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .background(Color.White)
                                .padding(horizontal = 16.dp)
                                .clickable {
                                    // State is set before setSensor so the message carries the
                                    // newly chosen side.
                                    alertBarSide = side
                                    setSensor()
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = side)
                            // A null onClick lets the whole row's click handle selection, so
                            // tapping the row or the button acts the same.
                            RadioButton(selected = alertBarSide == side, onClick = null)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                ToggleableItem(
                    Modifier.fillMaxWidth(),
                    getString(R.string.sound),
                    alertSound == 1,
                    true
                ) {
                    // Flips between 0 and 1 and sends it together with the current side in one
                    // message.
                    alertSound = if (alertSound == 1) 0 else 1
                    setSensor()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears anything still queued on mHandler so it does not run after the fragment is gone.
        removeHandlerCallback()
    }

    private fun removeHandlerCallback(){
        mHandler?.removeCallbacksAndMessages(null)
    }

    companion object {
        const val TAG = "SensorDetailFragment"
        private const val SENSOR_DETAIL_INFO_ARG = "SENSOR_DETAIL_INFO_ARG"
        /**
         * The info is stored as Serializable under the key onCreateView reads, so the fragment can
         * be recreated from its arguments.
         */
        fun newInstance(sensorDetailInfo: SensorDetailInfo): SensorDetailFragment {
            val fragment = SensorDetailFragment()
            val args = Bundle()
            args.putSerializable(SENSOR_DETAIL_INFO_ARG, sensorDetailInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
