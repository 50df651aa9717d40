/*
 * Lookup tables that turn single-byte status codes from device replies, and local cycling-data
 * errors, into text. Keys are Byte values, so a reply byte can be looked up directly, and a code
 * that is not in a table gives null.
 */
package com.melnevel.blelib.utils

class ErrorCode {
    companion object {
        val linePlanMap = mapOf(
            0x00.toByte() to "成功",
            0x01.toByte() to "数据错误",
            0x04.toByte() to "数量已满",
            0x05.toByte() to "线路正在被使用",
            0x41.toByte() to "删除失败",
            0x42.toByte() to "线路不存在",

            )

        val downloadMap = mapOf(
            0x00.toByte() to "成功",
            0x01.toByte() to "不支持此命令",
            0x02.toByte() to "BLE传输错误",
            0x03.toByte() to "WIFI未连接",
            0x04.toByte() to "存储空间不够",
            0x05.toByte() to "WIFI下载失败",
            0x06.toByte() to "WIFI更新失败",
            0x07.toByte() to "服务器访问失败",
            0x08.toByte() to "WIFI密码错误",
            0x09.toByte() to "WIFI连接超时",
            0x0A.toByte() to "删除操作异常",
        )

        /**
         * This table holds symbolic status names rather than user-facing messages.
         */
        val wifiStatus = mapOf(
            0x00.toByte() to "STATUS_DECODING_SUCCESSFUL",
            0x01.toByte() to "STATUS_DATA_ERROR",
            0x10.toByte() to "STATUS_CONNECT_SUCCESSFUL",
            0x11.toByte() to "STATUS_WRONG_PASSWORD",
            0x12.toByte() to "STATUS_CONNECT_TIME_OUT",
            0x13.toByte() to "STATUS_NOT_CONNECTED",
            0x14.toByte() to "STATUS_PLEASE_ENTER_PASSWORD",
        )

        /**
         * Only two of the four CyclingDataError values have text, so looking up WiFiUsing or
         * UploadingFail gives null.
         */
        val cyclingData = mapOf(
            CyclingDataError.NotFitFile to "不是Fit文件",
            CyclingDataError.PBCheckFail to "4K校验失败",
        )
    }

    enum class CyclingDataError {
        NotFitFile,
        PBCheckFail,
        WiFiUsing,
        UploadingFail
    }

    enum class ActivityReadErrorStatistics {
        FitFileError,
        FitFileIncomplete
    }

}
