/*
 * Shows the workout settings screen. It inflates a data-bound layout tied to the host activity's
 * UserInformationViewModel, requests the user's information, and uses an observer on userInfoBean
 * to show the monthly distance target in the unit chosen in the system settings. Taps on the zone
 * rows and the back button go to the host through UserInfoInterface. The target row opens a dialog
 * that converts the typed distance back into the value kept in userInfoBean. init() must run
 * before initData() and before any distance is formatted, because the unit fields it sets decide
 * both the display format and the height and weight ranges. The picker and nickname builders edit
 * the shared userInfoBean value and republish it with postValue, so bound views and the observer
 * refresh.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.InLineEditDialog
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.WorkoutSettingFragmentBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.round

/**
 * Fragment that the host activity creates through newInstance; the host must be a
 * WorkoutSettingActivity that also implements UserInfoInterface, or attaching or inflating fails.
 */
class WorkoutSettingFragment : Fragment() {
    /**
     * Binding assigned in onCreateView; every view access after that goes through it, so nothing
     * may touch it before onCreateView has run.
     */
    private lateinit var userInformationEditFragmentBinding: WorkoutSettingFragmentBinding
    private var fileAvatar: File? = null
    private var currentDate: String = ""

    /**
     * Shared with the host activity through initViewModel(), so edits to userInfoBean made here
     * are the same object the activity holds.
     */
    lateinit var userInformationViewModel: UserInformationViewModel
    /**
     * Host callbacks for navigation and the back button; set in onAttach, which throws instead of
     * leaving it null.
     */
    private var listener: UserInfoInterface? = null
    /**
     * The three unit fields start as Metric and keep that value unless init() finds a system
     * setting that says otherwise.
     */
    private var unitTypeHeight = UnitType.Metric
    private var unitTypeWeight = UnitType.Metric
    private var unitTypeLength = UnitType.Metric
    /**
     * Set once the target dialog has been auto-opened, so later emissions of userInfoBean (each
     * postValue re-runs the observer) do not open it again.
     */
    private var flag: Boolean = false
    /**
     * 省数据集
     */
    private var provinceList = ArrayList<ProvinceBean>()

    /**
     * 市数据集
     */
    private var cityList = ArrayList<ArrayList<String>>()
    /**
     * Filled in initData with the male label first, so picker index 0 means male and index 1 means
     * female.
     */
    private var genderList = ArrayList<String>()
    /**
     * Holds whole values already converted to the current height unit; the height picker shows its
     * entries and searches it for the user's current height.
     */
    private var heightList = ArrayList<Int?>()
    private var weightList = ArrayList<Int?>()
    /**
     * Entries 100 to 500 inclusive, 401 values, so index i stands for FTP 100 + i.
     */
    private var powerFtpList = ArrayList<Int?>()
    /**
     * Entries 2 to 150 inclusive, 149 values.
     */
    private var maximumOxygenUptakeList = ArrayList<Int?>()

    private var selectProvinceIndex = 0
    private var selectCityIndex = 0
    /**
     * The selection index fields stay at their last value (0 at first) when the matching search in
     * a picker builder finds no entry.
     */
    private var selectHeightIndex = 0
    private var selectWeightIndex = 0
    private var selectPowerFtpIndex = 0
    private var pvCity: OptionsPickerView<Any>? = null
    private var lineEditDialog: InLineEditDialog? = null
    private var pvGender: OptionsPickerView<Any>? = null

    /**
     * 生日时间控件
     */
    private var pvBirthday: TimePickerView? = null
    private var pvHeight: OptionsPickerView<Any>? = null
    private var pvWeight: OptionsPickerView<Any>? = null
    private var pvPowerFtp: OptionsPickerView<Any>? = null

    private var userIdentity: UserIdentity? = null

    /**
     * Read from the fragment arguments in onCreate; when true, the observer opens the target
     * dialog as soon as user info first arrives.
     */
    private var isEditMonthlyCyclingTarget =false

    /**
     * Fails fast with a RuntimeException when the host cannot receive the navigation callbacks,
     * instead of letting the clicks do nothing without notice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    /**
     * Reading the flag from arguments rather than a constructor parameter lets it survive when the
     * framework recreates the fragment, since arguments are restored with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEditMonthlyCyclingTarget = it.getBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET, false)
        }
        currentDate = DateUtils.dateOfYearMonth
    }

     /**
      * The cast to WorkoutSettingActivity throws ClassCastException under any other host; the view
      * model is bound to the layout with this fragment as lifecycle owner so LiveData expressions
      * in the layout update.
      */
     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        userInformationEditFragmentBinding =
            WorkoutSettingFragmentBinding.inflate(inflater, container, false)
        userInformationViewModel = (activity as WorkoutSettingActivity).initViewModel()
        userInformationEditFragmentBinding.userModel = userInformationViewModel
        userInformationEditFragmentBinding.lifecycleOwner = this
        return userInformationEditFragmentBinding.root
    }

    /**
     * Order matters here: init() settles the unit types before initData() builds unit-dependent
     * ranges and before the observer formats the target distance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initData()
        userInformationEditFragmentBinding.include.tvTitle!!.text = getString(R.string.workout_settings)


       // The four zone rows only forward to the host; each zone screen is opened by the host, not
       // by this fragment.
       userInformationEditFragmentBinding.rlHrZoneSetting.setOnClickListener {
            listener?.jumpToHrZoneFragment()
        }
       userInformationEditFragmentBinding.rlPwrZoneSetting.setOnClickListener {
            listener?.jumpToPwrZoneFragment()
        }
        userInformationEditFragmentBinding.rlSpeedZoneSetting.setOnClickListener {
            listener?.jumpToSpeedZoneFragment()
        }
        userInformationEditFragmentBinding.rlCadZoneSetting.setOnClickListener {
            listener?.jumpToCadZoneFragment()
        }
        userInformationEditFragmentBinding.rlWorkoutTarget.setOnClickListener {
            showCyclingTargetSettingDialog()
        }

        userInformationEditFragmentBinding.include.rlFunction!!.visibility = View.GONE
        userInformationEditFragmentBinding.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        userInformationViewModel.onNetworkFail = {

        }
        // The request is made before the observer is registered, but LiveData still delivers the
        // latest value to the new observer, so a fast response is not lost.
        userInformationViewModel.requestUserInformation()
        // Registered with viewLifecycleOwner so the observer is removed with the view and does not
        // touch a destroyed binding.
        userInformationViewModel.userInfoBean.observe(viewLifecycleOwner
        ) { userInfoBean ->
            if (userInfoBean != null) {
                // monthAims is multiplied by 1000 before formatting, so the converter receives
                // metres; for example monthAims 12.5 is passed as 12500.0. The unit label is
                // requested separately with 0.0 and appended to the number.
                userInformationEditFragmentBinding.tvWorkoutTarget.setText(ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(userInfoBean.monthAims * 1000,
                    unitTypeLength
                ) + ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength))
                Log.e("UserInfoEditFragment", "isEditMonthlyCyclingTarget = $isEditMonthlyCyclingTarget")
                // Opens the dialog only on the first non-null emission when the fragment was
                // created with the edit flag.
                if (isEditMonthlyCyclingTarget && !flag) {
                    showCyclingTargetSettingDialog()
                    flag = true
                }
            }
        }
    }

    /**
     * Offers two sources for a new avatar: the avatar library, handled by the host, or a picture
     * from the album that is uploaded and then saved through the view model.
     */
    private fun showModifyAvatarDialog() {
        val dialog = Dialog(
            requireContext(),
            R.style.loadingDialog
        )
        val view = layoutInflater.inflate(
            R.layout.modify_avatar_layout,
            null,
            false
        )
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val tvAvatarLibrary =
            view.findViewById<TextView>(R.id.tvAvatarLibrary)
        // Dismisses the dialog first so it does not stay on screen behind the library activity.
        tvAvatarLibrary.setOnClickListener {
            dialog.dismiss()
            listener?.onJumpToAvatarLibraryActivity()
        }
        val tvAlbum = view.findViewById<TextView>(R.id.tvAlbum)
        // Only the first selected item is used, and its compressPath is what gets uploaded.
        tvAlbum.setOnClickListener {
            dialog.dismiss()
            CommonUtils.chooseImage(requireContext(),
                null,
                this@WorkoutSettingFragment,
                1,
                null,
                object : CommonUtils.OnImageSelectListener {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        if (result.size > 0) {
                            val localMedia = result[0]
                            // Upload callbacks arrive from OssUtil. On success, the returned
                            // objectName is sent to editAvatar, which supplies the new avatar
                            // value.
                            OssUtil.uploadFile(
                                localMedia.compressPath,
                                null, object : OssUtil.OnUploadListener {
                                    override fun onUploadSuccess(
                                        objectName: String
                                    ) {
                                        // lifecycleScope is cancelled when the fragment is
                                        // destroyed, so the suspend call does not resume into a
                                        // dead fragment; it also runs on the main thread by
                                        // default.
                                        lifecycleScope.launch {
                                            val response =
                                                userInformationViewModel.editAvatar(0, objectName)
                                            // Any null response or non-zero code is handled as a
                                            // failure and shows the time-out message.
                                            if (response != null && response.code == 0) {
                                                // isAdded is checked because requireContext and
                                                // getString throw once the fragment is detached,
                                                // which can happen while the request is in flight.
                                                if (isAdded) {
                                                    val avatar = response.data
                                                    userInformationViewModel.userInfoBean.value?.avatar = avatar
                                                    // The avatar is changed in place on the current
                                                    // value and then reposted, so observers see the
                                                    // change without a new bean being built.
                                                    userInformationViewModel.userInfoBean.postValue(
                                                        userInformationViewModel.userInfoBean.value
                                                    )
                                                    // Broadcasts the new avatar string on the default
                                                    // EventBus so other subscribers can update too.
                                                    EventBus.getDefault().post(avatar)
                                                    withContext(Dispatchers.Main) {
                                                        Toast.makeText(
                                                            requireContext(),
                                                            getString(R.string.update_avatar_success),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                }
                                            } else {
                                                withContext(Dispatchers.Main) {
                                                    if (isAdded) {
                                                        Toast.makeText(
                                                            requireContext(),
                                                            getString(R.string.request_time_out),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    override fun onUploadFailure(
                                        errorType: OssUtil.ErrorType,
                                        errorCode: Int,
                                        errorMsg: String,
                                        objectName: String
                                    ) {
                                        // Upload failure shows the same time-out message as a
                                        // rejected save, guarded by isAdded for the same reason.
                                        if (isAdded) {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.request_time_out),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            )
                        }
                    }

                    override fun onCancel() {}
                }
            )
        }
        // The dialog was just created, so isShowing is false here and show() always runs.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Shows the monthly distance target editor. It pre-fills the current target in the display
     * unit, and on OK converts the entry back to metric, rounds it to two decimals and stores it
     * in monthAims. The outer try turns any failure while building the dialog into a network-error
     * toast; for example, an absent userInfoBean value makes the `!!` below throw.
     */
    private fun showCyclingTargetSettingDialog() {
        try {
            val dialog = Dialog(
                requireContext(),
                R.style.showSoftInputDialogStyle
            )
            val inflater = layoutInflater
            val view = inflater.inflate(
                R.layout.cycling_goal_setting_layout,
                null,
                false
            )
            dialog.setContentView(view)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            // Labels the dialog with the current year and a zero-padded month, so month 3 shows as
            // 03.
            val tvDate = view.findViewById<TextView>(R.id.tv_date)
            val year = DateUtils.year
            val month = String.format("%02d", DateUtils.month)
            tvDate.text = "$year.$month"
            // The OK button is enabled only while the value passed to this listener is greater
            // than zero.
            view.findViewById<ClearableEditText>(R.id.et_goal).setOnTextChangedListener { s ->
                view.findViewById<View>(R.id.btn_ok).isEnabled = s > 0
            }
            // Pre-fill uses the same metres conversion as the observer (monthAims * 1000), so the
            // field matches the row text.
            val etGoal: ClearableEditText = view.findViewById(R.id.et_goal)
            etGoal.setText(
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                    userInformationViewModel.userInfoBean.value!!.monthAims * 1000,
                    unitTypeLength
                )
            )
            // Opens the keyboard on the goal field right away; it is hidden again only on a
            // successful OK.
            SoftKeyboardUtil.showSoftInputFromWindow(requireActivity(), etGoal)
            view.findViewById<TextView>(R.id.tv_unit).text =
                ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
            // Parsing errors such as an empty or non-numeric entry throw NumberFormatException,
            // are caught below, and show the same message as a non-positive value.
            view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                try {
                    var value = view.findViewById<ClearableEditText>(R.id.et_goal).text.toString()
                    if (value.toDouble() > 0.0) {
                        if (userInformationViewModel.userInfoBean.value != null) {
                            value = String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                ValueUnitConverter.setDistanceKmInMetric(value.toDouble(), unitTypeLength)
                            ).toDouble().toString()
                            userInformationViewModel.userInfoBean.value!!.monthAims = value.toDouble()
                        }
                        // Only the local row text and the bean field are updated here; the bean is
                        // not reposted, so the observer does not run again.
                        userInformationEditFragmentBinding.tvWorkoutTarget.text =
                            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                userInformationViewModel.userInfoBean.value!!.monthAims * 1000,
                                unitTypeLength
                            ) +
                                    view.findViewById<TextView>(R.id.tv_unit).text
                        dialog.dismiss()
                        SoftKeyboardUtil.hideSoftKeyboard(
                            requireContext(),
                            view.findViewById(R.id.et_goal)
                        )
                    } else {
                        ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                }
            }
            // The dialog is new, so this check always passes and show() runs.
            if (!dialog.isShowing) {
                dialog.show()
            }
        } catch (e: Exception) {
            // Reached when building the dialog fails, for example when no user info has been
            // loaded yet.
            ToastUtil.show(requireContext(), R.string.netwo_err)
            e.printStackTrace()
        }
    }

    /**
     * Turns the stored system setting into the three unit types: 0 means all metric, 1 means all
     * Statute, and 2 means each of height, weight and length follows its own flag, where 0 is
     * metric and anything else is Statute.
     */
    private fun init() {
        userIdentity = UserIdentity()
        // A null setting, or a unitMetric outside 0 to 2, leaves all three units at Metric.
        val sysSettingVer2 = userIdentity!!.getSysSettingVer2()
        if (sysSettingVer2 != null) {
            if (sysSettingVer2.unitMetric == 0) {
                unitTypeHeight = UnitType.Metric
                unitTypeWeight = UnitType.Metric
                unitTypeLength = UnitType.Metric
            } else if (sysSettingVer2.unitMetric == 1) {
                unitTypeHeight = UnitType.Statute
                unitTypeWeight = UnitType.Statute
                unitTypeLength = UnitType.Statute
            } else if (sysSettingVer2.unitMetric == 2) {
                unitTypeHeight =
                    if (sysSettingVer2.unitHeight == 0) UnitType.Metric else UnitType.Statute
                unitTypeWeight =
                    if (sysSettingVer2.unitWeight == 0) UnitType.Metric else UnitType.Statute
                unitTypeLength =
                    if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
            }
        }
    }

    /**
     * Builds the picker data sets. It must run after init() because the height and weight bounds
     * are converted with the unit types chosen there.
     */
    private fun initData() {
        // The cast assumes the cache returns an ArrayList; another list type would throw
        // ClassCastException here.
        provinceList = CacheManager.getInstance().provinceBeanList as ArrayList<ProvinceBean>
        // cityList is built in the same order as provinceList, so cityList[i] holds the city names
        // of provinceList[i] and a picker's second index points at the same city in both.
        for (bean in provinceList) {
            val cityBeans = bean.cities
            val cityBeanArra = ArrayList<String>()
            for (bt in cityBeans) {
                cityBeanArra.add(bt.cityName)
            }
            cityList.add(cityBeanArra)
        }
        //性别
        genderList.add(getString(R.string.male))
        // The order here fixes the index meaning used by the gender picker: 0 is male, 1 is
        // female.
        genderList.add(getString(R.string.female))
        // The bounds 120.0 and 250.0 are converted to the height unit and rounded to whole
        // numbers, and every integer between them becomes one picker entry.
        val startHeightV2 =
            round(ValueUnitConverter.getHeight(120.0, unitTypeHeight)).toInt()
        val endHeightV2 =
            round(ValueUnitConverter.getHeight(250.0, unitTypeHeight)).toInt()
        // An inverted range after conversion leaves the list empty instead of iterating, and the
        // picker builders skip their search for an empty list.
        if (startHeightV2 <= endHeightV2) {
            for (i in startHeightV2..endHeightV2) {
                heightList.add(i)
            }
        }
        val startWeight =
            round(ValueUnitConverter.getWeight(30.0, unitTypeWeight)).toInt()
        val endWeight =
            round(ValueUnitConverter.getWeight(200.0, unitTypeWeight)).toInt()
        if (startWeight <= endWeight) {
            for (j in startWeight..endWeight) {
                weightList.add(j)
            }
        }
        // The FTP and uptake ranges are fixed and do not depend on the unit settings.
        for (k in 100..500) {
            powerFtpList.add(k)
        }
        for (m in 2..150) {
            maximumOxygenUptakeList.add(m)
        }
    }

    /**
     * 省份城市选择器初始化和事件监听
     */
    private fun initCityPicker(selectProvinceIndex: Int, selectCityIndex: Int) {
        // Builds a two-level province and city picker. On submit, the chosen province name, city
        // name and city id are written to the bean and the bean is reposted; options1 indexes
        // provinceList and options2 that province's cities.
        pvCity = OptionsPickerBuilder(
            context
        ) { options1, options2, options3, v ->
            val provinceBean = provinceList[options1]
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!
                    .parentAreaName = provinceBean.provinceName
            }
            val cityBean = provinceBean.cities[options2]
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!
                    .areaName = cityBean.cityName
            }
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!.areaId = cityBean.cityId
            }
            // Reposted even when the value is null, so observers always receive a fresh emission
            // after a submit.
            userInformationViewModel.userInfoBean!!.postValue(userInformationViewModel.userInfoBean!!.value)
        }
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .setTitleText(getString(R.string.city))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK) //取消按钮颜色
            .setSubmitColor(
                requireContext().resources
                    .getColor(R.color.colorPrimary)
            )
            .setContentTextSize(16)
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(selectProvinceIndex, selectCityIndex)
            .setBgColor(Color.WHITE)
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.ok))
            .setTextColorCenter(Color.BLACK)
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false)
            .setLabels("", "", "")
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2f)
            .build()
        pvCity!!.setPicker(provinceList, cityList)
    }

    /**
     * 性别控件初始化和事件监听
     */
    private fun initGenderPicker() {
        // Refuses to build when no user info is loaded, showing the network-error toast instead.
        if (userInformationViewModel.userInfoBean!!.value == null) {
            ToastUtil.show(requireContext(), R.string.netwo_err)
            return
        }
        // Maps the chosen label back to the stored code by comparing it with the male string: male
        // stores 1, anything else stores 0.
        pvGender = OptionsPickerBuilder(
            context
        ) { options1, options2, options3, v ->
            val tx = genderList[options1]
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!
                    .gender = if ((tx == getString(R.string.male))) 1 else 0
            }

            userInformationViewModel.userInfoBean!!.postValue(userInformationViewModel.userInfoBean!!.value)
        }
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .setTitleText(getString(R.string.gender))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK) //取消按钮颜色
            .setSubmitColor(
                requireContext().resources
                    .getColor(R.color.colorPrimary)
            )
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build()
        pvGender!!.setPicker(genderList)
        // Preselects index 0 (male) when the stored gender is 1 and index 1 otherwise, including
        // for any other code.
        pvGender!!.setSelectOptions(
            if ((userInformationViewModel.userInfoBean!!.value != null && userInformationViewModel.userInfoBean!!.value!!.gender == 1)) 0 else 1
        )
    }

    /**
     * 生日控件初始化和事件监听
     */
    private fun initBirthdayPicker() {
        // Same guard as the gender picker: no loaded user info means a toast and no picker.
        if (userInformationViewModel.userInfoBean!!.value == null) {
            ToastUtil.show(requireContext(), R.string.netwo_err)
            return
        }
        // The current birthDate is parsed with the pattern yyyy-MM-dd to seed the picker's initial
        // date.
        val selectedDate = Calendar.getInstance()
        val date =
            if (userInformationViewModel.userInfoBean!!.value == null) Date() else Util.getDate(
                userInformationViewModel.userInfoBean!!.value?.birthDate,
                "yyyy-MM-dd"
            )
        selectedDate.time = date
        // Calendar.MONTH is zero-based, hence the + 1. The date is stored as year-month-day
        // without zero padding, so a single-digit month or day is written with one digit.
        pvBirthday = TimePickerBuilder(
            context
        ) { date, v ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            LogUtils.e("onTimeSelect: $year-$month-$day")
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!
                    .birthDate = "$year-$month-$day"
            }
            userInformationViewModel.userInfoBean!!.postValue(userInformationViewModel.userInfoBean!!.value)
        }
            .setTimeSelectChangeListener { date -> }
            .setTitleText(getString(R.string.birthday))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK) //取消按钮颜色
            .setSubmitColor(
                requireContext().resources
                    .getColor(R.color.colorPrimary)
            )
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .setDate(selectedDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .build()
        // When the picker supplies a dialog, it is laid out full width at the bottom of the screen
        // and given the slide animation.
        val mDialog = pvBirthday!!.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvBirthday!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //设置进出动画
                dialogWindow.setGravity(Gravity.BOTTOM) //设置显示的位置
            }
        }
    }

    /**
     * 身高控件初始化和事件监听
     */
    private fun initHeightPicker() {
        // Finds the index of the entry equal to the user's height converted to the display unit.
        // The do-while runs at least once, which the size check makes safe; on no match the
        // previous index is kept.
        val size = heightList.size
        if (size > 0) {
            var i = 0
            do {
                val e = i++
                if (ValueUnitConverter.getHeightInteger(
                        userInformationViewModel.userInfoBean!!.value!!.height, unitTypeHeight
                    ) == heightList.get(e)
                ) {
                    selectHeightIndex = e
                    break
                }
            } while (i <= size - 1)
        }
        // The chosen value is converted back to metric and formatted to one decimal before
        // truncation to Int, so a conversion of 175.96 becomes "176.0" and then 176, where a bare
        // toInt would give 175.
        pvHeight = OptionsPickerBuilder(
            context
        ) { options1, options2, options3, v ->
            //获取到选择的编号
            val tx = heightList[options1]
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!
                    .height = (String.format(
                        Locale.ENGLISH,
                        "%.1f",
                        ValueUnitConverter.setHeightInMetric(tx!!, unitTypeHeight)
                    )).toDouble().toInt()
            }

            userInformationViewModel.userInfoBean!!.postValue(userInformationViewModel.userInfoBean!!.value)
        }
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .setTitleText(getString(R.string.height))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK) //取消按钮颜色
            .setSubmitColor(
                requireContext().resources
                    .getColor(R.color.colorPrimary)
            )
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build()
        // The list must be set before the selection index, since the index refers to its entries.
        pvHeight!!.setPicker(heightList)
        pvHeight!!.setSelectOptions(selectHeightIndex)
    }

    /**
     * 体重控件初始化和事件监听
     */
    private fun initWeightPicker() {
        // Same search as the height picker, against the weight converted to the display unit.
        val size = weightList.size
        if (size > 0) {
            var i = 0
            do {
                val e = i++
                if (ValueUnitConverter.getWeightInteger(
                        userInformationViewModel.userInfoBean!!.value!!.weight, unitTypeWeight
                    ) == weightList[e]
                ) {
                    selectWeightIndex = e
                    break
                }
            } while (i <= size - 1)
        }
        // The chosen weight is converted back to metric and rounded to one decimal, so 70.26 is
        // stored as 70.3.
        pvWeight = OptionsPickerBuilder(
            context
        ) { options1, options2, options3, v ->
            val tx = weightList[options1]
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!
                    .weight = (String.format(
                        Locale.ENGLISH,
                        "%.1f",
                        ValueUnitConverter.setWeightInMetric(tx!!.toDouble(), unitTypeWeight)
                    )).toDouble()
            }
            userInformationViewModel.userInfoBean!!.postValue(userInformationViewModel.userInfoBean!!.value)
        }
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .setTitleText(getString(R.string.weight))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK) //取消按钮颜色
            .setSubmitColor(
                requireContext().resources
                    .getColor(R.color.colorPrimary)
            )
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build()
        pvWeight!!.setPicker(weightList)
        pvWeight!!.setSelectOptions(selectWeightIndex)
    }

    /**
     * 功率初始化和事件监听
     */
    private fun initPowerFtpPicker() {
        val size = powerFtpList.size
        if (size > 0) {
            var i = 0
            do {
                // The stored FTP is compared directly with the entries 100 to 500, because FTP has
                // no unit conversion.
                val e = i++
                if (userInformationViewModel.userInfoBean!!.value?.ftp == powerFtpList[e]) {
                    selectPowerFtpIndex = e
                    break
                }
            } while (i <= size - 1)
        }
        // Stores the chosen entry as the FTP and reposts the bean.
        pvPowerFtp = OptionsPickerBuilder(
            context
        ) { options1, options2, options3, v ->
            val num = powerFtpList[options1]
            if (userInformationViewModel.userInfoBean!!.value != null) {
                // The entries are never null because initData fills the list with ints, so this
                // `!!` does not throw.
                userInformationViewModel.userInfoBean!!.value!!
                    .ftp = num!!
            }
            userInformationViewModel.userInfoBean!!.postValue(userInformationViewModel.userInfoBean!!.value)
        }
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .setTitleText(getString(R.string.power_ftp))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build()
        pvPowerFtp!!.setPicker(powerFtpList)
        pvPowerFtp!!.setSelectOptions(selectPowerFtpIndex)
    }

    /**
     * nickname控件初始化和事件监听
     */
    private fun initNickNameDialog() {
        // Requires a loaded nickname; otherwise shows the network-error toast and opens nothing.
        if (userInformationViewModel.userInfoBean!!.value?.nickName == null) {
            ToastUtil.show(requireContext(), R.string.netwo_err)
            return
        }
        // Shows an inline editor pre-filled with the current nickname.
        lineEditDialog = InLineEditDialog(activity)
        lineEditDialog!!.show(
            getString(R.string.nickname), "",
            userInformationViewModel.userInfoBean!!.value?.nickName, null,
            1,
            0
        ) { id, text ->
            if ((text.length > 15)) {
                Toast.makeText(
                    context, R.string.more_than_15_characters,
                    Toast.LENGTH_SHORT
                ).show()
                return@show
            }
            // Text longer than 15 characters returns early above with a toast and is not stored;
            // shorter text replaces the nickname and the bean is reposted.
            if (userInformationViewModel.userInfoBean!!.value != null) {
                userInformationViewModel.userInfoBean!!.value!!.nickName = text
            }
            userInformationViewModel.userInfoBean!!.postValue(userInformationViewModel.userInfoBean!!.value)
        }
    }

    companion object {
        /**
         * Packs the edit flag into the arguments Bundle, where onCreate reads it back under the
         * same key.
         */
        fun newInstance(isEditMonthlyCyclingTarget: Boolean): WorkoutSettingFragment {
            val fragment = WorkoutSettingFragment()
            val args = Bundle()
            args.putBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET, isEditMonthlyCyclingTarget)
            fragment.arguments = args
            return fragment
        }

        /**
         * A single key shared by newInstance and onCreate, so the writer and the reader cannot
         * drift apart.
         */
        private const val IS_EDIT_MONTHLY_CYCLING_TARGET = "isEditMonthlyCyclingTarget"
    }
}
