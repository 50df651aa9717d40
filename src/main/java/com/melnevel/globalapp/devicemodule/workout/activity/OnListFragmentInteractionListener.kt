package com.melnevel.globalapp.devicemodule.workout.activity

import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.WorkoutListBeanData

/**
 * 训练列表的事件监听
 */
interface OnListFragmentInteractionListener {

    /**
     * 点击item，进入训练详情
     */
    fun onWorkoutItemClick(item: WorkoutListBeanData)

    /**
     * 点击TP的item，进入训练详情
     */
    fun onTPWorkoutItemClick(item: TPWorkoutInfo, token: String)

    /**
     * 点击自定义训练item，进入训练详情
     */
    fun onCustomWorkoutItemClick(item: CustomWorkoutItemBean)

    /**
     * 删除自定义训练
     */
    fun onCustomWorkoutItemRemoved(item: CustomWorkoutItemBean)

    /**
     * 去绑定TP账号
     */
    fun onBindTrainingPeaks()

}
