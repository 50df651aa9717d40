/*
 * Fetches all areas and caches the response data in CacheManager, but only for successful
 * responses; exceptions are printed and otherwise swallowed.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.core.NewApiService

suspend fun MainActivity.getAllArea() {
    try {
        val response = NewApiService.instance.getAllArea()
        if (response.isSuccessful) {
            CacheManager.getInstance().provinceBeanList = response.body()?.data
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
