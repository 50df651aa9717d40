/*
 * Step labels for activity-list sync. stepName is the text stored in each record.
 */
package com.melnevel.globalapp.util.data_collection

enum class GetActivityListStepName(val stepName: String) {
    ReadFileNum("读取活动文件数量"),
    ReadActivityList("读取活动文件列表"),
    GetActivityUploadFileInfo("获取活动上传状态")
}
