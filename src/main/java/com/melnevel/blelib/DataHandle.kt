package com.melnevel.blelib

import android.bluetooth.BluetoothDevice

/**
 * Chunks go through storeData, then checkIsFinish compares them with checkData for the device.
 */
interface DataHandle {
    /**
     * 存储数据
     * @param data 本次存储的数据
     */
    fun storeData(data: ByteArray)
    /**
     * 校验存储的数据是否完成，如果完成回调指令的校验
     * @param checkData: ByteArray 校验数据
     */
    fun checkIsFinish(device: BluetoothDevice?, checkData: ByteArray?)
    /**
     * 写入数据到文件
     */
   fun writeData()
}
