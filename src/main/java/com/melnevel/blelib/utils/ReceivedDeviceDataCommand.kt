/*
 * Reassembles a framed packet that arrives in chunks and hands it to a coroutine suspended in
 * await. Each storeData call, serialized by a mutex, appends a chunk and restarts a five-second
 * timeout job. Once the buffer holds the 20-byte header, TransmitCompleteCommand supplies the
 * payload size. When the buffer length equals that size plus 20, the header and payload are split
 * off, the buffer is cleared and the waiter is resumed. If no chunk arrives within five seconds,
 * the waiter gets an exception and the buffer is cleared.
 */
package com.melnevel.blelib.utils

import android.util.Log
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.swallowsonny.convertextlibrary.toHexString
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ReceivedDeviceDataCommand {
    /**
     * Continuation saved by await; it is set to null after each resume so it is resumed at most
     * once, and a finished packet arriving while it is null is discarded.
     */
    private var suspendCoroutine: CancellableContinuation<Pair<ByteArray, ByteArray>>? = null
    //超时任务：5秒后以异常恢复等待并清空缓存
    private var receiveTimeoutJob: Job = newTimeoutJob()

    /**
     * Created lazily so the countdown starts only when storeData calls start; MainScope runs it on
     * the main thread.
     */
    private fun newTimeoutJob(): Job =
        MainScope().launch(start = CoroutineStart.LAZY) {
            delay(5000)
            suspendCoroutine?.resumeWithException(Exception("接收超时了"))
            suspendCoroutine = null
            storedData.reset()
        }
    internal val storedData: ByteArrayOutputStream = ByteArrayOutputStream()
    private val mutex = Mutex()

    /**
     * 挂起
     */
    suspend fun await(): Pair<ByteArray, ByteArray> =
        suspendCancellableCoroutine {
            suspendCoroutine = it
        }


    /**
     * 建议单独写一个方法来监听设备的响应数据
     */
    suspend fun storeData(data: ByteArray?) {
        mutex.withLock {
            //重置超时任务
            receiveTimeoutJob.cancel()
            receiveTimeoutJob = newTimeoutJob()
            receiveTimeoutJob.start()
            withContext(Dispatchers.IO) {
                runCatching { storedData.write(data) }
            }
            // Example: a header giving dataSize 100 completes the packet when the buffer reaches
            // exactly 120 bytes, and the payload is the 100 bytes after the header.
            if (storedData.size() >= 20) {
                //所有数据都保存在这里，0~19字节是头部数据，并且使用字节来标记完整的数据包
                val head20Bytes = StringUtils.subBytes(storedData.toByteArray(), 0, 20)
                //获取固定的数据大小，前20字节是标记数据
                val dataSize = TransmitCompleteCommand(head20Bytes).dataSize
                //数据包中后剩余的数据是否完整
                val isComplete = storedData.size() == (dataSize + 20)

                Log.d("NEW SDK ", "isComplete = $isComplete , dataSize = $dataSize, mtuData=${data?.size}, all= ${storedData.size()}, head=${head20Bytes.toHexString()}")
                if (isComplete) {
                    val dataBytes =
                        StringUtils.subBytes(storedData.toByteArray(), 20, storedData.size() - 20)
                    // Cleared before resuming so the next packet starts from an empty buffer.
                    storedData.reset()
                    checkIsFinish(head20Bytes, dataBytes)
                }
            }
        }

    }


    /**
     * 检查接收数据是否完成
     */
    private fun checkIsFinish(head20Bytes: ByteArray, dataBytes: ByteArray) {
        receiveTimeoutJob.cancel()
        suspendCoroutine?.resume(Pair(head20Bytes, dataBytes))
        suspendCoroutine = null
    }
}
