/*
 * Runs file-transfer commands whose reply is a 4-byte length, then a protobuf file description,
 * then the file body. Before running, it clears the buffer used by activity or log reads and then
 * hands control to the base command. Beans holding transfer state are created lazily, so only
 * those a command actually touches are built.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.AddLanguagePackFileBean
import com.melnevel.blelib.bean.FileDownload
import com.melnevel.blelib.bean.ReadLogFileBean
import com.melnevel.blelib.bean.SendRoutePlanFileBean
import com.melnevel.blelib.bean.SendWorkoutFileBean
import com.melnevel.blelib.bean.SyncActivityBean
import com.melnevel.blelib.bean.WriteEphemerisDataBean
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.readInt32BE
import java.util.concurrent.ConcurrentLinkedQueue

class FileCommand<T> (
    manager: IGPDeviceManager,
    queue: ConcurrentLinkedQueue<BaseCommand<*>>,
    sendCharacteristicNumber: Int,
    sendData: ByteArray,
    confirmData: ByteArray
) : BaseCommand<T>(manager,queue,sendCharacteristicNumber, sendData, confirmData) {
    /**
     * This is created on first access and reused for later runs of this command instance.
     */
    val syncActivityBean by lazy {
        SyncActivityBean()
    }

    val readLogFileBean by lazy {
        ReadLogFileBean()
    }
    val sendRoutePlanFileBean by lazy {
        SendRoutePlanFileBean()
    }
    val sendWorkoutFileBean by lazy {
        SendWorkoutFileBean()
    }

    val addLanguagePackFileBean by lazy {
        AddLanguagePackFileBean()
    }

    val writeEphemerisDataBean by lazy {
        WriteEphemerisDataBean()
    }

    override fun runCurrentCommand() {
        when(commandTag){
            WriteCommand.ReadActivityFitFile->{//同步记录
                syncActivityBean.fitByteArray.reset()
                syncActivityBean.currentFitSize = 0;
            }
            WriteCommand.ReadLog->{//同步日志
                readLogFileBean.fitByteArray.reset()
                syncActivityBean.currentFitSize = 0;
            }
            else -> {}
        }
        // The reset comes before the base run, so bytes from an earlier run are dropped before new
        // data arrives.
        super.runCurrentCommand()
    }

    // 数据格式：4字节大端长度 + pb文件信息 + 文件内容
    fun getFileInfoAndFilePair(byteArray:ByteArray):Pair<FileDownload.file_download, ByteArray>{
        val lengthData = StringUtils.subBytes(byteArray, 0, 4)
        // The prefix is big-endian: 00 00 00 0A gives pbSize 10, so bytes 4 to 13 are parsed as
        // the description. The file then starts at offset 14 and spans fileSize bytes.
        val pbSize = lengthData.readInt32BE()
        val pbInfo = FileDownload.file_download.parseFrom(StringUtils.subBytes(byteArray, 4, pbSize))
        val file = StringUtils.subBytes(byteArray, 4 + pbSize, pbInfo.fileSize)
        manager.log("getFileInfoAndFilePair"," fileName = ${ pbInfo?.fileName}, storedData=${byteArray.size}   pbSize = $pbSize  pbInfo = $pbInfo")
        return Pair(pbInfo,file)
    }
}
