package com.melnevel.globalapp.devicemodule.bean

/**
 * itemType decides which nullable fields apply. overlayList nests further steps of this same type.
 */
data class WorkoutEditStepBean(
    var itemType: Int,// 0 手动时间 1 结束键行程图标 2 行程 3 结束键行程 4 间隔重复 5 间隔图标行程结束
    var numbering: Int,
    var repeatCount: Int? = null,  // 对于间隔重复类型
    var trainingPhase: TrainingPhase? = null,  // 对于行程类型
    var repetitionStep: RepetitionStep? = null, // 对于间隔重复类型
    var overlayList: List<WorkoutEditStepBean>? = null,  // 对于包含子步骤的间隔重复类型
    var stepName: String? = null,  // 对于手动时间类型
    var duration: Int? = null  // 对于手动时间类型
)
