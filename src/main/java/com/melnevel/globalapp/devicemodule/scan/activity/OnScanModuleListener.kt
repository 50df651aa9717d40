package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

/**
 * @className OnScanModuleListener
 *
 * 功能描述: 扫描设备模块监听
 */
interface OnScanModuleListener {

    /**
     * 搜索其他设备
     */
    fun onSearchOtherDevice()

    /**
     * 点击扫描到的设备
     */
    fun onScannedDeviceItemClick(scannedDevice: ScannedDevice)

    /**
     * 返回
     * @param isInBtSearchFragment 是否在蓝牙搜索页面
     * @param isOem                是否为OEM设备
     */
    fun onBackClicked(isInBtSearchFragment: Boolean, isOem: Boolean? = null)
}
