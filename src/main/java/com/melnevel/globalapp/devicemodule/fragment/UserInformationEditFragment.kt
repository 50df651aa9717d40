/*
 * Shows and edits a cyclist's profile: avatar, nickname, city, gender, birth date, height, weight
 * and a monthly distance target, and hands the heart-rate and power zone screens off to the host
 * activity. The view model comes from the host activity, and its userInfoBean LiveData is the
 * single source of what is shown. Every picker or dialog changes that bean in place and most of
 * them then re-post it, so one observer re-renders all labels. init() must run before initData(),
 * because the height and weight choice lists are built in the display units that init() picks. The
 * avatar upload calls the API directly, and onResume asks the view model to reload the user each
 * time.
 */
package com.melnevel.globalapp.devicemodule.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.CityBean
import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.InLineEditDialog
import com.melnevel.globalapp.common.NetSynchronizationHelper
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.UserInformationEditFragmentBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.devicemodule.model.UserInformationViewModel
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.luck.picture.lib.entity.LocalMedia
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.rint

/**
 * Must be hosted by a UserInfoActivity that also implements UserInfoInterface: onAttach checks the
 * interface, and onCreateView casts the activity to get the shared view model.
 */
class UserInformationEditFragment : Fragment() {
    private lateinit var userInformationViewModel: UserInformationViewModel
    private lateinit var userInformationEditFragmentBinding: UserInformationEditFragmentBinding
    /**
     * Created in init() and only read there, to get the unit settings.
     */
    private var userIdentity: UserIdentity?=null
    /**
     * Read from the arguments in onCreate; when true, the observer opens the monthly target dialog
     * on its first emission.
     */
    private var isEditMonthlyCyclingTarget:Boolean=false
    private var listener: UserInfoInterface?=null
    /**
     * Set once the target dialog has been opened automatically, so later emissions of the observer
     * (after every postValue or onResume reload) do not open it again.
     */
    private var flag:Boolean=false
    private var lineEditDialog: InLineEditDialog?=null
    /**
     * Each picker is rebuilt on every tap and kept here only so it can be shown right after it is
     * built.
     */
    private var pvGender: OptionsPickerView<*>?=null
    private var pvBirthday: TimePickerView?=null
    private var pvCity: OptionsPickerView<*>?=null
    private var pvHeight: OptionsPickerView<*>?=null
    private var pvWeight: OptionsPickerView<*>?=null
    private var pvPowerFtp: OptionsPickerView<*>?=null
    /**记录当前省份与城市的index*/
    private var selectProvinceIndex = 0
    private var selectCityIndex = 0
    private var selectHeightIndex = 0
    private var selectWeightIndex = 0
    private var selectPowerFtpIndex = 0

    /**
     * All three stay Metric unless init() finds a unit setting that says otherwise.
     */
    private var unitTypeHeight = UnitType.Metric
    private var unitTypeWeight = UnitType.Metric
    private var unitTypeLength = UnitType.Metric


    /**
     * Reassigned, not only filled, because it is replaced both from the cache in initData and from
     * a fresh network fetch in the city click handler.
     */
    private var provinceList = arrayListOf<ProvinceBean>()
    /**
     * Parallel to provinceList: entry i holds the city names of provinceList[i], in the same
     * order, which is what lets the two-level picker map its indexes back to beans.
     */
    private val cityList = ArrayList<ArrayList<String>>()
    private val genderList = ArrayList<String>()
    /**
     * Whole numbers in the display unit chosen by unitTypeHeight, not necessarily in metric.
     */
    private val heightList = ArrayList<Int>()
    private val weightList = ArrayList<Int>()
    private val powerFtpList = ArrayList<Int>()
    /**
     * Filled in initData with 2..150.
     */
    private val maximumOxygenUptakeList = ArrayList<Int>()

    /**
     * Set in onCreate from DateUtils.getDateOfYearMonth().
     */
    private var currentDate:String="" //当前年月
    private var fileAvatar: File?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing fast here guarantees that listener is non-null for the back and zone-navigation
        // clicks.
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }
    companion object{
        private const val IS_EDIT_MONTHLY_CYCLING_TARGET="isEditMonthlyCyclingTarget"
        /**
         * Storing the flag in the arguments Bundle lets it survive fragment recreation, because
         * onCreate reads it back from there.
         */
        fun newInstance(isEditMonthlyCyclingTarget:Boolean)=UserInformationEditFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET, isEditMonthlyCyclingTarget)
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments or a missing key leave the flag false.
            isEditMonthlyCyclingTarget=it.getBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET, false)
        }
        currentDate = DateUtils.getDateOfYearMonth()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userInformationEditFragmentBinding=UserInformationEditFragmentBinding.inflate(inflater,container,false)
        // The view model belongs to the activity, so edits made here are visible to the activity
        // and to its other fragments.
        userInformationViewModel=(activity as UserInfoActivity).initViewModel()
        userInformationEditFragmentBinding.userModel=userInformationViewModel
        // Needed for the data binding to observe the view model's LiveData.
        userInformationEditFragmentBinding.lifecycleOwner=this
        return (userInformationEditFragmentBinding.run { root })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init() sets the unit types that initData() uses to build the height and weight lists, so
        // these two calls must stay in this order.
        init()
        initData()
        userInformationEditFragmentBinding.include.tvTitle.text = getString(R.string.setting)

        /**修改用户头像*/
        userInformationEditFragmentBinding.rlAvatar.setOnClickListener {
            // Treats a bean without area name, birth date or avatar as not loaded yet and refuses
            // the upload with the network error toast.
            if (userInformationViewModel.userInfoBean.value?.areaName==null ||
                userInformationViewModel.userInfoBean.value?.birthDate==null ||
                userInformationViewModel.userInfoBean.value?.avatar==null
            ){
                Toast.makeText(context,R.string.netwo_err,Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            val context=requireContext()
            // At most one image can be picked; an empty result or a cancel does nothing.
            CommonUtils.chooseImage(context, fragment = this@UserInformationEditFragment, maxSelectNum = 1, listener = object : CommonUtils.OnImageSelectListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.size > 0) {
                        val file = result[0]
                        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        // Uploads the compressed copy of the chosen image, not the original file.
                        val file2 = File(file.compressPath)
                        // The single file goes under the form field "avatar"; the built parts list
                        // is passed to the API together with the user id body.
                        builder.addFormDataPart(
                            "avatar", file2.getName(), RequestBody.create(
                                "multipart/form-data".toMediaTypeOrNull(),
                                file2
                            )
                        )

                        val listParts = builder.build().parts

                        // The encrypted user id goes in a separate text/plain body.
                        val body = RequestBody.create(
                            "text/plain".toMediaTypeOrNull(),
                            userInformationViewModel.userIdentity.userIdEncrypted
                        )
                        ApiService.create()
                            .editAvatars(body, listParts)
                            .enqueue(object : retrofit2.Callback<EditAvatarsResponse> {
                                override fun onResponse(
                                    call: Call<EditAvatarsResponse>,
                                    response: Response<EditAvatarsResponse>
                                ) {
                                    // The reply can arrive after the fragment has been removed;
                                    // without the isAdded check, requireContext() and getString()
                                    // would throw.
                                    if (response.isSuccessful && isAdded) {
                                        // A successful HTTP reply with no body is ignored
                                        // silently, with no toast.
                                        val body = response.body() ?: return
                                        // Success is judged by the status field inside the body
                                        // (200), not only by the HTTP code; any other value shows
                                        // the failure toast.
                                        if (body.status == 200) {
                                            val newAvatar = body.data.avatar
                                            // Changes the live bean in place and re-posts it so
                                            // the observer reloads the avatar; the EventBus event
                                            // carries the new avatar string to any other
                                            // subscribers.
                                            userInformationViewModel.userInfoBean.value?.avatar =
                                                newAvatar
                                            userInformationViewModel.userInfoBean.postValue(
                                                userInformationViewModel.userInfoBean.value
                                            )
                                            EventBus.getDefault().post(newAvatar)
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.update_avatar_success),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.update_avatar_fail),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }

                                    }
                                }

                                override fun onFailure(
                                    call: Call<EditAvatarsResponse>,
                                    t: Throwable
                                ) {
                                    // Every transport failure is reported with the time-out
                                    // message, whatever the throwable is.
                                    if (isAdded) {
                                        Toast.makeText(
                                            requireContext(),
                                            getString(R.string.request_time_out),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            })
                    }

                }
                override fun onCancel() {}
            })
        }
        /**
         * 编辑昵称
         * 不能超过15个字符
         */
        userInformationEditFragmentBinding.rlNickname.setOnClickListener {
            initNickNameDialog()
        }

        /**修改所在城市*/
        userInformationEditFragmentBinding.rlCity.setOnClickListener {
            if (userInformationViewModel.userInfoBean.value == null) {
                ToastUtil.show(requireContext(),R.string.netwo_err)
                return@setOnClickListener
            }
            // With no cached areas, this tap only starts a fetch and returns; the picker opens on
            // a later tap once provinceList is filled.
            if (provinceList.isEmpty()) {
                Toast.makeText(context,getString(R.string.no_area_information_was_obtained_please_try_again_later), Toast.LENGTH_SHORT).show()
                NetSynchronizationHelper.getAllArea(context) { status, cacheBean ->
                    if (status == 0) {
                        if (cacheBean.status == 200) {
                            // cityList is rebuilt in the same order as the new provinceList so the
                            // parallel indexing holds, and the result is cached for later initData
                            // calls.
                            provinceList = cacheBean.data as ArrayList<ProvinceBean>
                            cityList.clear()
                            for (provinceBean in provinceList) {
                                val ids = ArrayList<String>()
                                for (cityBean in provinceBean.cities) {
                                    ids.add(cityBean.cityName)
                                }
                                cityList.add(ids)
                            }
                            CacheManager.getInstance().setProvinceBeanList(cacheBean.data)
                        }
                    }
                }
                return@setOnClickListener
            }
            // Finds the user's province by name; if none matches, selectProvinceIndex keeps its
            // last value.
            for (i in provinceList.indices) {
                if (userInformationViewModel.userInfoBean.value?.parentAreaName == provinceList[i].provinceName) {
                    selectProvinceIndex = i
                    break
                }
            }
            // provinceList is known to be non-empty here because of the early return above.
            val provinceBean: ProvinceBean = provinceList[selectProvinceIndex]
            if (provinceBean.cities.size > 0) {
                for (i in provinceBean.cities.indices) {
                    val cityBean: CityBean = provinceBean.cities[i]
                    // Matches the city by name inside the chosen province only.
                    if (userInformationViewModel.userInfoBean.value?.areaName == cityBean.cityName) {
                        selectCityIndex = i
                        break
                    }
                }
            }
            initCityPicker(selectProvinceIndex, selectCityIndex)
            if (pvCity != null) {
                pvCity?.show()
            }
        }

        /**修改性别*/
        userInformationEditFragmentBinding.rlGender.setOnClickListener {
            // The gender, birthday, height and weight pickers are built again on every tap, so
            // each one opens on the bean's current value.
            initGenderPicker()
            if (pvGender != null) {
                pvGender?.show()
            }
        }

        /**修改出生日期*/
        userInformationEditFragmentBinding.rlDateOfBirth.setOnClickListener {
            initBirthdayPicker()
            if (pvBirthday != null) {
                pvBirthday?.show()
            }
        }

        /**修改身高*/
        userInformationEditFragmentBinding.rlHeight.setOnClickListener {
            // initHeightPicker dereferences height with !!, so a bean that is not loaded yet
            // throws; the catch turns that into the network error toast.
            try {
                initHeightPicker()
                pvHeight?.show()
            } catch (e: Exception) {
                ToastUtil.show(requireContext(),R.string.netwo_err)
                e.printStackTrace()
            }
        }

        /**修改体重*/
        userInformationEditFragmentBinding.rlWeight.setOnClickListener {
            // Same guard as for height: a missing weight ends in the network error toast instead
            // of a crash.
            try {
                initWeightPicker()
                pvWeight?.show()
            } catch (e: Exception) {
                ToastUtil.show(requireContext(),R.string.netwo_err)
                e.printStackTrace()
            }
        }

        /**设置心率区间*/
        userInformationEditFragmentBinding.rlHrZoneSetting.setOnClickListener {
            listener?.jumpToHrZoneFragment()
        }

        /**设置功率区间*/
        userInformationEditFragmentBinding.rlPwrZoneSetting.setOnClickListener {
            listener?.jumpToPwrZoneFragment()
        }

        /**设置月目标*/
        userInformationEditFragmentBinding.rlWorkoutTarget.setOnClickListener {
            showCyclingTargetSettingDialog()
        }

        // The header's function area has no use on this screen, so it is hidden.
        userInformationEditFragmentBinding.include.rlFunction.visibility = View.GONE
        userInformationEditFragmentBinding.include.llBack.setOnClickListener{
            listener?.onBackClicked()
        }

        // Runs on every postValue of the bean, including the ones from the pickers and from the
        // onResume reload, and re-renders all fields each time.
        userInformationViewModel.userInfoBean.observe(viewLifecycleOwner) { userBaseInfo ->
            /**设置头像*/
            val avatar = StringUtil.spliceAvatarUrl(Constants.API_HOST, userBaseInfo.avatar)
            // The avatar URL is built from the API host and the stored path; when it is empty, no
            // load starts and isRequesting is left unchanged.
            if (avatar.isNotEmpty()){
                // isRequesting is set true before the load and false on both success and error, so
                // a loading indicator bound to it does not stay on.
                userInformationViewModel.isRequesting().postValue(true)
                val picasso = Picasso.get().load(avatar)
                picasso.into(userInformationEditFragmentBinding.cvAvatar, object : Callback {
                    override fun onSuccess() {
                        userInformationViewModel.isRequesting().postValue(false)
                    }
                    override fun onError(e: java.lang.Exception?) {
                        userInformationViewModel.isRequesting().postValue(false)
                    }
                })
            }
            /**设置昵称*/
            userInformationEditFragmentBinding.tvNickname.text = userBaseInfo.nickName
            /**设置所在城市*/
            userInformationEditFragmentBinding.tvCity.text = userBaseInfo.areaName
            /**设置性别*/
            userInformationEditFragmentBinding.tvGender.text =
                if (userBaseInfo.gender == 1) getString(R.string.male) else getString(R.string.female)
            /**设置出生日期*/
            userInformationEditFragmentBinding.tvDateOfBirth.text = userBaseInfo.birthDate

            // Height is shown as a whole number in the display unit, followed by that unit's
            // label.
            userInformationEditFragmentBinding.tvHeight.text = "" + ValueUnitConverter.getHeightInteger(userBaseInfo.height,unitTypeHeight) + ValueUnitConverter.getUnitHeight(0.0,unitTypeHeight)

            userInformationEditFragmentBinding.tvWeight.text = "" + ValueUnitConverter.getWeightInteger(userBaseInfo.weight,unitTypeWeight) + ValueUnitConverter.getUnitWeight(0.0,unitTypeWeight)
            // monthAims is multiplied by 1000 before conversion; for example, a stored 300.0 is
            // passed as 300000.0, and the converter formats the result to two decimals.
            userInformationEditFragmentBinding.tvWorkoutTarget.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(userBaseInfo.monthAims * 1000.0,unitTypeLength) + ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)

            // Logged at error level on every emission.
            Log.e("UserInfoEditFragment", "isEditMonthlyCyclingTarget = $isEditMonthlyCyclingTarget")
            // Opens the target dialog only for a fragment created with the flag set, and only on
            // the first emission.
            if (isEditMonthlyCyclingTarget && !flag){
                showCyclingTargetSettingDialog()
                flag=true
            }
        }
    }

    /**
     * Builds a fresh dialog on every call; any exception while building it, such as a missing bean
     * behind the !! below, ends in the network error toast.
     */
    private fun showCyclingTargetSettingDialog(){
        try {
            val dialog = Dialog(requireContext(), R.style.showSoftInputDialogStyle)
            val view =
                layoutInflater.inflate(R.layout.cycling_goal_setting_layout, null)
            dialog.setContentView(view)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val tvDate = view.findViewById<TextView>(R.id.tv_date)
            val currentYear = DateUtils.getYear()
            val currentMonth = DateUtils.getMonth()
            // The month is zero-padded to two digits, so month 3 shows as "03".
            tvDate.text = "${currentYear}.${String.format("%02d", currentMonth)}"
            val etGoal = view.findViewById<ClearableEditText>(R.id.et_goal)
            // The OK button is enabled only while the value this listener reports is above 0.
            etGoal.setOnTextChangedListener {
                val btnOk = view.findViewById<Button>(R.id.btn_ok)
                btnOk.isEnabled = it > 0
            }
            // Pre-fills the field in the display unit with the same km formatting as the label.
            etGoal.setText(ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(userInformationViewModel.userInfoBean.value?.monthAims!! * 1000.0,unitTypeLength))
            SoftKeyboardUtil.showSoftInputFromWindow(etGoal)
            view.findViewById<TextView>(R.id.tv_unit).text = ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
            val btnOk = view.findViewById<Button>(R.id.btn_ok)
            btnOk.setOnClickListener {
                try {
                    val goal = view.findViewById<ClearableEditText>(R.id.et_goal).text.toString()
                    if (goal.toDouble() <= 0) {
                        ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                        return@setOnClickListener
                    }
                    userInformationViewModel.userInfoBean.value?.apply {
                        this.monthAims =
                            String.format(Locale.ENGLISH,"%.2f",ValueUnitConverter.setDistanceKmInMetric(goal.toDouble(),unitTypeLength)).toDouble()
                    }
                    // The label is written straight from the typed text. The bean is changed in
                    // place without postValue, so the observer does not re-run for this edit.
                    userInformationEditFragmentBinding.tvWorkoutTarget.text = "${goal}${view.findViewById<TextView>(R.id.tv_unit).text}"
                    dialog.dismiss()
                    SoftKeyboardUtil.hideSoftKeyboard(requireContext(), view.findViewById<ClearableEditText>(R.id.et_goal))
                }catch (e:Exception){
                    e.printStackTrace()
                    ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                    return@setOnClickListener
                }

            }
            // Shows the dialog only if it is not already visible.
            if (!dialog.isShowing) {
                dialog.show()
            }
        } catch (e: Exception) {
            ToastUtil.show(requireContext(),R.string.netwo_err)
            e.printStackTrace()
        }

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user every time the fragment resumes; the observer then re-renders all
        // labels.
        userInformationViewModel.requestUserInformation()
    }

    /**
     * unitMetric 0 makes all three units Metric and 1 makes all three Statute; 2 picks each unit
     * from its own setting, where 0 means Metric and anything else Statute. A null setting or any
     * other unitMetric value keeps the current values.
     */
    private fun init() {
        userIdentity = UserIdentity()
        val sysSettingVer2: SysSettingVer2? = userIdentity!!.sysSettingVer2
        if (sysSettingVer2 != null) {
            if (sysSettingVer2.unitMetric == 0) {
                unitTypeHeight = UnitType.Metric
                unitTypeWeight = UnitType.Metric
                unitTypeLength = UnitType.Metric
            } else if (sysSettingVer2.unitMetric == 1) {
                unitTypeHeight = UnitType.Statute
                unitTypeWeight = UnitType.Statute
                unitTypeLength = UnitType.Statute
            } else  if (sysSettingVer2.unitMetric == 2) {
                unitTypeHeight = if (sysSettingVer2.unitHeight == 0) UnitType.Metric else UnitType.Statute
                unitTypeWeight = if (sysSettingVer2.unitWeight == 0) UnitType.Metric else UnitType.Statute
                unitTypeLength = if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
            }
        }
    }

    private fun initData() {
        // Takes the province tree from the cache; if the cache is empty, the city click handler
        // fetches it later.
        provinceList = CacheManager.getInstance().getProvinceBeanList() as ArrayList<ProvinceBean>
        cityList.clear()
        genderList.clear()
        heightList.clear()
        weightList.clear()
        powerFtpList.clear()
        maximumOxygenUptakeList.clear()

        // Builds cityList parallel to provinceList, as the two-level city picker requires.
        for (provinceBean in provinceList) {
            val ids = ArrayList<String>()
            for (cityBean in provinceBean.cities) {
                ids.add(cityBean.cityName)
            }
            cityList.add(ids)
        }

        // The order male, female matters: the gender picker preselects index 0 for gender 1 and
        // index 1 otherwise.
        genderList.add(getString(R.string.male))
        genderList.add(getString(R.string.female))

        // The bounds 120 and 250 are converted into the display unit and rounded to the nearest
        // whole number by rint. If the converter returns its input unchanged for Metric, the list
        // is 120..250, which is 131 entries.
        var i: Int = rint(ValueUnitConverter.getHeight(120.0,unitTypeHeight)).toInt()
        val endHeight: Int = rint(ValueUnitConverter.getHeight(250.0,unitTypeHeight)).toInt()
        // Inclusive loop: also() adds the current i and then increments it, and the loop runs
        // while endHeight >= i.
        while (i.let { endHeight.compareTo(it) } >= 0) {
            heightList.add(i.also {
                i = it + 1
            })
        }

        // Weight uses the same scheme with bounds 30 and 200; 171 entries if the converter returns
        // the input unchanged.
        i = rint(ValueUnitConverter.getWeight(30.0,unitTypeWeight)).toInt()
        val endWeight: Int = rint(ValueUnitConverter.getWeight(200.0,unitTypeWeight)).toInt()
        while (i.let { endWeight.compareTo(it) } >= 0) {
            weightList.add(i.also {
                i = it + 1
            })
        }

        // FTP values are 100..500 watts inclusive, 401 entries, with no unit conversion.
        i = 100
        while (i.let { 500.compareTo(it) } >= 0) {
            powerFtpList.add(i.also {
                i = it + 1
            })
        }
        // 2..150 inclusive gives 149 entries.
        i = 2
        while (i.let { 150.compareTo(it) } >= 0) {
            maximumOxygenUptakeList.add(i.also {
                i = it + 1
            })
        }
    }

    /**
     * Opens on the given province and city indexes. On confirm, options1 indexes provinceList and
     * option2 indexes that province's cities. This depends on cityList being parallel to
     * provinceList, otherwise the chosen name and the written bean would differ.
     */
    private fun initCityPicker(selectProvinceIndex: Int, selectCityIndex: Int) {
        /**条件选择器/城市选择器初始化*/
        val view = OptionsPickerBuilder(
            context
        ) { options1, option2, options3, v ->
            val provinceBean: ProvinceBean = provinceList[options1]
            // Writes the province name, the city name and the city id into the bean, then re-posts
            // it so the city label updates.
            userInformationViewModel.userInfoBean.value?.parentAreaName = provinceBean.provinceName
            val cityBean: CityBean = provinceBean.cities.get(option2)
            userInformationViewModel.userInfoBean.value?.areaName = cityBean.cityName
            userInformationViewModel.userInfoBean.value?.areaId = cityBean.cityID
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        }
            .setTitleText(getString(R.string.choose_city))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setContentTextSize(16)
            .setDividerColor( -0x333334)
            .setSelectOptions(selectProvinceIndex, selectCityIndex)
            .setBgColor(Color.WHITE)
            .setCancelText(getString(R.string.string_cancel))
            .setSubmitText(getString(R.string.string_ok))
            .setTextColorCenter(Color.BLACK)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setLabels(
                "", "",
                ""
            )
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2f)
            .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
            .build<Any>()
        pvCity = view

        // Two levels: the second column shows cityList[options1] for the selected province.
        view!!.setPicker(provinceList, cityList)
    }

    private fun initGenderPicker() {
        if (userInformationViewModel.userInfoBean.value == null) {
            ToastUtil.show(requireContext(),R.string.netwo_err)
            return
        }
        // The chosen label is compared with the localized male string: a match stores 1, anything
        // else stores 0.
        val view = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val tx: String = genderList[options1]
            userInformationViewModel.userInfoBean.value?.gender =
                if (tx == getString(R.string.male)) 1 else 0
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        }
            .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
            .setTitleText(getString(R.string.gender))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.string_ok))
            .setCancelText(getString(R.string.string_cancel))
            .build<Any>()
        pvGender = view
        view!!.setPicker(genderList)
        // Maps the stored gender to a list position: 1 gives index 0 (male), any other value gives
        // index 1 (female).
        pvGender!!.setSelectOptions(if (userInformationViewModel.userInfoBean.value?.gender == 1) 0 else 1)
    }

    /**
     * Opens on the stored birth date, which is parsed with the pattern yyyy/MM/dd HH:mm:ss, and
     * stores the pick as a yyyy/MM/dd string.
     */
    private fun initBirthdayPicker() {
        if (userInformationViewModel.userInfoBean.value == null) {
            ToastUtil.show(requireContext(),R.string.netwo_err)
            return
        }
        val selectedDate = Calendar.getInstance()
        val date: Date? = if (userInformationViewModel.userInfoBean.value == null) Date() else
            Util.getDate(
                userInformationViewModel.userInfoBean.value?.birthDate,
                "yyyy/MM/dd HH:mm:ss"
            )
        selectedDate.time = date
        pvBirthday = TimePickerBuilder(context) { date, v ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so 1 is added before building the string.
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            // The year/month/day string is passed through ValueHelper.convertTime with the same
            // yyyy/MM/dd pattern on both sides.
            val birthday = ValueHelper.convertTime(
                year.toString() + "/" + month + "/" + day,
                "yyyy/MM/dd",
                "yyyy/MM/dd"
            )
            userInformationViewModel.userInfoBean.value?.birthDate = birthday
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        }
            .setTimeSelectChangeListener(OnTimeSelectChangeListener { })
            .setTitleText(getString(R.string.birthday))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.string_ok))
            .setCancelText(getString(R.string.string_cancel))
            .setDate(selectedDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .isDialog(false) //是否以对话框的方式展现
            .build()
        // When the picker provides a dialog, its container is made full width at the bottom and
        // the window slides in from the bottom.
        val dialog = pvBirthday!!.getDialog()
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvBirthday!!.getDialogContainerLayout().setLayoutParams(params)
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
    }

    /**
     * Preselects the entry equal to the user's height as a whole number in the display unit; with
     * no match, the previous index is kept.
     */
    private fun initHeightPicker() {
        for (iHeight in heightList.indices) {
            if (ValueUnitConverter.getHeightInteger(userInformationViewModel.userInfoBean.value?.height!!,unitTypeHeight) == heightList[iHeight]) {
                selectHeightIndex = iHeight
                break
            }
        }

        val view = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val height: Int = heightList[options1]
            userInformationViewModel.userInfoBean.value?.apply {
                this.height =
                    String.format(Locale.ENGLISH,"%.1f",ValueUnitConverter.setHeightInMetric(height,unitTypeHeight)).toDouble()
            }
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        }
            .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
            .setTitleText(getString(R.string.height))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.string_ok))
            .setCancelText(getString(R.string.string_cancel))
            .build<Any>()
        pvHeight = view
        view!!.setPicker(heightList)
        pvHeight!!.setSelectOptions(selectHeightIndex)

    }

    /**
     * Works the same way as initHeightPicker: a null weight throws at the !!, and the caller's
     * catch handles it.
     */
    private fun initWeightPicker() {
        for (iWeight in weightList.indices) {
            if (ValueUnitConverter.getWeightInteger(userInformationViewModel.userInfoBean.value?.weight!!,unitTypeWeight) == weightList[iWeight]) {
                selectWeightIndex = iWeight
                break
            }
        }

        val view = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val weight: Int = weightList[options1]
            userInformationViewModel.userInfoBean.value?.apply {
                // Stored in metric, rounded to one decimal, then re-posted so the weight label is
                // rebuilt in the display unit.
                this.weight =
                    String.format(Locale.ENGLISH,"%.1f",ValueUnitConverter.setWeightInMetric(weight,unitTypeWeight)).toDouble()
            }
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        }
            .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
            .setTitleText(getString(R.string.weight))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.string_ok))
            .setCancelText(getString(R.string.string_cancel))
            .build<Any>()
        pvWeight = view
        view!!.setPicker(weightList)
        pvWeight!!.setSelectOptions(selectWeightIndex)
    }

    /**
     * Preselects the stored FTP when it lies in 100..500; the chosen value is stored unconverted.
     */
    private fun initPowerFtpPicker() {
        for (iPowerFtp in powerFtpList.indices) {
            if (userInformationViewModel.userInfoBean.value?.ftp == powerFtpList[iPowerFtp]) {
                selectPowerFtpIndex = iPowerFtp
                break
            }
        }

        val view =
            OptionsPickerBuilder(context) { options1, option2, options3, v ->
                val powerFtp: Int = powerFtpList[options1]
                userInformationViewModel.userInfoBean.value?.ftp = powerFtp
                userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
            }
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
                .setTitleText(getString(R.string.power_ftp))
                .setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.string_ok))
                .setCancelText(getString(R.string.string_cancel))
                .build<Any>()
        pvPowerFtp = view
        view!!.setPicker(powerFtpList)
        pvPowerFtp!!.setSelectOptions(selectPowerFtpIndex)
    }

    private fun initNickNameDialog() {
        // A bean that is not loaded, or one without a nickname, gets the network error toast
        // instead of the dialog.
        if (userInformationViewModel.userInfoBean.value?.nickName == null) {
            ToastUtil.show(requireContext(),R.string.netwo_err)
            return
        }
        lineEditDialog = InLineEditDialog(activity)
        lineEditDialog!!.show(
            getString(R.string.nickname),
            "",
            userInformationViewModel.userInfoBean.value?.nickName,
            null,
            InputType.TYPE_CLASS_TEXT,
            0
        ) { dialog, newNickname ->
            if (newNickname.length > 15) {
                Toast.makeText(
                    context,
                    R.string.more_than_15_characters,
                    Toast.LENGTH_SHORT
                ).show()
                return@show
            }
            // Accepted names are written into the bean and re-posted so the label updates through
            // the observer.
            userInformationViewModel.userInfoBean.value?.nickName = newNickname
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        }
    }
}
