/*
 * Asks the server for firmware details using a device name and manufacture data. It loads the
 * returned dfuImage into ivDevice on the UI thread, downloads the firmware zip, and saves it under
 * the app's external files dir. It then starts a DFU update to address through DfuUtils, with the
 * activity's progress listener set. Both network calls block the calling thread. A failed
 * response, an empty URL, a null body or any exception shows the error through
 * FirmwareDetectionNetworkErrorCallback.
 */
package com.melnevel.globalapp.devicemodule.activity

import coil.Coil
import coil.request.ImageRequest
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetUpdateRepairToolRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.DfuUtils
import java.io.File

internal class FirmwareDetectionDownloadingFirmware(
    private val devName: String,
    private val manufactureData: String,
    private val activity: FirmwareDetectionActivity,
    private val address: String
) : () -> Unit {

    override fun invoke() {
        //先请求返回固件包路径
        try {
            // The body's data carries firmwareUrl, dfuImage and deviceName, which are all used
            // below.
            val responseUpdate =
                NewApiService.create()
                    .getRepairToolResponse(
                        GetUpdateRepairToolRequestBean(
                            devName,
                            manufactureData
                        )
                    )
                    .execute()

            if (responseUpdate.isSuccessful) {
                val firmwareUrl = responseUpdate.body()?.data?.firmwareUrl

                // With no URL the failure is shown and nothing is loaded or started.
                if (firmwareUrl.isNullOrEmpty()) {
                    FirmwareDetectionNetworkErrorCallback(activity)()
                    return
                }

                // The image is only queued on the UI thread and does not hold up the download
                // below; a null ivDevice, data or dfuImage skips it.
                activity.runOnUiThread {
                    activity.ivDevice?.let { imageView ->
                        responseUpdate.body()?.data?.let {
                            it.dfuImage?.let { imageUrl ->
                                Coil.imageLoader(imageView.context).enqueue(
                                    ImageRequest.Builder(imageView.context)
                                        .data(imageUrl)
                                        .target(imageView)
                                        .build()
                                )
                            }
                        }
                    }
                }

                //下载固件包
                val response =
                    NewApiService.create()
                        .downloadIGS520Firmware(responseUpdate.body()!!.data!!.firmwareUrl)
                        .execute()

                // If the body is null, nothing is written, DFU is not started and the failure is
                // shown.
                response.body()?.bytes()?.also { data ->
                    val baseDir = activity.getExternalFilesDir(null)?.absolutePath
                    // Both names come from the server's deviceName: for deviceName Pump this gives
                    // <files>/Pump_Firmware/Pump_update.zip.
                    val dir = File(
                        baseDir,
                        "${responseUpdate.body()!!.data!!.deviceName}_Firmware"
                    )
                    val file = File(dir, "${responseUpdate.body()!!.data!!.deviceName}_update.zip")
                    // Writes only when dir lies strictly inside the files dir and file inside dir,
                    // so a deviceName with '../' that resolves elsewhere is refused.
                    if (!isInsideDir(File(baseDir ?: ""), dir) || !isInsideDir(dir, file)) {
                        LogUtils.d("downloadingFirmware  invalid filePath = ${file.path}")
                        // Only a log line is written here; return@also still yields the non-null
                        // data, so the ?: branch after also does not run.
                        return@also
                    }
                    if (!dir.exists() || !dir.isDirectory) {
                        // mkdirs also creates missing parents; its result is not checked, so a
                        // failure surfaces as an exception from createNewFile and is caught below.
                        dir.mkdirs()
                    }
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    file.writeBytes(data)
                    LogUtils.d("downloadingFirmware  filePath = ${file.path} , dataSize = ${data.size}")

                    // 升级的时候设置监听事件
                    DfuUtils.getInstance()?.setDfuProgressListener(activity, activity.mDfuProgressListener)
                    // The listener is registered first, then the update starts with the saved
                    // zip's path; if getInstance returns null both calls are skipped.
                    DfuUtils.getInstance()?.startUpdate(activity, address, responseUpdate.body()!!.data!!.deviceName, file.path)
                } ?: FirmwareDetectionNetworkErrorCallback(activity)()
            } else {
                FirmwareDetectionNetworkErrorCallback(activity)()
            }
        } catch (e: Exception) {
            // Failures, such as no network or a failed write, are printed and shown to the user.
            e.printStackTrace()
            FirmwareDetectionNetworkErrorCallback(activity)()
        }
    }

    /**
     * Compares canonical paths, so '..' segments and symbolic links are resolved first. A
     * separator is added to base so /a/b does not match /a/bc, and a target equal to base gives
     * false. Example: base /x/files with target /x/files/../D resolves to /x/D and gives false.
     */
    private fun isInsideDir(base: File, target: File): Boolean {
        val basePath = base.canonicalFile.path
        val targetPath = target.canonicalFile.path
        return targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }

}
