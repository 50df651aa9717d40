/*
 * Names each activity sync step with the text used in step logs.
 */
package com.melnevel.globalapp.util.data_collection

enum class SynActivityStepName(val stepName: String) {
    ReadActivityFitFile("读取活动fit文件"),
    UploadOssFit("上传oss"),
    UploadActivityByOss("更新活动状态")
}
