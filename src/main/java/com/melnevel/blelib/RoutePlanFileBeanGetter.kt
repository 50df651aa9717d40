/*
 * Result mapper that ignores both reply arrays and returns the command's sendRoutePlanFileBean as
 * it currently stands.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.SendRoutePlanFileBean

class RoutePlanFileBeanGetter(
    private val command: FileCommand<SendRoutePlanFileBean>
) : (ByteArray?, ByteArray?) -> SendRoutePlanFileBean {
    override fun invoke(data: ByteArray?, checkData: ByteArray?): SendRoutePlanFileBean {
        return command.sendRoutePlanFileBean
    }

}
