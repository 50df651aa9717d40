package com.melnevel.blelib

import com.melnevel.blelib.bean.SendRoutePlanFileBean

class RoutePlanFileResultSetter(
    private val command: FileCommand<SendRoutePlanFileBean>,
) : (ByteArray?, ByteArray?) -> SendRoutePlanFileBean {
    override fun invoke(data: ByteArray?, blocUseData: ByteArray?): SendRoutePlanFileBean {
        // Byte 7 of the reply is 0 on success
        command.sendRoutePlanFileBean.isSuccess = blocUseData != null && blocUseData[7] == 0.toByte()
        return command.sendRoutePlanFileBean
    }

}
