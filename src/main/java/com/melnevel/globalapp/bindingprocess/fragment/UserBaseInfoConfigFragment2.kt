/*
 * Lets the user pick gender, height, weight and region during the binding process, and writes each
 * choice into the `mUserInfo` LiveData of the host's `BindingProcessViewModel`. `onAttach`
 * captures the host as listener and `onCreateView` inflates the binding and fetches the view
 * model. `onActivityCreated` runs `initData` first, because the scale ranges depend on the unit
 * types it sets and the time-zone switch reads the config it creates. Only the picker callback and
 * outside changes republish `mUserInfo` and so trigger the observer that redraws the form; gender
 * and scale edits mutate the current value in place. The Next button saves the time-zone switch
 * and hands control back to the host.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.CityBean
import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.NetSynchronizationHelper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentUserBaseInfoConfig2Binding
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.util.UnitType

import java.util.ArrayList
import java.util.Locale

/**
 * 用户配置基础信息，界面2：性别、身高、体重、地区
 * @ClassName: UserBaseInfoConfigFragment2
 */
class UserBaseInfoConfigFragment2 : Fragment() {

    /**
     * Set in `onAttach` and cleared in `onDetach`; every call goes through `?.`, so a click after
     * detach does nothing.
     */
    private var listener : OnBindingProcessModuleListener?= null
    /**
     * Assigned in `onCreateView`; the listeners in `onActivityCreated` read it, which works
     * because that callback runs after the view is created.
     */
    private lateinit var userBaseInfoConfig2Binding: FragmentUserBaseInfoConfig2Binding
    /**
     * Created in `initData`, which must run before the switch reads `isSyncTimeZone()`.
     */
    private lateinit var constantConfigData: ConstantConfigData
    /**
     * A new instance is created in `initData`; only its `sysSettingVer2` is read, to choose units.
     */
    private var userIdentity: UserIdentity?=null//用户信息
    /**
     * Obtained from the host `BindingProcessActivity` via `initViewModel()` rather than created by
     * this fragment.
     */
    private lateinit var bindingProcessViewModel: BindingProcessViewModel

    /**
     * Filled from the cache in `initData`, or replaced by the network result on a region click;
     * index i must match index i of `cityList`.
     */
    private var provinceList :ArrayList<ProvinceBean> = ArrayList<ProvinceBean>()
    /**
     * Each inner list holds the city names of the province at the same index in `provinceList`; it
     * is only appended to, never cleared here.
     */
    private val cityList:ArrayList<ArrayList<String>> = ArrayList()
    /**
     * Rebuilt on every region click so its preselection reflects the current user info.
     */
    private var pvCity: OptionsPickerView<*>? = null
    /**
     * Kept between clicks: if the stored province or city name is not found, the previous index (0
     * at first) stays selected.
     */
    private var selectProvinceIndex = 0
    private var selectCityIndex = 0

    /**
     * Metric unless `initData` finds a stored setting that says otherwise.
     */
    private var unitTypeHeight = UnitType.Metric // 默认公制
    private var unitTypeWeight = UnitType.Metric // 默认公制


    companion object {

        /**
         * Creates the fragment with no arguments; all state comes from the view model and caches.
         */
        fun newInstance() =
            UserBaseInfoConfigFragment2().apply {

            }

        const val TAG = "UserBaseInfoConfigFragment2"
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        userBaseInfoConfig2Binding = FragmentUserBaseInfoConfig2Binding.inflate(inflater,container,false)
        // The cast throws `ClassCastException` if the fragment is hosted by any other activity.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        userBaseInfoConfig2Binding.lifecycleOwner = this
        return userBaseInfoConfig2Binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the scale setup below, since `getHeightByUnit` and `getWeightByUnit`
        // read the unit types it assigns.
        initData()



        userBaseInfoConfig2Binding.includes.llBack.setOnClickListener {
            listener?.onBackClicked()
        }

        //性别 男
        userBaseInfoConfig2Binding.llMale.setOnClickListener {

            // Gender code 1 means male. The value is changed in place without `setValue`, so
            // observers are not notified and the UI is updated by hand here.
            userBaseInfoConfig2Binding.llMale.setBackgroundResource(R.drawable.bg_gender_selected)
            userBaseInfoConfig2Binding.ivMale.isSelected = true
            userBaseInfoConfig2Binding.tvMale.isSelected = true

            userBaseInfoConfig2Binding.llFemale.setBackgroundResource(R.drawable.bg_gender_normal)
            userBaseInfoConfig2Binding.ivFemale.isSelected = false
            userBaseInfoConfig2Binding.tvFemale.isSelected = false
            //更新数据
            bindingProcessViewModel.mUserInfo.value?.gender = 1
        }

        //性别 女
        userBaseInfoConfig2Binding.llFemale.setOnClickListener {

            // Mirrors the male handler with gender code 0.
            userBaseInfoConfig2Binding.llMale.setBackgroundResource(R.drawable.bg_gender_normal)
            userBaseInfoConfig2Binding.ivMale.isSelected = false
            userBaseInfoConfig2Binding.tvMale.isSelected = false

            userBaseInfoConfig2Binding.llFemale.setBackgroundResource(R.drawable.bg_gender_selected)
            userBaseInfoConfig2Binding.ivFemale.isSelected = true
            userBaseInfoConfig2Binding.tvFemale.isSelected = true
            //更新数据
            bindingProcessViewModel.mUserInfo.value?.gender = 0
        }

        //身高
        userBaseInfoConfig2Binding.heightScaleView.setMinIndex(getHeightByUnit(120).toInt())
        // The fixed range 120–250 and default 173 go through `getHeightByUnit`, so the bounds
        // become whole numbers in the current height unit.
        userBaseInfoConfig2Binding.heightScaleView.setMaxIndex(getHeightByUnit(250).toInt())
        userBaseInfoConfig2Binding.heightScaleView.setNowIndex(getHeightByUnit(173).toInt())
        // The shown value is the truncated scale index in display units, while the stored height
        // is converted back to metric.
        userBaseInfoConfig2Binding.heightScaleView.setOnScaleChangeListener { index ->
            userBaseInfoConfig2Binding.tvHeightValue.text = index.toInt().toString()

            bindingProcessViewModel.mUserInfo.value?.apply {
                val heightVal = ValueUnitConverter.setHeightInMetric(index, unitTypeHeight)
                val height: String = String.format(Locale.ENGLISH,"%.1f",heightVal)
                this.height = height.toDouble().toInt()
            }

        }

        //体重
        userBaseInfoConfig2Binding.weightScaleView.setMinIndex(getWeightByUnit(30).toInt())
        userBaseInfoConfig2Binding.weightScaleView.setMaxIndex(getWeightByUnit(200).toInt())
        userBaseInfoConfig2Binding.weightScaleView.setNowIndex(getWeightByUnit(120).toInt())
        // Same pattern as height with range 30–200 and default 120, but the weight keeps one
        // decimal: 65.37 is stored as 65.4.
        userBaseInfoConfig2Binding.weightScaleView.setOnScaleChangeListener { index ->
            userBaseInfoConfig2Binding.tvWeightValue.text = index.toInt().toString()

            bindingProcessViewModel.mUserInfo.value?.apply {
                val weightVal = ValueUnitConverter.setWeightInMetric(index, unitTypeWeight)
                val weight: String = String.format(Locale.ENGLISH,"%.1f",weightVal)
                this.weight = weight.toDouble()
            }

        }

        //地区
        userBaseInfoConfig2Binding.rlCity.setOnClickListener {
            //如果没有获取到地区信息，就重新发请求，重新加载
            if(provinceList.isEmpty()){
                // With no area data, the user gets a toast and an asynchronous fetch instead of
                // the picker, and must tap again once it returns.
                Toast.makeText(context,getString(R.string.no_area_information_was_obtained_please_try_again_later),Toast.LENGTH_SHORT).show()
                // Data is only accepted when both `code` is 0 and `status` is 200; it then
                // rebuilds the city name lists and caches the provinces for the next `initData`.
                NetSynchronizationHelper.getAllArea(context) { code, data ->
                    if(code == 0 && data.status == 200){
                        provinceList = data.data as ArrayList<ProvinceBean>
                        for(provinceBean:ProvinceBean in provinceList){
                            val cityArray: ArrayList<String> = ArrayList()
                            for(cityBean:CityBean in provinceBean.cities){
                                cityArray.add(cityBean.cityName)
                            }
                            cityList.add(cityArray)
                        }
                        // 缓存省市数据
                        CacheManager.getInstance().setProvinceBeanList(data.data)
                    }
                }
                // Ends this click without showing the picker.
                return@setOnClickListener
            }

            //遍历省列表，筛选出用户选择的省
            for(index in provinceList.indices){
                // Matches by province name; with a null user info nothing matches and the old
                // index stays.
                if(bindingProcessViewModel.mUserInfo.value?.parentAreaName == provinceList[index].provinceName){
                    selectProvinceIndex = index
                    break
                }
            }
            // 筛选出用户选择的城市
            for(index in provinceList[selectProvinceIndex].cities.indices){
                // Searches only within the province chosen above, matching by city name.
                if(bindingProcessViewModel.mUserInfo.value?.areaName == provinceList[selectProvinceIndex].cities[index].cityName){
                    selectCityIndex = index
                    break
                }
            }
            // Builds the picker anew each time so `setSelectOptions` gets the indices just found.
            initCityPicker(selectProvinceIndex, selectCityIndex)
            pvCity?.show() // 弹出选择器
        }

        //同步时区
        userBaseInfoConfig2Binding.syncTimeZoneSwitch.isChecked = constantConfigData.isSyncTimeZone()

        //下一步
        userBaseInfoConfig2Binding.include1.btnNext.setOnClickListener {

            // The switch state is only persisted when Next is pressed; toggling and leaving
            // another way does not save it.
            constantConfigData.setSyncTimeZone(userBaseInfoConfig2Binding.syncTimeZoneSwitch.isChecked)
            listener?.onBtnNextClicked(BindingProcessActivity.Companion.PageName.PageBaseInfoConfig2)
        }


        // Tied to `viewLifecycleOwner`, so it stops with the view. It fires when `mUserInfo` is
        // set or posted, for example by the city picker, not when fields are edited in place.
        bindingProcessViewModel.mUserInfo.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Any gender other than 1, including an unset value, is drawn as female.
                if(it.gender == 1){
                    //男
                    userBaseInfoConfig2Binding.llMale.setBackgroundResource(R.drawable.bg_gender_selected)
                    userBaseInfoConfig2Binding.ivMale.isSelected = true
                    userBaseInfoConfig2Binding.tvMale.isSelected = true

                    userBaseInfoConfig2Binding.llFemale.setBackgroundResource(R.drawable.bg_gender_normal)
                    userBaseInfoConfig2Binding.ivFemale.isSelected = false
                    userBaseInfoConfig2Binding.tvFemale.isSelected = false
                }else{
                    //女
                    userBaseInfoConfig2Binding.llMale.setBackgroundResource(R.drawable.bg_gender_normal)
                    userBaseInfoConfig2Binding.ivMale.isSelected = false
                    userBaseInfoConfig2Binding.tvMale.isSelected = false

                    userBaseInfoConfig2Binding.llFemale.setBackgroundResource(R.drawable.bg_gender_selected)
                    userBaseInfoConfig2Binding.ivFemale.isSelected = true
                    userBaseInfoConfig2Binding.tvFemale.isSelected = true
                }

                //身高
                userBaseInfoConfig2Binding.tvHeightValue.text = ValueUnitConverter.getHeightInteger(it.height, unitTypeHeight).toString()
                // 0.0 is passed only to obtain the unit label for the current height unit.
                userBaseInfoConfig2Binding.tvHeightUnit.text = ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
                userBaseInfoConfig2Binding.heightScaleView.setNowIndex(ValueUnitConverter.getHeightInteger(it.height, unitTypeHeight))

                userBaseInfoConfig2Binding.tvWeightValue.text = ValueUnitConverter.getWeightInteger(it.weight, unitTypeWeight).toString()
                userBaseInfoConfig2Binding.tvWeightUnit.text = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
                userBaseInfoConfig2Binding.weightScaleView.setNowIndex(ValueUnitConverter.getWeightInteger(it.weight, unitTypeWeight))

                // Shows the city chosen in the picker or loaded into the view model.
                userBaseInfoConfig2Binding.tvCity.text = it.areaName

            }
        })


    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // `unitMetric` 0 means both metric and 1 means both statute. 2 picks each separately,
        // where 0 is metric and any other value is statute. Other values, or a null
        // `sysSettingVer2`, keep the metric defaults.
        userIdentity = UserIdentity()
        userIdentity?.sysSettingVer2?.let {
            if(it.unitMetric == 0){
                unitTypeHeight = UnitType.Metric
                unitTypeWeight = UnitType.Metric
            }else if(it.unitMetric == 1){
                unitTypeHeight = UnitType.Statute
                unitTypeWeight = UnitType.Statute
            }else if(it.unitMetric == 2){
                unitTypeHeight = if(it.unitHeight == 0) UnitType.Metric else UnitType.Statute
                unitTypeWeight = if(it.unitWeight == 0) UnitType.Metric else UnitType.Statute
            }

        }

        // `requireContext()` throws if the fragment is not attached; here it runs from
        // `onActivityCreated`, after attachment.
        constantConfigData = ConstantConfigData(requireContext())
        // Builds `cityList` in the same order as `provinceList` so picker level-two index lists
        // line up with provinces.
        provinceList = CacheManager.getInstance().provinceBeanList as ArrayList<ProvinceBean>
        for(provinceBean:ProvinceBean in provinceList){
            val cityArray: ArrayList<String> = ArrayList()
            for(cityBean:CityBean in provinceBean.cities){
                cityArray.add(cityBean.cityName)
            }
            cityList.add(cityArray)
        }
    }

    /**
     * 地区选择器
     */
    private fun initCityPicker(selectProvinceIndex: Int,selectCityIndex:Int) {
        //条件选择器
        pvCity = OptionsPickerBuilder(
            context
        ) { options1, options2, option3, v ->

            val province = provinceList[options1]
            // `options1` indexes `provinceList` and `options2` indexes that province's cities,
            // matching the two levels passed to `setPicker`.
            bindingProcessViewModel.mUserInfo.value?.apply {
                this.parentAreaName = province.provinceName
            }

            // Region name, city name and city id are all written into the same user info object
            // before it is republished.
            val city = province.cities[options2]
            bindingProcessViewModel.mUserInfo.value?.apply {
                this.areaName = city.cityName
            }
            bindingProcessViewModel.mUserInfo.value?.apply {
                this.areaId = city.cityID
            }
            // Posting the same object back notifies observers, so the observer later redraws
            // `tvCity` on the main thread.
            bindingProcessViewModel.mUserInfo.postValue(bindingProcessViewModel.mUserInfo.value)

        }
            .setTitleText(getString(R.string.choose_city))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setContentTextSize(16)
            .setDividerColor(-0x333334)
            .setSelectOptions(selectProvinceIndex, selectCityIndex)
            .setBgColor(Color.WHITE)
            .setCancelText(getString(R.string.string_cancel))
            .setSubmitText(getString(R.string.string_ok))
            .setTextColorCenter(Color.BLACK)
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false)
            .setLabels("", "", "") //设置选择的三级单位
            .setOutSideCancelable(true) //点击外部dismiss default true
            .setLineSpacingMultiplier(2f)
            .setOptionsSelectChangeListener { options1, option2, options3 ->
            }
            .build<Any>()


        // The second level must have one list per province, in the same order, or selections would
        // map to the wrong province.
        pvCity?.setPicker(provinceList as List<Any>?, cityList as List<MutableList<Any>>?)

    }

    /**
     * 根据单位，获取身高
     */
    private fun getHeightByUnit(height: Int): Double {
        // `Math.rint` rounds half to even, so 67.5 gives 68.0 and 68.5 also gives 68.0; the Int
        // round trip yields a whole-valued Double for the scale bounds.
        val d : Double = ValueUnitConverter.getHeight(height.toDouble(),unitTypeHeight)
        val temp = Math.rint(d)
        return temp.toInt().toDouble()
    }

    /**
     * 根据单位，获取体重
     */
    private fun getWeightByUnit(weight: Int): Double {
        // Same rounding as `getHeightByUnit`, applied to weight in the current weight unit.
        val d : Double = ValueUnitConverter.getWeight(weight.toDouble(),unitTypeWeight)
        return Math.rint(d).toInt().toDouble()
    }

    /**
     * The host must implement `OnBindingProcessModuleListener`; otherwise attaching fails with a
     * `RuntimeException`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnBindingProcessModuleListener")
        }
    }

    /**
     * Drops the host reference so the detached fragment no longer calls into it.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
