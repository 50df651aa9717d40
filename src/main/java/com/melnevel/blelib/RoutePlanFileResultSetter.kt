/*
 * Result mapper that records success on the command's shared bean from the check data and returns
 * that same bean.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.SendRoutePlanFileBean

class RoutePlanFileResultSetter(
    private val command: FileCommand<SendRoutePlanFileBean>,
) : (ByteArray?, ByteArray?) -> SendRoutePlanFileBean {
    override fun invoke(data: ByteArray?, checkData: ByteArray?): SendRoutePlanFileBean {
        // Byte 7 of the reply is 0 on success
        command.sendRoutePlanFileBean.isSuccess = checkData != null && checkData[7] == 0.toByte()
        return command.sendRoutePlanFileBean
    }

}
