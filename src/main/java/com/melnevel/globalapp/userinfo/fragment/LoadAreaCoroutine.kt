/*
 * Fetches all areas and stores the provinces on the fragment. For each province it appends a list
 * of that province's city names to cityList, so the indexes line up. It also caches the data in
 * CacheManager. A failed response does nothing, and any exception is only printed.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.bean.v3.ProvinceBean
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.core.NewApiService

suspend fun loadAreaCoroutine(fragment: UserInformationEditFragment) {
    try {
        val resp = NewApiService.getInstance().getAllArea()
        if(resp.isSuccessful){
            fragment.provinceList = resp.body()?.data as ArrayList<ProvinceBean>
            fragment.provinceList.forEach { provinceBean ->
                val city = ArrayList<String>()
                provinceBean.cities.forEach { cityBean ->
                    city.add(cityBean.cityName)
                }
                fragment.cityList.add(city)
            }
            CacheManager.getInstance().provinceBeanList = resp.body()?.data

        }
    }catch (ex:Exception){
        ex.printStackTrace()
    }
}
