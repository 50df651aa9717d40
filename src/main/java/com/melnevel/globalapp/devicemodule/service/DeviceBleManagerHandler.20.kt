package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Date

class DeviceBleManagerHandler {

    private var userDetailsInfo: UserDetailsInfo? = null

    private fun removeBond(device: BluetoothDevice): Boolean {
        var result = false
        return try {
            // removeBond is not public BluetoothDevice API, so it is looked up by reflection. Any
            // failure, such as a missing method, returns false instead of throwing.
            val m: Method = device.javaClass.getMethod("removeBond")
            LogUtils.d("----断开设备---- device.removeBond() (hidden)")
            result = m.invoke(device) as Boolean
            result
        } catch (e: Exception) {
            LogUtils.d("----断开设备---- 删除绑定时发生异常  $e")
            result
        }
    }

    suspend fun configureUserInformationAccessory() {
        runCatching {
            // If no user details could be loaded, the !! throws inside runCatching and the write
            // is skipped. This function has no onFailure, so such errors are dropped without a log
            // line.
            val userDetailsInfo = getUserDetailsInfo()!!
            val blemanager: IGPDeviceManager = manager?: return
            // 最大心率统一发
            // 根据心率计算模式获取不同的心率区间
            val hrList = if (userDetailsInfo.member.heartRateComputeMode == 0) {
                // 0 表示最大心率区间
                userDetailsInfo.heartRate.map { it.start.toLong() }
            } else {
                // 1 表示储备心区间
                userDetailsInfo.heartRateReserve.map { it.start.toLong() }
            }
            val peripheral_hr_data_zone_build = PeripheralHr.peripheral_hr_data_zone.newBuilder().run {
                addAllValue(hrList)
                // The max heart rate goes after the zone starts, so the list holds one more value
                // than there are zones.
                addValue(userDetailsInfo.member.mhr.toLong())
            }.build()
            blemanager.writeAccessoriesHeartRateZone(peripheral_hr_data_zone_build)?.await()
        }
    }

    suspend fun configureUserInformation(isUpdateTimeZone: Boolean = true) {
        // 第一代设备不发送用户配置信息
        if (manager?.igpDeviceType?.generation == 1) return
        // This also returns when there is no manager, because null is not true.
        if (manager?.isReady() != true) return

        // 码表上的用户配置已被修改时，不再写入
        if (deviceUserInfoToServer()) {
            LogUtils.d("读取码表用户配置信息 码表修改了用户配置")
            return
        }
        val config_build: Config.user_data_msg.Builder = Config.user_data_msg.newBuilder()
        runCatching {
            val memberId = UserIdentity().userIdEncrypted
            val userDetailsInfo = getUserDetailsInfo()!!
            // 获取的是秒的时区时间数据
            val offst: Int = Calendar.getInstance().timeZone.getOffset(Date().time) / 1000
            FirebaseAnalyticsUtils.collectTimeZone(offst)
            // Because runCatching is inline, this return leaves the whole function, and nothing is
            // written.
            val blemanager = manager ?: return
            val userData = config_build
                .setAge(Util.getAgeByBirthDay(userDetailsInfo.member.birthDate))
                .setHeight(userDetailsInfo.member.height)
                .setWeight((userDetailsInfo.member.weight * 10).toInt())
                .setMemberId(memberId)
                .setTimeZone(offst)
                .setSex(userDetailsInfo.member.gender)
            val powerList = userDetailsInfo.power.map { it.start }
            val hrList = userDetailsInfo.heartRate.map { it.start }.toMutableList()
                .also { it.add(userDetailsInfo.member.mhr) }
            val section_data_build = Config.section_data_msg.newBuilder()
                .setFTP(userDetailsInfo.member.ftp)
                .addAllPower(powerList)
                .addAllHrm(hrList)
                .build()
            userData.setSectionData(section_data_build)
            val build = userData.build()

            val userInfoRequest = blemanager.writeUserInformation(build)
            val result = userInfoRequest?.await()
            if (result == true) {
                LogUtils.d("配置用户信息 success = $result")
            }
        }.onFailure { error ->
            when (error) {
                is CommandError -> {
                    LogUtils.d("配置用户信息  error: ${error.errorType}")
                }

                else -> {
                    LogUtils.d("配置用户信息  error: ${error.message}")
                }
            }
        }
    }

    private suspend fun getUserDetailsInfo(): UserDetailsInfo? {
        // Only a successful fetch is cached. A failed fetch leaves the field null, so the next
        // call asks the server again.
        if (userDetailsInfo != null) return userDetailsInfo
        runCatching {
            userDetailsInfo = NewApiService.create().getMemberIntervalInfo().body()?.data!!
        }.onFailure {
            userDetailsInfo = null
        }
        return userDetailsInfo
    }

    fun clearUserDetailsInfo() {
        userDetailsInfo = null
    }
}
