/*
 * Compares a connected device's language pack version with the cloud version, then downloads the
 * cloud pack and sends it to the device over BLE, reporting progress and outcome through LiveData.
 * readDeviceLanguagePack must run first, because it stores the url that the download reads.
 * addLanguagePackToDevice chains download and send, and the download step saves the base file name
 * in mFileName for the send step. downloadingStatus starts at Unknown, moves to Downloading, and
 * ends at DownloadSuccess or DownloadFail.
 */
package com.melnevel.globalapp.devicemodule.languagepackdownload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class LanguagePackDownloadViewModel : BaseViewModel() {

    /**
     * Posted true when the device version is at least the cloud version, and false when reading
     * the device fails.
     */
    val isNewest = MutableLiveData<Boolean>()
    val downloadingProgress = MutableLiveData<Int>()
    val downloadingStatus = MutableLiveData(DownloadStatus.Unknown)

    /**
     * Set only after a successful cloud response. The download reads it with !!, so a null here
     * throws inside that try block and ends as DownloadFail.
     */
    private var url: String? = null

    private var mFileName =""

    fun readDeviceLanguagePack() {

        val devName = currBleManagerHandler?.deviceInfo?.deviceName
        // Without a device name there is nothing to look up, so nothing is posted and isRequesting
        // is never set.
        if (devName.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {

            isRequesting.postValue(true)

            runCatching {
                currBleManagerHandler?.manager?.readLanguagePackList()?.await()
            }.onSuccess { languagePackMsg ->

                LogUtils.e("languagePackMsg = :$languagePackMsg")
                // Only the all-languages entry counts. If that entry is missing or the list is
                // null, the local version falls back to 100.
                val localVer = languagePackMsg?.languagePackInfoMessageList?.firstOrNull { x ->
                    x.languageType == Config.LANGUAGE_TYPE.enum_LANGUAGE_TYPE_ALL
                }?.languageVersin ?: 100

                //获取设备服务器版本
                val response = newApiService.getDeviceCorpus(devName)
                // On an unsuccessful response isNewest is not posted and url keeps its previous
                // value.
                if (response.isSuccessful) {
                    val cloudVesion = response.body()?.data?.versions ?: 100
                    // 本地版本 >= 云端版本就算是最新的
                    isNewest.postValue(localVer >=cloudVesion)
                    url = response.body()?.data?.url
                }

            }.onFailure {

                LogUtils.e("readDeviceLanguagePack exception = $it")
                isNewest.postValue(false)

            }

            // This runs after either branch, so the requesting flag is cleared on success and on
            // failure.
            isRequesting.postValue(false)
        }
    }

    /**
     * 下载并发送文件到设备
     */
    suspend fun addLanguagePackToDevice() {
        // A null file means the download has already posted DownloadFail, so sending is skipped.
        val file = downLoadLanguagePack() ?: return

        sendLanguagePackToDev(file)
    }


    /**
     * 语言包下载
     */
    private suspend fun downLoadLanguagePack() : File? {

        // Adding the IO dispatcher keeps the network call and file write off the main thread, tied
        // to the view model's scope.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                downloadingStatus.postValue( DownloadStatus.Downloading)

                val response = NewApiService
                    .create()
                    .downloadFileByUrlSuspend(url!!)

                LogUtils.e("download language pack response = :$response")
                if (response.isSuccessful) {


                    val disposition = response.headers()["content-disposition"]
                    // 从 filename="名称.扩展名" 中取出文件名与扩展名

                    LogUtils.e("disposition = :${disposition}")

                    val maxTagStr = "filename=\""
                    // Takes the text after filename=" up to the last character, which drops the
                    // closing quote. It then keeps only the last path component and rejects empty,
                    // "." and "..". For example, filename="pack.bin" gives pack.bin.
                    val fileName = disposition?.takeIf { it.contains(maxTagStr) }?.substring(
                        disposition.indexOf(maxTagStr) + maxTagStr.length, disposition.length - 1)
                        ?.let { File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }

                    // The name is split on every dot, so "pack.v2.bin" gives the name "pack" and
                    // the extension "v2".
                    val p_fileName = fileName?.split(".")?.get(0)
                    val p_fileExtension = fileName?.split(".")?.getOrNull(1)

                    val fileBytes = response.body()?.bytes()

                    LogUtils.e("fileName = :${p_fileName} " +
                            " , fileExtension = :${p_fileExtension}" +
                            " , fileBytes = :${fileBytes?.size} ")

                    val file =
                        File(Utils.getApp().getExternalFilesDir(null), fileName?:"LanguagePack")
                    // If the body is null or the old file cannot be replaced, control falls
                    // through to DownloadFail.
                    if (fileBytes != null && FileUtils.createFileByDeleteOldFile(file)) {
                        file.writeBytes(fileBytes)
                        LogUtils.e("LanguagePackFile: path=${file.path}" +
                                "  , length=${file.length()}")

                        // 发送到设备时使用扩展名前的文件名
                        mFileName = p_fileName ?: ""

                        // Returns without changing the status; the send step posts the final
                        // result.
                        return@withContext file
                    }
                }

                // 下载失败
                downloadingStatus.postValue(DownloadStatus.DownloadFail)

                null

            } catch (e: java.lang.Exception) {

                LogUtils.e("语言包下载 Exception : $e")

                // 下载失败
                downloadingStatus.postValue(DownloadStatus.DownloadFail)

                return@withContext null
            }
        }
    }

    private suspend fun sendLanguagePackToDev(packFile: File) {

        try {
            // 下载成功，开始发送
            val isSuccess = currBleManagerHandler?.manager?.sendLanguagePackFileSingleChannel(packFile.readBytes(), mFileName) {process ->
                LogUtils.e("progress = $process")

                // 跳过重复的进度
                if (downloadingProgress.value != null && downloadingProgress.value == process) {
                    return@sendLanguagePackFileSingleChannel
                }

                // Reached only when the value differs from the current LiveData value.
                downloadingProgress.postValue(process)
            }?.await()

            LogUtils.e("isSuccess = $isSuccess")


            // A null result, for example when there is no manager, counts as a failure, just like
            // false.
            downloadingStatus.postValue(if (isSuccess == true ) DownloadStatus.DownloadSuccess else DownloadStatus.DownloadFail)

        } catch (e: java.lang.Exception) {

            LogUtils.e("--------------语言包下发 Exception : $e")

            // 下发失败
            downloadingStatus.postValue(DownloadStatus.DownloadFail)

        }
    }


    enum class DownloadStatus {
        Unknown,
        Downloading,
        DownloadSuccess,
        DownloadFail
    }


}
