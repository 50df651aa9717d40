package com.melnevel.globalapp.devicemodule.workout.activity

import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * Callbacks from the workout detail screens to their host. Positions are indexes into the step
 * list being edited. In onSendFile, TrainingPeaks workouts pass a null id and identify themselves
 * by accessToken instead, which defaults to null for other workouts. In onWorkoutStepEdited, a
 * caller normally passes whichever of trainingPhase or repetitionStep matches the edited item.
 */
interface OnWorkoutDetailModuleListener {
    /**
     * 删除某个训练
     * @param id 需要删除的训练id
     */
    fun onDeleteWorkout(id: Long)

    /**
     * 编辑课程
     */
    fun onEditWorkout()

    /**
     * 跳转到预览fragment
     * @param workoutId 自定义的训练id
     */
    fun onJumpToPreviewFragment(workoutId: Long)

    /**
     * 返回
     */
    fun onBackClicked()

    /**
     * 修改某个单次Step
     * @param position 列表的索引
     * @param trainingPhase 训练阶段
     */
    fun onSingleStepItemClick(position: Int, trainingPhase: TrainingPhase?)

    /**
     * 修改子步骤
     * @param position 列表的索引
     * @param repetitionStep 训练阶段
     */
    fun onRepetitionChildStepItemClick(position: Int, repetitionStep: RepetitionStep?)

    /**
     * 删除子步骤
     * @param position 列表的索引
     */
    fun onRepetitionChildStepItemDelete(position: Int)

    /**
     * 删除组步骤
     * @param position 列表的索引
     */
    fun onRepetitionStepItemDelete(position: Int)

    /**
     * 删除某个单次step
     * @param position 列表的索引
     */
    fun onSingleStepItemDelete(position: Int)

    /**
     * 发送训练
     * @param handler 与设备通信的handler
     * @param type 设备的蓝牙Type
     * @param id 训练id，TP训练传空值
     * @param name 训练名字
     * @param duration 训练时长
     * @param accessToken TP训练的token
     */
    fun onSendFile(
        handler: DeviceBleManagerHandler, type: Int, id: Long?, name: String,
        duration: Int, accessToken: String? = null
    )

    /**
     * 设置组数
     * @param position 子项所在组的位置
     * @param repetitionCount 组数
     */
    fun onRepetitionCountSet(position: Int, repetitionCount: Int)


    /**
     * 当列表Item拖动完成后的位置
     * @param startPosition 拖动的位置
     * @param endPosition 拖到的位置
     */
    fun onStepDragEnd(startPosition: Int, endPosition: Int)

    /**
     * 修改某个训练步骤
     */
    fun onWorkoutStepEdited(
        position: Int,
        trainingPhase: TrainingPhase? = null,
        repetitionStep: RepetitionStep? = null
    )
}
