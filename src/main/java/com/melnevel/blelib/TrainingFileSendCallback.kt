/*
 * Per-chunk callback for a file transfer: it appends each chunk to the bean's sendByteArray, logs
 * the running size and reports integer percent progress with the bean id.
 */
package com.melnevel.blelib

// ----- File Transfer -----

internal class TrainingFileSendCallback(
    private val command: FileCommand<Long>,
    private val manager: IGPDeviceManager,
    private val requestData: ByteArray,
    private val onProgress: ((Long, Long) -> Unit)?
) : (ByteArray?) -> Unit {

    override fun invoke(bytes: ByteArray?) {
        command.sendWorkoutFileBean.sendByteArray.write(bytes)
        manager.log("NEW SDK ", "size= ${command.sendWorkoutFileBean.sendByteArray.size()}")
        // Integer division: with 512 bytes accumulated of 2048, 512 * 100 / 2048 gives 25.
        val progress =
            command.sendWorkoutFileBean.sendByteArray.size() * 100 / requestData.size.toLong()
        onProgress?.invoke(command.sendWorkoutFileBean.id, progress)
    }
}
