/*
 * Runs when the receive timer expires, logging the generation, receive timeout and current
 * command, then passing handling to the container.
 */
package com.melnevel.blelib

/**
 *  [IGPDeviceManager.TaskContainer.startReceiveTimeoutTimer]中接收超时时执行的回调.
 */
internal class StartReceiveTimeoutTimerAction(
        private val manager: IGPDeviceManager,
        private val container: IGPDeviceManager.TaskContainer
) : () -> Unit {
    /** 记录接收超时日志并交给容器处理.*/
    override fun invoke() {
        // igpDeviceType is asserted non-null, so a null device type throws before the container is
        // told.
        manager.log(
                "startReceiveTimeoutTimer 收",
                "${manager.igpDeviceType?.generation}代  ${manager.igpDeviceType!!.dataReceiveTimeOut}  " +
                        "${container.containerCurrentOperation?.command?.name} 接收超时了哦"
        )
        container.processingDataReceivingTimeout()
    }
}
