/*
 * Backs a profile form shown after registration: it sends the user's optional profile fields to
 * the server, loads the province and city lists for a picker, and fetches system settings.
 * getAllArea and getSysSetting set the shared isRequesting flag before their network calls and
 * clear it afterwards. getAllArea logs any exception and returns whatever lists it holds; the
 * other two methods return failures inside a Result.
 */
package com.melnevel.globalapp.loginandregister.model

import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.SaveUserInfoAfterRegistrationRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class PerfectPersonalInfoViewModel : BaseViewModel() {

    private var provinceList: ArrayList<ProvinceBean> = arrayListOf()
    /**
     * Entry i holds the city names of provinceList[i]; both are filled in the same loop, so they
     * stay aligned by index.
     */
    private val cityList = arrayListOf<ArrayList<String>>()

    /**
     * Any parameter left null goes into the request bean as null; an exception from the call
     * becomes a failed Result instead of being thrown.
     */
    suspend fun saveUserInfoAfterRegistration(
        sex: Int? = null,
        birthDate: String? = null,
        height: Int? = null,
        weight: Int? = null,
        city: Int? = null,
        unitMetric: Int? = null,
        recentTarget: Int? = null,
    ): Result<ResultData<Boolean>> = runCatching {
        NewApiService.getInstance().saveUserInfoAfterRegistration(
            SaveUserInfoAfterRegistrationRequestBean(
                sex,
                birthDate,
                height,
                weight,
                city,
                unitMetric,
                recentTarget
            )
        )
    }

    //获取所有的省行政（用于城市数据的显示）
    suspend fun getAllArea(): Pair<ArrayList<ProvinceBean>, ArrayList<ArrayList<String>>> {
        isRequesting().value = true
        try {
            // The lists are fetched only while nothing is loaded; after an unsuccessful response
            // the list stays empty, so the next call requests again.
            if (provinceList.isEmpty()) {
                val resp = NewApiService.getInstance().getAllArea()
                if (resp.isSuccessful) {
                    provinceList = resp.body()?.data as ArrayList<ProvinceBean>
                    for (bean in provinceList) {
                        val list = arrayListOf<String>()
                        bean.cities.forEach {
                            list.add(it.cityName)
                        }
                        cityList.add(list)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.d("获取所有城市 Exception :${e.message}")
        }
        // This runs after the catch as well, so the flag is cleared on failure too.
        isRequesting().value = false
        return Pair(provinceList, cityList)
    }

    /**
     * The also block runs for a successful and for a failed Result, so isRequesting is reset
     * either way.
     */
    suspend fun getSysSetting(): Result<Unit> = runCatching {
        isRequesting().value = true
        val apiService = NewApiService.create()
        val mSysSetting = apiService.getSystemSetting().data
        LogUtils.d("mSysSetting = $mSysSetting")
        UserIdentity().run {
            sysSettingVer2 = mSysSetting
        }
    }.also { isRequesting().value = false }

}
