/*
 * Stores sports detail data as strings under keys the caller chooses, in a disk cache folder that
 * every instance shares, and each entry expires after a fixed lifetime.
 */
package com.melnevel.globalapp.cache

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 运动详情缓存管理器
 */
class SportsDetailCacheManager {
    companion object {
        private val DISK1_FILE = File(Utils.getApp().cacheDir.absolutePath, "SportsDetailCache")
        private val cacheUtil = CacheDiskUtils.getInstance(DISK1_FILE)
    }

    /**
     * 缓存
     * @param value String  运动数据转成字符串存储起来
     */
    fun put(key: String,value: String) {
        // 保存 30 天
        cacheUtil.put(key, value, 2592000)
    }

    /**
     * 获取保存的运动数据
     * @return String?
     */
    fun getString(key: String): String? {
       // Returns null when the key was never stored or its lifetime of 2592000 seconds (30 ×
       // 86400) has passed.
       return cacheUtil.getString(key)
    }

    /**
     * 删除单个
     * @param key String
     */
    fun remove(key: String) {
        cacheUtil.remove(key)
    }

    /**
     * 删除所有
     */
    fun clear() {
        cacheUtil.clear()
    }

}
