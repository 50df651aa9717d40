/*
 * Runs when the send timer expires: it logs the timeout and current command, then passes handling
 * to the container.
 */
package com.melnevel.blelib

/**
 *  [IGPDeviceManager.TaskContainer.startSendTimeoutTimer]中发送超时时执行的回调.
 *  @param manager 持有此对象的[IGPDeviceManager]实例.
 *  @param timeout 发送超时时间, 仅用于日志.
 *  @param container 持有此对象的容器.
 */
internal class StartSendTimeoutTimerAction(
        private val manager: IGPDeviceManager,
        private val timeout: Long,
        private val container: IGPDeviceManager.TaskContainer
) : () -> Unit {
    /** 记录发送超时日志并交给容器处理.*/
    override fun invoke() {
        // The timeout comes from the constructor, so a null igpDeviceType does not throw here; the
        // generation then prints as null.
        manager.log(
                "startSendTimeoutTimer 发",
                "${manager.igpDeviceType?.generation}代  $timeout ${container.containerCurrentOperation?.command?.name}" +
                        " 发送超时了哦"
        )
        // This call comes after the log line, so the log names the operation that was current
        // before the container handles the timeout.
        container.processingSendingDataTimedOut()
    }
}
