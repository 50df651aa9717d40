/*
 * Shows the signed-in user's profile in an editable settings screen and writes each edit back into
 * the user-info bean held by the activity's shared UserInformationViewModel. On start it resolves
 * the height, weight and distance units from the system settings, builds the option lists for the
 * pickers in those units, requests the user's data, and fills the rows from the bean's LiveData
 * observer. Each row's click handler opens a dialog or wheel picker that is rebuilt on every tap
 * and preselected from the current bean. On confirm, the handler changes the bean in place and
 * posts the same object again, so the observer redraws the rows. When created with the
 * monthly-target flag, it also opens a cycling-goal dialog the first time data arrives.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import coil.load

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.InLineEditDialog
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.UserInformationEditFragmentBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.squareup.picasso.Picasso

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

class UserInformationEditFragment : Fragment() {

    /**
     * Host activity, set in onAttach. It handles the back button and the jump to the avatar
     * library.
     */
    private var listener: UserInfoInterface? = null
    /**
     * Read from the fragment arguments in onCreate. When true, the observer opens the monthly
     * cycling-goal dialog once user data arrives.
     */
    private var isEditMonthlyCyclingTarget : Boolean = false
    /**
     * Becomes true after the cycling-goal dialog has been shown once. Every picker confirm posts
     * the bean again and fires the observer, so without this flag the dialog would reopen after
     * each edit.
     */
    private var flag:Boolean = false

    //viewModel
    lateinit var userInformationViewModel: UserInformationViewModel
    /**
     * Assigned in onCreateView. Every click listener and the observer use it, so nothing here may
     * run before the view is inflated.
     */
    private lateinit var userInformationEditFragmentBinding: UserInformationEditFragmentBinding

    //Picker
    private var pvCity: OptionsPickerView<*>? = null// 城市选择器
    /**
     * Each picker field is replaced by a new builder result on every tap, so the preselected item
     * always reflects the bean's current value.
     */
    private var pvGender: OptionsPickerView<*>? = null// 性别选择器
    private var pvBirthday: TimePickerView? = null// 时间选择器
    private var pvHeight: OptionsPickerView<*>? = null// 身高选择器
    private var pvWeight: OptionsPickerView<*>? = null// 体重选择器
    private var pvPowerFtp: OptionsPickerView<*>? = null// 功率选择器
    private var lineEditDialog: InLineEditDialog? = null

    //筛选
    private var selectProvinceIndex = 0
    /**
     * Indices found by searching the option lists for the user's current value. A search with no
     * match leaves the value from the previous tap, which starts at 0.
     */
    private var selectCityIndex = 0
    private var selectHeightIndex = 0
    private var selectWeightIndex = 0
    private var selectPowerFtpIndex = 0

    //城市选择器数据
    var provinceList: ArrayList<ProvinceBean> = ArrayList()
    /**
     * Built in the same order as provinceList, so cityList[p][c] is the name of
     * provinceList[p].cities[c]. The city picker depends on this parallel order to map its two
     * wheel positions back to a ProvinceBean and a city.
     */
    val cityList: ArrayList<ArrayList<String>> = ArrayList()
    private val genderList = ArrayList<String>()
    private val heightList = ArrayList<Int>()
    private val weightList = ArrayList<Int>()
    private val powerFtpList = ArrayList<Int>()
    /**
     * Filled with 2..150 in initData. It is not bound to any picker here.
     */
    private val maximumOxygenUptakeList = ArrayList<Int>()

    private var userIdentity: UserIdentity? = null
    /**
     * All three start as Metric and keep that value unless init finds a unit setting of 0, 1 or 2.
     */
    private var unitTypeHeight = UnitType.Metric
    private var unitTypeWeight = UnitType.Metric
    private var unitTypeLength = UnitType.Metric

    private var fileAvatar: File? = null

    private var currentDate = ""


    /**
     * Rejects any host that does not implement UserInfoInterface by throwing, so listener is
     * non-null for the rest of the fragment's life.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key both give false, so a fragment created
        // without newInstance skips the goal dialog.
        isEditMonthlyCyclingTarget = arguments?.getBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET,false) ?: false
        currentDate = DateUtils.getDateOfYearMonth()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        userInformationEditFragmentBinding = UserInformationEditFragmentBinding.inflate(inflater, container, false)
        // Takes the ViewModel from the host activity, so this fragment and the activity share one
        // userInfoBean. It requires the host to be UserInfoActivity; any other host causes a
        // ClassCastException.
        userInformationViewModel = (activity as UserInfoActivity).initViewModel()
        userInformationEditFragmentBinding.userModel = userInformationViewModel
        // Binding to the fragment as lifecycle owner lets data-bound expressions on userModel
        // update from its LiveData.
        userInformationEditFragmentBinding.lifecycleOwner = this
        return userInformationEditFragmentBinding.root
    }

    /**
     * init must run before initData, because the height and weight ranges in initData are
     * converted with the unit types that init resolves.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initData()
        userInformationEditFragmentBinding.include.tvTitle.text = getString(R.string.setting)

        /**click listener*/
        /**修改头像*/
        userInformationEditFragmentBinding.rlAvatar.setOnClickListener {
            // A null bean means the profile has not loaded, so the first branch shows the
            // network-error toast and the second block is skipped.
            val value = userInformationViewModel.userInfoBean.value
            value ?: let {
                Toast.makeText(context, R.string.netwo_err, Toast.LENGTH_LONG).show()

            }
            if (value!= null){
                // The avatar dialog opens only when area name, birth date and avatar are all
                // present. A partly loaded record gets the same error toast as a missing one.
                if (value.areaName != null&&value.birthDate != null&&value.avatar != null){
                    showModifyAvatarDialog()

                }else{
                    Toast.makeText(context, R.string.netwo_err, Toast.LENGTH_LONG).show()
                }
            }
        }
        /**修改昵称*/
        userInformationEditFragmentBinding.rlNickname.setOnClickListener {
            //弹出修改昵称Dialog
            initNickNameDialog()
        }
        /**修改城市*/
        userInformationEditFragmentBinding.rlCity.setOnClickListener {
            //弹出修改城市弹框
            userInformationViewModel.userInfoBean.value ?: let {
                ToastUtil.show(requireContext(),R.string.netwo_err )
                return@setOnClickListener
            }
            // With no cached provinces, the tap only shows a toast and starts loadAreaCoroutine in
            // the fragment's lifecycleScope. The user must tap again after loading to get a
            // picker.
            if (provinceList.isEmpty()){
                Toast.makeText(context,getString(R.string.no_area_information_was_obtained_please_try_again_later),Toast.LENGTH_SHORT).show()
                lifecycleScope.launch {
                    loadAreaCoroutine(this@UserInformationEditFragment)
                }
                return@setOnClickListener
            }
            // Finds the province whose name equals the user's parentAreaName, then searches only
            // that province's cities for areaName. For example, if the user's province is at index
            // 4 and the city at index 2, the picker opens on (4, 2).
            for (i in 0 until provinceList.size) {
                if (userInformationViewModel.userInfoBean.value?.parentAreaName == provinceList[i].provinceName) {
                    selectProvinceIndex = i
                    break
                }
            }
            for (i in 0 until provinceList[selectProvinceIndex].cities.size) {
                if (userInformationViewModel.userInfoBean.value?.areaName == provinceList[selectProvinceIndex].cities[i].cityName) {
                    selectCityIndex = i
                    break
                }
            }
            // The picker is rebuilt with the indices found above, because setSelectOptions is
            // fixed at build time.
            initCityPicker(selectProvinceIndex, selectCityIndex)
            pvCity?.show()
        }
        /**修改性别*/
        userInformationEditFragmentBinding.rlGender.setOnClickListener {
            //弹出修改性别弹框
            initGenderPicker()
            pvGender?.show()
        }
        /**修改出生日期*/
        userInformationEditFragmentBinding.rlDateOfBirth.setOnClickListener {
            //弹出修改出生日期弹框
            initBirthdayPicker()
            pvBirthday?.show()
        }
        /**修改身高*/
        userInformationEditFragmentBinding.rlHeight.setOnClickListener {
            //弹出修改身高弹框
            try {
                initHeightPicker()
                pvHeight?.show()
            } catch (e: Exception) {
                ToastUtil.show(requireContext(),R.string.netwo_err )
                e.printStackTrace()
            }
        }
        /**修改体重*/
        userInformationEditFragmentBinding.rlWeight.setOnClickListener {
            //弹出修改体重弹框
            try{
                initWeightPicker()
                pvWeight?.show()
            }catch (e: Exception){
                ToastUtil.show(requireContext(),R.string.netwo_err )
                e.printStackTrace()
            }
        }

        // The shared title bar's right-hand function area is not used on this screen.
        userInformationEditFragmentBinding.include.rlFunction.visibility = View.GONE

        /**点击返回*/
        userInformationEditFragmentBinding.include.llBack.setOnClickListener { listener?.onBackClicked() }

        //取得用户信息
        userInformationViewModel.requestUserInformation()
        //自动观察
        userInformationViewModel.userInfoBean.observe(viewLifecycleOwner, Observer { value ->
            value ?: let {
                // The observer ignores null emissions, so rows keep their previous text until real
                // data arrives.
                return@Observer
            }
            // The avatar path from the bean is combined with Constants.API_HOST to form the image
            // URL. Nothing is loaded when the combined string is empty.
            if (value.avatar != null) {
                val avatarUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, value.avatar)
                if (avatarUrl.isNotEmpty()) {
                    // isRequesting is set true before the Picasso load and reset to false in both
                    // the success and error callbacks, so a failed image does not leave it stuck
                    // at true.
                    userInformationViewModel.isRequesting.postValue(true)
                    Picasso.get().load(avatarUrl).into(userInformationEditFragmentBinding.cvAvatar,
                            object : com.squareup.picasso.Callback{
                                override fun onSuccess() {
                                    LogUtils.e("加载头像成功！")
                                    userInformationViewModel.isRequesting.postValue(false)
                                }

                                override fun onError(e: Exception?) {
                                    userInformationViewModel.isRequesting.postValue(false)
                                    LogUtils.e("加载头像失败！")
                                }
                            })
                }
                userInformationEditFragmentBinding.tvNickname.text = value.nickName
                userInformationEditFragmentBinding.tvCity.text = value.areaName
                // Only gender code 1 shows as male; any other value shows as female.
                // initGenderPicker and its callback use the same mapping.
                userInformationEditFragmentBinding.tvGender.text = if (value.gender == 1) getString(R.string.male) else getString(R.string.female)
                userInformationEditFragmentBinding.tvDateOfBirth.text = value.birthDate
                // The stored height is converted to the display unit as an integer, and the unit
                // label is appended. getUnitHeight is passed 0.0 only to obtain the label text.
                // The weight row follows the same pattern.
                userInformationEditFragmentBinding.tvHeight.text = ValueUnitConverter.getHeightInteger(value.height, unitTypeHeight).toString() +
                        ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
                userInformationEditFragmentBinding.tvWeight.text = ValueUnitConverter.getWeightInteger(value.weight, unitTypeWeight).toString() +
                        ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
                // The flag is checked and set here so the goal dialog appears only on the first
                // emission after creation.
                if (isEditMonthlyCyclingTarget&&!flag){
                    showCyclingTargetSettingDialog()
                    flag = true
                }
            }
        })
    }

    private fun showModifyAvatarDialog() {//头像
        // Offers two sources for a new avatar. The library option is handed to the host through
        // listener. The album option goes to CommonUtils.chooseImage with this fragment and an
        // AvatarSelectListener. Both options dismiss the dialog first.
        val dialog = Dialog(requireContext(), R.style.loadingDialog)
        val modifyAvatarLayoutView = layoutInflater.inflate(R.layout.modify_avatar_layout, null)
        dialog.setContentView(modifyAvatarLayoutView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        modifyAvatarLayoutView.findViewById<TextView>(R.id.tvAvatarLibrary).setOnClickListener{
            dialog.dismiss()
            listener?.onJumpToAvatarLibraryActivity()
        }
        modifyAvatarLayoutView.findViewById<TextView>(R.id.tvAlbum).setOnClickListener{
            dialog.dismiss()
            CommonUtils.chooseImage(requireContext(), null, this, 1, null, AvatarSelectListener(this))
        }
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Loads the given URL into the avatar view with Coil, without touching the bean.
     */
    fun refreshAvatar(avatarUrl: String) {
        userInformationEditFragmentBinding.cvAvatar.load(avatarUrl)
    }

    /**
     * Opens the monthly distance-goal dialog, preset to the current goal converted to the user's
     * length unit, and writes the entered value back into the bean in metric kilometres. Any
     * failure while building the dialog, including a null bean or null monthAims at the
     * force-unwrap, is caught and shown as a network-error toast.
     */
    @SuppressLint("SetTextI18n")
    private fun showCyclingTargetSettingDialog(){//total distance
        try {
            val cyclingTargetSettingDialog = Dialog(requireContext(), R.style.showSoftInputDialogStyle)
            val cyclingTargetSettingLayoutView = layoutInflater.inflate(R.layout.cycling_goal_setting_layout, null)
            cyclingTargetSettingDialog.setContentView(cyclingTargetSettingLayoutView)
            cyclingTargetSettingDialog.setCancelable(true)
            cyclingTargetSettingDialog.setCanceledOnTouchOutside(true)
            // The header shows the current year and the month zero-padded to two digits, so month
            // 3 is shown as 03.
            cyclingTargetSettingLayoutView.findViewById<TextView>(R.id.tv_date).setText("${DateUtils.getYear()}.${String.format("%02d",DateUtils.getMonth())}")
            cyclingTargetSettingLayoutView.findViewById<ClearableEditText>(R.id.et_goal).setOnTextChangedListener(object : ClearableEditText.OnTextChangedListener{
                override fun onTextChanged(length: Int) {
                    // The OK button is enabled only while the field has text. The empty case is
                    // handled here, and zero or negative numbers are rejected on click.
                    cyclingTargetSettingLayoutView.findViewById<Button>(R.id.btn_ok).isEnabled = length > 0
                }
            })
            // monthAims is multiplied by 1000 before conversion, because the converter takes
            // metres and returns the distance in the chosen unit with two decimals.
            cyclingTargetSettingLayoutView.findViewById<ClearableEditText>(R.id.et_goal).setText(ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(userInformationViewModel.userInfoBean.value?.monthAims!! * 1000, unitTypeLength))
            // The keyboard is raised as soon as the dialog is built, so the user can type the goal
            // straight away.
            SoftKeyboardUtil.showSoftInputFromWindow(requireActivity() as Activity,cyclingTargetSettingLayoutView.findViewById<ClearableEditText>(R.id.et_goal))
            cyclingTargetSettingLayoutView.findViewById<TextView>(R.id.tv_unit).text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
            cyclingTargetSettingLayoutView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                //保存数据并退出,注意单位为公里
                try {
                    val monthAims = cyclingTargetSettingLayoutView.findViewById<ClearableEditText>(R.id.et_goal).text.toString()
                    if (monthAims.toDouble() <= 0){
                        ToastUtil.show(requireContext(),R.string.pls_input_correct_total_distance)
                        return@setOnClickListener
                    }
                    userInformationViewModel.userInfoBean.value?.let {
                        val formatMonthAims = String.format(Locale.ENGLISH,"%.2f",ValueUnitConverter.setDistanceKmInMetric(monthAims.toDouble(), unitTypeLength))
                        it.monthAims = formatMonthAims.toDouble()
                    }
                    //保存数据并退出
                    cyclingTargetSettingDialog.dismiss()
                    // The goal is changed on the current bean object directly; this handler does
                    // not post the LiveData.
                    SoftKeyboardUtil.hideSoftKeyboard(requireContext(),cyclingTargetSettingLayoutView.findViewById<ClearableEditText>(R.id.et_goal))

                }catch (e:Exception){
                    e.printStackTrace()
                    ToastUtil.show(requireContext(),R.string.pls_input_correct_total_distance)
                }
            }
            if (cyclingTargetSettingDialog != null && !cyclingTargetSettingDialog.isShowing) {
                cyclingTargetSettingDialog.show()
            }
        } catch (e: Exception) {
            ToastUtil.show(requireContext(),R.string.netwo_err)
            e.printStackTrace()
        }
    }

    /**init*/
    private fun init() {
        // Resolves the three unit types from sysSettingVer2. A unitMetric of 0 makes every unit
        // metric, and 1 makes every unit Statute. A value of 2 lets height, weight and length each
        // be metric when their own setting is 0 and Statute otherwise. A null setting or any other
        // value keeps the Metric defaults.
        userIdentity = UserIdentity()
        val sysSettingVer2 = userIdentity!!.sysSettingVer2
        sysSettingVer2?.let {
            //unit_metric 设置为 2 时，以下属性才有效。 0 代表公制，1 英制
            //0:公制;1英制;2自定义
            if (it.unitMetric == 0) {
                //全部采用公制单位
                unitTypeHeight = UnitType.Metric
                unitTypeWeight = UnitType.Metric
                unitTypeLength = UnitType.Metric
            } else if (sysSettingVer2.unitMetric == 1) {
                unitTypeHeight = UnitType.Statute
                unitTypeWeight = UnitType.Statute
                unitTypeLength = UnitType.Statute
            } else if (sysSettingVer2.unitMetric == 2) {
                //自定义
                unitTypeHeight = if (sysSettingVer2.unitHeight == 0) UnitType.Metric else UnitType.Statute
                unitTypeWeight = if (sysSettingVer2.unitWeight == 0) UnitType.Metric else UnitType.Statute
                unitTypeLength = if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
            }

        }
    }
    private fun initData() {
        //城市
        provinceList = CacheManager.getInstance().getProvinceBeanList() as ArrayList<ProvinceBean>
        for (i in provinceList.indices) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            for (c in provinceList[i].cities) {//遍历该省份的所有城市
                cityList.add(c.cityName)
            }
            this.cityList.add(cityList)
        }
        //性别
        genderList.add(getString(R.string.male))
        genderList.add(getString(R.string.female))
        //身高
        for (i in Math.rint(ValueUnitConverter.getHeight(50.0, unitTypeHeight)).toInt()..Math.rint(ValueUnitConverter.getHeight(250.0, unitTypeHeight)).toInt()) {
            // The height options run from the converted value of 50.0 to that of 250.0, each
            // rounded to the nearest whole number with Math.rint. This keeps the list in the
            // user's display unit.
            heightList.add(i)
        }
        //体重
        for (i in Math.rint(ValueUnitConverter.getWeight(10.0, unitTypeWeight)).toInt()..Math.rint(ValueUnitConverter.getWeight(250.0, unitTypeWeight)).toInt()) {
            // Weight options are built the same way, between the converted values of 10.0 and
            // 250.0.
            weightList.add(i)
        }
        //功率
        for (i in 100..500) {
            // FTP options are the whole numbers from 100 to 500 inclusive, which is 401 entries.
            powerFtpList.add(i)
        }
        //最大摄氧量
        for (i in 2..150) {
            // Values from 2 to 150 inclusive, stored in maximumOxygenUptakeList.
            maximumOxygenUptakeList.add(i)
        }
    }
    /**init CityPicker*/
    private fun initCityPicker(selectProvinceIndex: Int, selectCityIndex: Int) {
        // On confirm, options1 indexes provinceList and options2 indexes that province's cities.
        // Area name, parent area name and area id are all set from the chosen beans before the
        // bean is posted.
        pvCity = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
                    //获取选择的省份、城市
                    val ProvinceBean = provinceList[options1]
                    userInformationViewModel.userInfoBean.value?.parentAreaName = ProvinceBean.provinceName
                    val CityBean = ProvinceBean.cities[options2]
                    userInformationViewModel.userInfoBean.value?.areaName = CityBean.cityName
                    userInformationViewModel.userInfoBean.value?.areaId = CityBean.cityId
                    // Posting the same bean instance is enough to notify the observer, because
                    // LiveData does not compare the new value with the old one.
                    userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
                })
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
                .setTitleText(getString(R.string.city)).setTitleBgColor(Color.WHITE).setCancelColor(Color.BLACK)
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setContentTextSize(16)//设置滚轮文字大小
                .setDividerColor(-0x333334)
                .setSelectOptions(selectProvinceIndex, selectCityIndex)//默认选中项
                .setBgColor(Color.WHITE)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setTextColorCenter(Color.BLACK).isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2f).build<Any>()
        // The casts to List<Nothing> only satisfy the star-projected OptionsPickerView type. Level
        // one receives the province beans and level two the parallel city-name lists.
        pvCity?.setPicker(provinceList as List<Nothing>, cityList as List<List<Nothing>>)//一级选项，二级选项
    }
    /**获取性别*/
    private fun initGenderPicker() {
        // Without loaded data there is nothing to preselect or edit, so the picker is not built
        // and pvGender keeps its previous value.
        userInformationViewModel.userInfoBean.value?: let {
            ToastUtil.show(requireContext(),R.string.netwo_err)
            return
        }
        pvGender = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val gender = genderList[options1]
            userInformationViewModel.userInfoBean.value?.let {
                // The chosen label is compared with the localized "male" string to get the stored
                // code: 1 for male and 0 for anything else. This mirrors the preselection below,
                // where code 1 selects index 0.
                it.gender = if (gender == getString(R.string.male)) 1 else 0
            }
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        })
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
                .setTitleText(getString(R.string.gender)).setTitleBgColor(Color.WHITE).setCancelColor(Color.BLACK)
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.cancel))
                .build<Any>()
        pvGender?.setPicker(genderList as List<Nothing>)//一级选项
        //默认选中项
        pvGender?.setSelectOptions(if (userInformationViewModel.userInfoBean.value?.gender == 1) 0 else 1)
    }
    /**获取生日*/
    private fun initBirthdayPicker() {
        // The null check above makes the Date() branch below unreachable, so the start date always
        // comes from parsing birthDate as yyyy-MM-dd.
        userInformationViewModel.userInfoBean.value?: let {
            ToastUtil.show(requireContext(),R.string.netwo_err)
            return
        }
        val selectedDate = Calendar.getInstance()
        val date = if (userInformationViewModel.userInfoBean.value == null) {
            Date()
        } else {
            Util.getDate(userInformationViewModel.userInfoBean.value?.birthDate, "yyyy-MM-dd")
        }
        selectedDate.time = date
        pvBirthday = TimePickerBuilder(context, OnTimeSelectListener { date, v//选中事件回调
            ->
            val calendar = Calendar.getInstance()
            // The current date is read before calendar.time is overwritten with the picked date.
            // Month is shifted by 1 because Calendar months start at 0.
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            LogUtils.e("onTimeSelect: $year-$month-$day")

            // Rejects any date after today by comparing year, then month, then day. For example, a
            // date in the current year and month with a day one after today is rejected with the
            // "too young" toast.
            if (year > currentYear || (year == currentYear && month > currentMonth) || (year == currentYear && month == currentMonth && day > currentDay)) {
                Toast.makeText(requireContext(), getString(R.string.too_young), Toast.LENGTH_SHORT).show()
                return@OnTimeSelectListener
            }
            userInformationViewModel.userInfoBean.value?.let {
                // Stored without zero padding, so the 5th of March 1990 becomes "1990-3-5".
                it.birthDate = "$year-$month-$day"
            }
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        }).setTimeSelectChangeListener { date -> }
                .setTitleText(getString(R.string.birthday)).setTitleBgColor(Color.WHITE).setCancelColor(Color.BLACK)
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.cancel))
                .setDate(selectedDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("", "", "", "", "", "")
                .isDialog(false).build()

        // If the picker exposes a dialog, it is pinned to the bottom at full width with the slide
        // animation. No margins are applied.
        val mDialog = pvBirthday?.dialog
        if (mDialog != null) {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            pvBirthday?.dialogContainerLayout?.layoutParams = layoutParams
            val mDialogWindow = mDialog.window
            if (mDialogWindow != null) {
                mDialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                mDialogWindow.setGravity(Gravity.BOTTOM)
            }
        }
    }
    /**获取身高*/
    private fun initHeightPicker() {
        // Finds the list entry equal to the user's height in display units. The force-unwrap
        // throws while the profile is unloaded, and the caller's try/catch handles that.
        for (i in 0 until heightList.size) {
            if (ValueUnitConverter.getHeightInteger(userInformationViewModel.userInfoBean.value?.height!!, unitTypeHeight) == heightList[i]) {
                selectHeightIndex = i
                break
            }
        }
        pvHeight = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val h = heightList[options1]
            userInformationViewModel.userInfoBean.value?.let {
                val heightStr = String.format(Locale.ENGLISH,"%.1f", ValueUnitConverter.setHeightInMetric(h, unitTypeHeight))
                // The metric height is formatted to one decimal and then truncated to an integer.
                // For example, a converted 177.8 is stored as 177.
                it.height = heightStr.toDouble().toInt()
            }
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        })
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
                .setTitleText(getString(R.string.height)).setTitleBgColor(Color.WHITE).setCancelColor(Color.BLACK)
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.cancel))
                .build<Any>()
        pvHeight?.setPicker(heightList as List<Nothing>)//一级选项
        pvHeight?.setSelectOptions(selectHeightIndex)//默认选中项
    }
    /**获取体重*/
    private fun initWeightPicker() {//选择体重
        for (i in 0 until weightList.size) {
            val value = userInformationViewModel.userInfoBean.value?.weight
            if (ValueUnitConverter.getWeightInteger(value!!, unitTypeWeight) == weightList[i]) {
                selectWeightIndex = i
                break
            }
        }
        pvWeight = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val w = weightList[options1]
            userInformationViewModel.userInfoBean.value?.let {
                val weightStr = String.format(Locale.ENGLISH,"%.1f", ValueUnitConverter.setWeightInMetric(w.toDouble(), unitTypeWeight))
                it.weight = weightStr.toDouble()
            }
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        })
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
                .setTitleText(getString(R.string.weight)).setTitleBgColor(Color.WHITE).setCancelColor(Color.BLACK)
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.cancel))
                .build<Any>()
        pvWeight?.setPicker(weightList as List<Nothing>)//一级选项
        pvWeight?.setSelectOptions(selectWeightIndex)//默认选中项
    }
    /**
     * Builds an FTP picker preselected on the user's ftp value, or on the last remembered index if
     * there is no match, and writes the chosen value straight into the bean.
     */
    private fun initPowerFtpPicker() {
        for (i in 0 until powerFtpList.size) {
            if (userInformationViewModel.userInfoBean.value?.ftp == powerFtpList[i]) {
                selectPowerFtpIndex = i
                break
            }
        }
        pvPowerFtp = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val powerFtp = powerFtpList[options1]
            // The safe call skips the assignment when the bean is null, and postValue then posts
            // that null.
            userInformationViewModel.userInfoBean.value?.ftp = powerFtp
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
        })
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> })
                .setTitleText(getString(R.string.power_ftp)).setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.cancel)).build<Any>()
        pvPowerFtp?.setPicker(powerFtpList as List<Nothing>)//一级选项
        pvPowerFtp?.setSelectOptions(selectPowerFtpIndex)//默认选中项
    }
    /**
     * 修改昵称
     */
    private fun initNickNameDialog() {
        // A null nickname is treated the same as unloaded data, so the edit dialog is never opened
        // with nothing to prefill.
        userInformationViewModel.userInfoBean.value?.nickName ?: let {
            ToastUtil.show(requireContext(), R.string.netwo_err)
            return
        }
        // A new InLineEditDialog is created on every tap, prefilled with the current nickname. The
        // trailing lambda receives the edited text.
        lineEditDialog = InLineEditDialog(activity as Activity?)
        //设置数据
        lineEditDialog!!.show(getString(R.string.nickname), "", userInformationViewModel.userInfoBean.value?.nickName,
                null, 1, 0) { id, text ->
            if (text.length > 15) {
                // Names longer than 15 characters are rejected with a toast and the bean is left
                // unchanged. Names of up to 15 characters, including an empty string, are stored
                // and posted.
                Toast.makeText(context, R.string.more_than_15_characters, Toast.LENGTH_SHORT).show()
            } else {
                userInformationViewModel.userInfoBean.value?.nickName = text
                userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
            }
        }
    }

    /**
     * IS_EDIT_MONTHLY_CYCLING_TARGET is the only argument key. newInstance writes it, and onCreate
     * reads it back with a default of false.
     */
    companion object {
        private const val IS_EDIT_MONTHLY_CYCLING_TARGET = "isEditMonthlyCyclingTarget"

        /**
         * Use this factory rather than the constructor so that the monthly-target flag survives
         * fragment recreation through the arguments bundle.
         */
        fun newInstance(isEditMonthlyCyclingTarget: Boolean) = UserInformationEditFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET, isEditMonthlyCyclingTarget)
            }

        }
    }

}
