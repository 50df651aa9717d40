/*
 * Reads the reply's status byte by decoding the received array as a ConfirmCommand; the sent array
 * goes unused.
 */
package com.melnevel.blelib

import com.melnevel.blelib.pbfactory.ConfirmCommand

/** 删除地图的返回状态读取器.*/
internal object DeleteMapStatusReader : (ByteArray?, ByteArray?) -> Byte {
    override fun invoke(sent: ByteArray?, received: ByteArray?) = ConfirmCommand(received!!).status
}
