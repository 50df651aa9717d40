/*
 * Runs one request-and-reply exchange with a BLE device as an entry in a queue shared with other
 * commands. A command joins the queue and runs only when it reaches the head. It hands its bytes
 * and itself to the manager, then collects reply bytes through storeData and checkIsFinish. Chunks
 * pile up in storedData under a mutex; the caller's isReceiveFinish predicate decides when the
 * reply is complete, and translation turns the bytes into T. Send and receive timers and device
 * error codes lead to retry, and every final outcome goes through resultCallBack and then
 * runNextCommand, which removes this command and starts the next.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.ble.LibFitSingleton
import com.melnevel.blelib.bean.FileDownload
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.blelib.utils.TimeoutTimer
import com.swallowsonny.convertextlibrary.readInt32BE
import com.swallowsonny.convertextlibrary.toHexString
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * T is the decoded reply type. manager does the sending and reports link state, and queue is
 * shared, so the command at its head is the one that runs.
 */
open class BaseCommand<T>(val manager: IGPDeviceManager,
                          val queue: ConcurrentLinkedQueue<BaseCommand<*>>,
                          private val sendCharacteristicNumber: Int,
                          private val sendData: ByteArray,
                          val confirmData: ByteArray) : DataHandle {


    /**
     * Used in logs and to select per-command behaviour, such as instant completion for EnterDFU on
     * generation 1 and packet delays for SendRoadPlanFile.
     */
    var commandTag: WriteCommand? = null
    /**
     * The limit on retries, not attempts: with 3, the command runs once plus three retries, and
     * the fourth failure reports the error.
     */
    var retryTime: Int = 3
    var currRetryTime = 0
    /**
     * Required: checkIsFinish throws if it is unset. It gets the reply header (or null) and the
     * whole buffer, and returns true once the reply is complete.
     */
    var isReceiveFinish: ((checkData: ByteArray?, storedData: ByteArray) -> Boolean)? = null
    /**
     * Invoked only on the success path, after every device error-status check has passed.
     */
    private var onCheckDataBytes: ((checkData: ByteArray?) -> Unit)? = null
    /**
     * Called before the DataError check, so it also sees headers that then trigger a retry, but
     * not Wifi-uploading or unsupported-command headers.
     */
    private var onCheckDataForStatistics: ((checkData: ByteArray?) -> Unit)? = null
    var onSendDataListener: ((sendData: ByteArray) -> Unit)? = null
    var onStoreDataListener: ((storeData: ByteArray) -> Unit)? = null
    /**
     * Required. An InvalidProtocolBufferException thrown while it decodes is caught in
     * checkIsFinish and turned into a retry with SDKDecodeFailure.
     */
    open var translation: ((storedData: ByteArray, checkData: ByteArray?) -> T?)? = null
    /**
     * For generation 4 file replies the 20-byte header is cut off before the completion check, so
     * the predicate and translation see only the body.
     */
    internal val storedData = ByteArrayOutputStream()
    /**
     * Keeps generation 4 header, size prefix and parsed message across chunks, so each is parsed
     * once per attempt. runCurrentCommand replaces it only for generation 4.
     */
    private var storeDataInfo = StoreDataInfo()
    /**
     * Serialises the storeData and checkIsFinish coroutines, so a buffer write and a completion
     * check never interleave.
     */
    private val mutex = Mutex()
    private val sendTimeoutTimer by lazy { TimeoutTimer() }
    private val receiveTimeoutTimer by lazy { TimeoutTimer() }

    /**
     * The flag is read only in run(), so an exchange already sent goes on. Cancellation takes
     * effect when this command next reaches run: its queue turn or a retry.
     */
    fun stopSendingData() {
        stopSending = true
    }

    var stopSending = false
        private set
    fun setOnCheckDataBytes(onCheckDataBytes: (checkData: ByteArray?) -> Unit): BaseCommand<T> {
        this.onCheckDataBytes = onCheckDataBytes
        return this
    }
    fun setOnCheckDataForStatistics(onCheckDataForStatistics: (checkData: ByteArray?) -> Unit): BaseCommand<T> {
        this.onCheckDataForStatistics = onCheckDataForStatistics
        return this
    }

    var onResult: ((device: BluetoothDevice?, responseT: T?, error: CommandError) -> Unit)? = null

    // 为了兼容老项目，已经升级的不要在用了
    @Deprecated("旧的大回掉方式，预计2022年3月移除该方式")
    var onOldCallback: ((device: BluetoothDevice?, responseT: T?, error: CommandError) -> Unit)? =
        null

    /**
     * Sets the callback before starting, so the command cannot finish before a listener is in
     * place.
     */
    fun enqueue(onResult: ((device: BluetoothDevice?, responseT: T?, error: CommandError) -> Unit)) {
        this.onResult = onResult
        startCommand()
    }

    @Deprecated("预计2022年3月移除， 请采用enqueue(onResult)回掉方式 或者 协助程await()方式")
    fun enqueue() {
        startCommand()
    }
    /**
     * Set by await and resumed by resultCallBack only while still active, so a cancelled caller is
     * not resumed.
     */
    var suspendCoroutine:CancellableContinuation<T>? = null

    /**
     * A failure resumes with the CommandError, so await throws it, which means CommandError is a
     * Throwable.
     */
    suspend fun await(): T {
        return suspendCancellableCoroutine {
            suspendCoroutine = it
            startCommand()
        }
    }

    fun retry(times: Int): BaseCommand<T> {
        retryTime = times
        return this
    }

    /**
     * Adding and checking the size under one lock makes sure only the command that found the queue
     * empty starts it; the rest wait for runNextCommand.
     */
    private fun startCommand() {
        val isHead = synchronized(queue) {
            queue.add(this)
            queue.size == 1
        }
        if (isHead) {
            manager.log("NEW SDK", "Command start running--------------")
            queue.peek().run()
        }
    }

    /**
     * Every early exit reports an error and then advances the queue, so a cancelled or
     * disconnected command never stalls the commands behind it.
     */
    fun run() {
        manager.log(
            "NEW SDK",
            "命令 run-> commandTag= ${commandTag?.name}, queueSize=${queue.size}, generation=${manager.igpDeviceType?.generation}，连接状态 isReady = ${manager.isReady()}"
        )

        if (stopSending) {
            resultCallBack(null, null, CommandError(CommandErrorType.CancelCommand))
            runNextCommand()
            manager.log("NEW SDK", "commandTag=${commandTag?.name},  命令取消了")
            return
        }
        if (!manager.isReady()) {
            resultCallBack(null, null, CommandError(CommandErrorType.DeviceDisconnect))
            runNextCommand()
            manager.log("NEW SDK", "commandTag=${commandTag?.name},  设备断开连接了")
            return
        }

        // Resets the generation 1 decoder before every send, retries included, so a half-decoded
        // earlier reply is not carried over.
        if (manager.igpDeviceType?.generation == 1) {
            LibFitSingleton.getInstance().rstDecoder()
        }
        manager.sendAfterRequestMtu(
            sendCharacteristicNumber,
            sendData,
            confirmData,
            this
        )
        // Six seconds by default. Each onPacketSent restarts it, and the first reply bytes in
        // storeData cancel it.
        startSendTimeoutTimer()
    }

    /**
     * The sleeps block whichever thread reports the packet, pacing SendRoadPlanFile at 2 ms per
     * packet on generations 2 and 3 and 4 ms on iGS320_ generation 4 devices.
     */
    fun onPacketSent(data: ByteArray, index: Int) {
        onSendDataListener?.invoke(data)
        if (manager.igpDeviceType?.generation == 2 || manager.igpDeviceType?.generation == 3) {
            if (commandTag == WriteCommand.SendRoadPlanFile) {
                Thread.sleep(2)
            }
        }
        // iGS320 发送导航文件时每包之间延时
        if (manager.igpDeviceType?.generation == 4 &&
            manager.igpDeviceType?.deviceName?.contains("iGS320_") == true &&
            commandTag == WriteCommand.SendRoadPlanFile
        ) {
            manager.log(
                "NEW SDK",
                "onPacketSent  ${manager.igpDeviceType?.deviceName}"
            )
            Thread.sleep(4)
        }
        // Restarting here makes the send timeout count from the last packet, not from the start of
        // the whole transfer.
        startSendTimeoutTimer()
    }

    /**
     * Any reply bytes end the send phase and arm the receive timer, so silence after a partial
     * reply leads to ReceiveTimeOut handling.
     */
    override fun storeData(data: ByteArray) {
        GlobalScope.launch(Dispatchers.Main) {
            mutex.withLock {
                cancelSendTimeoutTimer()
                startReceiveTimeoutTimer()
                // Joining makes sure the write is done before size() and toByteArray() are read
                // below.
                launch(Dispatchers.IO) {
                    storedData.write(data)
                }.join()
                onStoreDataListener?.invoke(data)
                when {
                    /**
                     * dfu
                     * */
                    manager.igpDeviceType?.generation == 1 && commandTag == WriteCommand.EnterDFU -> {
                        checkIsFinish(null, null)
                    }
                    /**
                     * 处理分包接收
                     * */
                    manager.igpDeviceType?.generation == 4 && storedData.size() >= 20 -> {
                        if (storeDataInfo.headerBytes == null) {
                            storeDataInfo.headerBytes = StringUtils.subBytes(storedData.toByteArray(), 0, 20)
                        }
                        val headerData = storeDataInfo.headerBytes!!
                        val totalSize = TransmitCompleteCommand(headerData).dataSize
                        // Example: if the header gives dataSize 100, the reply is complete at
                        // exactly 120 stored bytes.
                        var isReceiveFinish = storedData.size() == 20 + totalSize

                        if (headerData[0] == 2.toByte() && headerData[7] != 0.toByte()) {
                            manager.log(
                                "NEW SDK ",
                                " $commandTag  ----错误----  errCode = ${headerData[7]}， ${headerData.toHexString()}"
                            )
                            // A DataError header aborts this chunk and re-sends the command
                            // without waiting for the rest.
                            if (headerData[7] == DeviceReturnStatus.DataError.status) {
                                retry(CommandError(CommandErrorType.DeviceReturnsErrorCode))
                                return@launch
                            }
                        }
                        if (headerData[0] == 1.toByte()) {
                            // In this case a 4-byte big-endian length at offset 20 precedes a
                            // file_download message, and the message's file size extends the
                            // expected length.
                            if (headerData[3] == 0x55.toByte() && storedData.toByteArray().size >= 24) {
                                if (storeDataInfo.pbSize == null) {
                                    val sizeData = StringUtils.subBytes(storedData.toByteArray(), 20, 4)
                                    storeDataInfo.pbSize = sizeData.readInt32BE()
                                }
                                val pbDataSize = storeDataInfo.pbSize!!
                                if (storedData.toByteArray().size >= 24 + pbDataSize) {
                                    if (storeDataInfo.pbInfo == null) {
                                        val pbDataBytes = StringUtils.subBytes(storedData.toByteArray(), 24, pbDataSize)
                                        try {
                                            storeDataInfo.pbInfo = FileDownload.file_download.parseFrom(pbDataBytes)
                                        } catch (e: InvalidProtocolBufferException) {
                                            retry(CommandError(CommandErrorType.SDKDecodeFailure))
                                            return@launch
                                        }
                                    }
                                    val pbInfo = storeDataInfo.pbInfo!!
                                    // Example: pbSize 30 and fileSize 500 give completion at 24 +
                                    // 30 + 500 = 554 bytes.
                                    isReceiveFinish = (storedData.size() ==
                                            (24 + pbDataSize + pbInfo.getFileSize()))
                                }
                            }
                            // Strips the header so the buffer holds only size prefix, message and
                            // file data (534 bytes in the example above) before the header goes to
                            // the predicate.
                            if (isReceiveFinish) {
                                val temData = StringUtils.subBytes(storedData.toByteArray(),
                                    20, storedData.size() - 20)
                                storedData.reset()
                                launch(Dispatchers.IO) {
                                    storedData.write(temData)
                                }.join()
                                checkIsFinish(null, headerData)
                            }
                        } else {
                            // For other header types every chunk after the first 20 bytes is
                            // offered to the predicate, which alone decides completion.
                            checkIsFinish(null, headerData)
                        }
                    }
                }

            }
        }

    }

    fun clearStoredData() {
        storedData.reset()
    }

    /**
     *检查数据是否接受完成了
     * */
    override fun checkIsFinish(device: BluetoothDevice?, checkData: ByteArray?) {
        // Runs as its own coroutine, so when storeData calls it, it waits on the mutex until that
        // chunk's handling has finished.
        GlobalScope.launch(Dispatchers.Main) {
            mutex.withLock {
                if (isReceiveFinish == null) {
                    throw Exception(" 需要设置 isReceiveFinish 方法")
                }
                if (translation == null) {
                    throw Exception(" 需要设置 translation 方法")
                }
                // A false result does nothing: the command waits for more bytes or for the receive
                // timer.
                if (isReceiveFinish?.invoke(checkData, storedData.toByteArray()) == true) {
                    //接受完成
                    cancelSendTimeoutTimer()
                    cancelReceiveTimeoutTimer()
                    try {
                        manager.log(
                            "NEW SDK ",
                            "头部命令： ${checkData?.toHexString()}, [0]：${checkData?.get(0)}, [7]：${checkData?.get(7)}"
                        )
                        /**
                         * 内部 wifi 返回的 CyclingActivityIsUploading
                         * */
                        if (checkData?.get(0) == 2.toByte()
                            && checkData[7] == DeviceReturnStatus.WifiCyclingActivityIsUploading.status
                        ) {
                            manager.log(
                                "NEW SDK",
                                "失败 wifi正在同步 commandTag=${commandTag?.name}  checkData = ${checkData.toHexString()}"
                            )
                            resultCallBack(
                                device,
                                null,
                                CommandError(CommandErrorType.DeviceIsUsingWifi, checkData)
                            )
                            runNextCommand()
                            return@launch
                        }
                        /**
                         * 内部返回 不支持该功能
                         * */
                        if (checkData?.get(0) == 2.toByte()
                            && checkData[7] == DeviceReturnStatus.UnsupportedCommand.status) {
                            resultCallBack(
                                null,
                                null,
                                CommandError(CommandErrorType.UnsupportedCommand)
                            )
                            runNextCommand()
                            return@launch
                        }


                        // Placed after the Wifi and unsupported checks, which return first.
                        onCheckDataForStatistics?.invoke(checkData)

                        // 设备返回错误码 1 时重试
                        if (checkData?.get(0) == 2.toByte()
                            && checkData[7] == DeviceReturnStatus.DataError.status
                        ) {
                            retry(CommandError(CommandErrorType.DeviceReturnsErrorCode))
                            return@launch
                        }

                        onCheckDataBytes?.invoke(checkData)

                        // Translation runs inside the try, so a decoding failure here becomes a
                        // retry, not a crash.
                        resultCallBack(
                            device,
                            translation?.invoke(storedData.toByteArray(), checkData),
                            CommandError(CommandErrorType.OK, checkData)
                        )
                        manager.log("NEW SDK", "commandTag=${commandTag?.name}  --命令成功！--")
                        runNextCommand()

                    } catch (e: InvalidProtocolBufferException) {
                        retry(CommandError(CommandErrorType.SDKDecodeFailure))
                        manager.log("NEW SDK", "commandTag=${commandTag?.name}  --PB解析异常！--")
                        return@launch

                    }
                }
            }
        }
    }

    /**
     * Both callbacks fire before the continuation resumes. On success a null translation result is
     * passed through the unchecked cast as T.
     */
    private fun resultCallBack(
        device: BluetoothDevice?,
        responseT: T?, error: CommandError
    ) {
        onResult?.invoke(device, responseT, error)
        onOldCallback?.invoke(device, responseT, error)
        if (error.errorType == CommandErrorType.OK) {
           if(suspendCoroutine?.isActive == true){
               suspendCoroutine?.resumeWith(Result.success(responseT as T))
           }
        } else {
            manager.log("NEW SDK", " --------suspendCoroutine?.isActive =  ${suspendCoroutine?.isActive}")
           if(suspendCoroutine?.isActive == true){
               suspendCoroutine?.resumeWith(Result.failure(error))
           }
        }
    }



    /**
     * Used by retry: clears timers and buffer so the re-send starts from an empty reply. run()
     * checks the stop flag and link state again.
     */
    open fun runCurrentCommand() {
        cancelAllTimeoutTimer()
        clearStoredData()
        if (manager.igpDeviceType?.generation == 4) {
            storeDataInfo = StoreDataInfo()
        }
        run()
    }

    /**
     * Removing and peeking under one lock hands the head to exactly one successor. If the queue is
     * empty, nothing runs.
     */
    fun runNextCommand() {
        cancelAllTimeoutTimer()
        val next = synchronized(queue) {
            queue.remove(this)
            queue.peek()
        }
        next?.run()
    }




    private fun cancelAllTimeoutTimer() {
        cancelSendTimeoutTimer()
        cancelReceiveTimeoutTimer()
    }

    private fun startSendTimeoutTimer(timeout: Long = 6000) {
        sendTimeoutTimer.startTimer(timeout) {
            manager.log(
                "NEW SDK",
                "commandTag=${commandTag?.name}, generation=${manager.igpDeviceType?.generation}代，发送超时了哦"
            )
            retry(CommandError(CommandErrorType.SendTimeOut))
        }
    }

    fun cancelSendTimeoutTimer() {
        if (sendTimeoutTimer.stopTimer()) {
            manager.log("NEW SDK", "commandTag=${commandTag?.name}, 取消 发送 超时定时器")
        }
    }

    /**
     * Uses the device type's dataReceiveTimeOut, or 3000 ms when the type or value is missing.
     */
    private fun startReceiveTimeoutTimer() {
        receiveTimeoutTimer.startTimer(
            manager.igpDeviceType?.dataReceiveTimeOut ?: 3000L
        ) {
            manager.log(
                "NEW SDK", "commandTag=${commandTag?.name}, generation=" +
                        "${manager.igpDeviceType?.generation}代，接收超时了哦"
            )
            // On generation 1, silence marks the end of a reply, so the timeout runs the
            // completion check with no header instead of retrying.
            if (manager.igpDeviceType?.generation == 1) {
                checkIsFinish(null, null)
            } else {
                retry(CommandError(CommandErrorType.ReceiveTimeOut))
            }
        }
    }

    fun cancelReceiveTimeoutTimer() {
        if (receiveTimeoutTimer.stopTimer()) {
            manager.log("NEW SDK", "commandTag=${commandTag?.name}, 取消 接收 超时定时器")
        }
    }

    /**
     * Example: with retryTime 3, calls one to three re-run the command, and the fourth makes
     * currRetryTime 4, which reports the error and advances the queue.
     */
    fun retry(commandError: CommandError) {
        currRetryTime++
        if (currRetryTime > retryTime) {
            manager.log(
                "NEW SDK",
                "commandTag=${commandTag?.name}, 超时重试 结束 重试${retryTime}次都失败了"
            )
            resultCallBack(null, null, commandError)
            runNextCommand()
        } else {
            manager.log(
                "NEW SDK",
                "commandTag=${commandTag?.name}, 超时重试 开始 第 ${currRetryTime}次重试"
            )
            runCurrentCommand()
        }
    }

    override fun writeData() {
    }

    /**
     * All fields start null and are filled lazily by storeData as enough bytes arrive.
     */
    class StoreDataInfo(
        var headerBytes: ByteArray? = null,
        var pbSize: Int? = null,
        var pbInfo: FileDownload.file_download? = null,
    ) {
    }


}
