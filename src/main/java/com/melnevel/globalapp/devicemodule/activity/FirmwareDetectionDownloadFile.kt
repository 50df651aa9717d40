/*
 * Downloads a firmware file with a blocking call and saves it in the activity's
 * bleFirmwareSaveDir, named after the URL's last path segment. The saved File goes to
 * onDownloadSuccess. An empty body, a bad name or any exception ends in onDownloadFail instead.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import java.io.File

internal class FirmwareDetectionDownloadFile(
    private val fileUrl: String?,
    private val onDownloadFail: () -> Unit,
    private val activity: FirmwareDetectionActivity,
    private val onDownloadSuccess: (File) -> Unit
) : () -> Unit {

    override fun invoke() {
        try {
            // execute blocks the calling thread, so invoke has to run off the main thread; a null
            // fileUrl throws here and is caught below.
            val response = NewApiService.create().downloadIGS520Firmware(fileUrl!!).execute()
            // If the body is null or empty, onDownloadFail is called.
            response.body()?.bytes()?.takeIf { it.isNotEmpty() }?.also { data ->
                val fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1)
                // Example: a URL ending in /fw/app.zip gives app.zip, while one ending in '/'
                // gives an empty name and fails.
                if (fileName.isEmpty() || fileName == "." || fileName == ".." || fileName.contains('\\')) {
                    throw java.io.IOException("Invalid firmware file name")
                }
                val file =
                    File(activity.bleFirmwareSaveDir, fileName)
                // An existing file of the same name is removed first, so the new bytes are written
                // into an empty file.
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
                file.writeBytes(data)
                LogUtils.d("upgradeByDFU1  dataSize = ${data.size}")
                LogUtils.d("upgradeByDFU  filePath = ${file.path} , dataSize = ${data.size}")
                // This call is inside the try, so an exception thrown by onDownloadSuccess also
                // leads to onDownloadFail.
                onDownloadSuccess(file)
            } ?: onDownloadFail()
        } catch (e: Exception) {
            onDownloadFail()
        }
    }

}
