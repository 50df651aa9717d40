/*
 * Callbacks for the data management screen: resetting its state, item clicks, using a workout or
 * route plan, and deleting entries. Most take only the clicked position, while the route and
 * training clicks also receive the backing list.
 */
package com.melnevel.globalapp.datamanagement.activity

import com.melnevel.globalapp.datamanagement.bean.DeviceRouteInfo
import com.melnevel.globalapp.datamanagement.bean.DeviceTrainingInfo

interface OnDataManagementModuleListener {
    fun onRestoreToInitialState()
    fun onDeviceRouteItemClick(position: Int, routePlans: MutableList<DeviceRouteInfo>)
    fun onDeviceTrainingItemClick(dataList: MutableList<DeviceTrainingInfo>, position: Int)
    fun onDeviceActivityItemClick(position: Int)
    fun onUseWorkout(position: Int)
    fun onSetRoutePlan(position: Int)
    fun onDeleteWorkout(position: Int)
    fun onDeleteActivity(position: Int)
    fun onDeleteRoutePlan(position: Int)
}
