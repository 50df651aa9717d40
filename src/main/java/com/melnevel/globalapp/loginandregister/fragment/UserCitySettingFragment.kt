/*
 * Step three of a four-step profile setup, where the user picks a province and then a city from a
 * two-column wheel picker. Province data comes from CacheManager when the view is created. If that
 * list is empty, tapping the city row fetches the area list from the server instead. The picker
 * callback writes the chosen names and city id into the view model shared with the host activity,
 * shows the city name and enables the Next button. Back and Next taps are passed to the host
 * through OnCompleteUserInfoListener.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentLocationSettingBinding
import com.melnevel.globalapp.loginandregister.activity.CompleteUserInfoActivity
import com.melnevel.globalapp.loginandregister.activity.OnCompleteUserInfoListener
import com.melnevel.globalapp.loginandregister.model.CompleteUserInfoViewModel
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * user city setting fragment
 */
class UserCitySettingFragment : Fragment() {
    private lateinit var userCitySettingBinding: FragmentLocationSettingBinding
    private var listener: OnCompleteUserInfoListener? = null
    /**
     * Last confirmed picker positions, both starting at 0; they are passed back into the picker so
     * reopening it starts on the previous choice.
     */
    private var selectProvinceIndex = 0
    private var selectCityIndex = 0
    private lateinit var viewModel: CompleteUserInfoViewModel

    /**
     * 城市选择时 list<Province>
     */
    var provinceList: java.util.ArrayList<ProvinceBean> = ArrayList()

    /**
     * 城市选择时 list<list<city>>
     */
    val cityList: java.util.ArrayList<java.util.ArrayList<String>> = java.util.ArrayList()

    /**
     * 城市选择器
     */
    private var pvCity: OptionsPickerView<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userCitySettingBinding = FragmentLocationSettingBinding.inflate(inflater, container, false)
        // The view model comes from the host activity, so the user info filled in here is the same
        // object the other setup steps read and write.
        viewModel = (activity as CompleteUserInfoActivity).initViewModel()
        userCitySettingBinding.lifecycleOwner = this
        return userCitySettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the click listeners are set, so a cached province list is already in place
        // when the city row is first tapped.
        initData()

        userCitySettingBinding.includes.llBack.setOnClickListener {
            listener?.onBackClicked()
        }

        userCitySettingBinding.rlCity.setOnClickListener {
            // With no provinces there is nothing to pick, so this branch shows a toast and starts
            // a server load instead of opening the picker.
            if (provinceList.isEmpty()) {
                Toast.makeText(
                    context,
                    getString(R.string.no_area_information_was_obtained_please_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
                // Load the area list from the server and cache it for later use
                lifecycleScope.launch {
                    try {
                        val allAreaRsp = NewApiService.getInstance().getAllArea()
                        if (allAreaRsp.isSuccessful) {
                            // Replaces the province list with the response data, then rebuilds the
                            // per-province city name lists in the same order.
                            provinceList = allAreaRsp.body()?.data as ArrayList<ProvinceBean>
                            for (provinceBean in provinceList) {
                                val cityName = ArrayList<String>()
                                for (city in provinceBean.cities) {
                                    cityName.add(city.cityName)
                                }
                                cityList.add(cityName)
                            }
                            // Stores the fetched list in CacheManager, so initData finds it the
                            // next time this fragment is created.
                            CacheManager.getInstance().provinceBeanList = allAreaRsp.body()?.data
                        }
                    } catch (e: Exception) {
                        // A failed request is only logged; provinceList stays empty, and the next
                        // tap shows the toast and tries again.
                        e.printStackTrace()
                    }
                }
                // The picker is not shown after a load, so the user has to tap the row again once
                // the data has arrived.
                return@setOnClickListener
            }

            // The picker is rebuilt on every tap so it reflects the current lists and the last
            // confirmed indices.
            initCityPicker(selectProvinceIndex, selectCityIndex)
            pvCity?.show()
        }

        val btnNext = userCitySettingBinding.include1.btnNext

        btnNext.text = "${getString(R.string.next_step)}(3/4)"

        // Stays disabled until the picker callback confirms a city.
        btnNext.isEnabled = false

        btnNext.setOnClickListener {
            listener?.onBtnNextClicked(CompleteUserInfoActivity.Companion.PageName.UserCitySetting)
        }
    }

    /**
     * get province list
     */
    private fun initData() {
        provinceList = CacheManager.getInstance().provinceBeanList as ArrayList<ProvinceBean>
        // cityList[i] holds the city names of provinceList[i] in the same order. For example,
        // picker selection (2, 5) names provinceList[2].cities[5].
        for (provinceBean in provinceList) {
            val cityName = java.util.ArrayList<String>()
            for (city in provinceBean.cities) {
                cityName.add(city.cityName)
            }
            cityList.add(cityName)
        }
    }

    /**
     * build City Picker
     */
    private fun initCityPicker(selectProvinceIndex: Int, selectCityIndex: Int) {

        // Runs only when the user confirms the picker. options1 is the province index and options2
        // is the city index within that province.
        pvCity = OptionsPickerBuilder(
            requireContext()
        ) { options1, options2, _, _ ->
            this@UserCitySettingFragment.selectProvinceIndex = options1
            this@UserCitySettingFragment.selectCityIndex = options2
            val selectedProvinceBean = provinceList[options1]
            // Uses safe calls, so if the view model holds no user info these fields are not set,
            // but the label and Next button are still updated.
            viewModel.mUserInfo.value?.parentAreaName = selectedProvinceBean.provinceName

            val selectedCityBean = selectedProvinceBean.cities[options2]
            viewModel.mUserInfo.value?.areaName = selectedCityBean.cityName
            viewModel.mUserInfo.value?.areaId = selectedCityBean.cityId

            userCitySettingBinding.tvCity.text = selectedCityBean.cityName

            userCitySettingBinding.include1.btnNext.isEnabled = true
        }
            .setTitleText(getString(R.string.city))
            .setTitleBgColor(-0x1)
            .setCancelColor(-0x1000000)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setContentTextSize(16)
            .setDividerColor(-0x333334)
            .setSelectOptions(selectProvinceIndex, selectCityIndex)
            .setBgColor(-0x1)
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.ok))
            .setTextColorCenter(-0x1000000)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setLabels("", "", "")
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2F)
            .setOptionsSelectChangeListener { _, _, _ -> }
            .build<OptionsPickerView<Any>>()
        // The casts match the picker's generic parameter. The first column shows the province
        // beans and the second shows the parallel city name lists.
        pvCity!!.setPicker(provinceList as List<Nothing>?, cityList as List<List<Nothing>>)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCompleteUserInfoListener) {
            listener = context
        } else {
            // The host must implement the listener, because both the back and Next taps are
            // reported only through it.
            throw RuntimeException("$context must implement OnCompleteUserInfoListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference after detach means later clicks do nothing instead of calling a
        // host that is gone.
        listener = null
    }

    companion object {
        const val TAG: String = "UserCitySettingFragment"

        fun newInstance(): UserCitySettingFragment {
            return UserCitySettingFragment()
        }
    }
}
