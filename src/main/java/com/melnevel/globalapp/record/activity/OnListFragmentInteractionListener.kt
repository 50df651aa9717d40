/*
 * Declares the callbacks through which callers pass sensor pairing, map and ride-recording actions
 * to one implementing host. The address string links a sensor's wheel-size popup to the later
 * callback that returns its wheelSize as a plain Int.
 */
package com.melnevel.globalapp.record.activity

import android.view.View
import com.melnevel.globalapp.record.bean.SensorInfoSaved
import com.melnevel.globalapp.record.bean.SensorInfoUnsaved

/**
 * No member has a default body, so an implementer must define all sixteen callbacks.
 */
interface OnListFragmentInteractionListener {
    //传感器配对确认页面
    fun onUnsavedSensorClicked(sensorInfoUnsaved: SensorInfoUnsaved)
    //传感器配对确认页面
    fun onSavedSensorClicked(sensorInfoSaved: SensorInfoSaved)
    //蓝牙连接按钮，点击后进入等待连接传感器的界面
    fun onStartConnectSavedSensors()
    //返回桌面
    fun jumpToHomepage()
    //进入详情页
    fun jumpToDetail(rideId:Int)
    //设置好传感器的轮胎周长之后，默认返回扫描界面
    fun onBackInSensorWheelSizeSettingPage(address:String,wheelSize:Int)
    //返回传感器连接界面
    fun onBackInScanningSensorPage()
    //点击提示框之后进入传感器配对界面
    fun onEnterSensorScanningFragment(sportsType:Int)
    //弹出轮胎周长设置的popupwindow
    fun onShowPopupWindow(anchorView:View,x:Int,y:Int,address:String)
    //关闭地图
    fun onCloseMapClicked()
    //切换地图方式
    fun onSwitchMapClicked()
    //开始骑行
    fun onStartRecording()
    //骑行中，暂停骑行
    fun onPauseRecording()
    //骑行暂停时，继续骑行
    fun onContinueRecording()
    //骑行暂停期间，退出骑行，没保存之前调用
    fun onStopRecord()
    //骑行暂停期间，退出骑行，保存数据之后调用
    fun onExitRecordingPage()
}
