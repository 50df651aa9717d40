/*
 * Turns one device history activity into a list row: it marks the activity as uploaded, with a
 * ride id, when an uploaded file carries the expected name, and it scales the activity size by
 * 1000 or 1024 depending on the connected device's generation. The uploaded file list and the
 * handler are fixed when the mapper is built, so one mapper can be applied to a whole activity
 * list.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.core.UploadedFileInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.util.UtilsBigDecimal

/**
 * @Title: ActivityListBeanMapper
 * @Package com.melnevel.globalapp.devicemodule.service
 */
class ActivityListBeanMapper(
    private val uploadedFileList: List<UploadedFileInfo>,
    private val handler: DeviceBleManagerHandler
) :
    (HistoryActivity) -> ActivityListBean {
    override fun invoke(historyActivity: HistoryActivity): ActivityListBean {
        // Unless a matching uploaded file is found, the row keeps a null ride id and the NotStart
        // status.
        var rideId: Int? = null
        var device: ActivityFileStatus = ActivityFileStatus.NotStart

        val fileNameList = mutableListOf<String>()

        uploadedFileList.forEach {
            fileNameList.add(it.fileName)
        }

        // The expected name is localTime minus 28800, formatted as "yyyy-MM-dd-HH-mm-ss", with
        // ".fit" appended, and it must equal an uploaded file name exactly.
        if (fileNameList.contains(
                "${
                    FitUtil.convertFitTimeToString(
                        historyActivity.localTime - 28800,
                        "yyyy-MM-dd-HH-mm-ss"
                    )
                }.fit"
            )
        ) {
            val uploadedFileBeanList = mutableListOf<UploadedFileInfo>()
            uploadedFileList.forEach {
                if (it.fileName == "${
                        FitUtil.convertFitTimeToString(
                            historyActivity.localTime - 28800,
                            "yyyy-MM-dd-HH-mm-ss"
                        )
                    }.fit"
                ) {
                    uploadedFileBeanList.add(it)
                }
            }
            // Index 0 cannot fail here, because the contains check above proved that at least one
            // file matches; if several match, the first in list order supplies the ride id.
            rideId = uploadedFileBeanList[0].rideId
            device = ActivityFileStatus.Uploaded
        }

        //文件大小换算 一代设备按1000 其余按1024
        val size: Int =
            if (handler.manager?.igpDeviceType?.generation == 1) {
                // For example, a size of 2.5 becomes 2500 on a first-generation device and 2560 on
                // any other device, and toInt drops any fraction.
                UtilsBigDecimal.mul(
                    historyActivity.size,
                    1000.0
                ).toInt()

            } else {
                UtilsBigDecimal.mul(
                    historyActivity.size,
                    1024.0
                ).toInt()
            }

        return ActivityListBean(historyActivity, rideId, size, device)
    }

}
