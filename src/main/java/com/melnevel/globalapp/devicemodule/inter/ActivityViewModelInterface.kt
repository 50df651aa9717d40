/*
 * Declares the observable list of device activity records that a track-card view model exposes.
 */
package com.melnevel.globalapp.devicemodule.inter

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.datamanagement.bean.DeviceActivityInfo

/**
 * 轨迹卡片接口类
 */
interface ActivityViewModelInterface {
    var activities: MutableLiveData<List<DeviceActivityInfo>>
}
