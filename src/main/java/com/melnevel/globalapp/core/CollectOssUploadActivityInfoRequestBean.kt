package com.melnevel.globalapp.core

/**
 * Only uuid and longTime lack defaults; the rest fall back to -1, empty, 0.0 or null.
 */
data class CollectOssUploadActivityInfoRequestBean(
    /** 用户id */
    val memberId: Int = -1,
    /** 操作成功or失败 ---> success or failed */
    val type: String = "",
    /** 上传的平台 */
    val platform: String = "",
    /** 版本号 ---> 手机端获取 */
    val appVer: String = "",
    /** 经度 */
    val lng: Double = 0.0,
    /** 纬度 */
    val lat: Double = 0.0,
    /** 设备的唯一标识 */
    val device: String? = null,
    val fileName: String = "",
    val uuid: String,
    /** 本地毫秒级时间戳 */
    val longTime: Long,
    /** e.message */
    val message: String = ""
)
