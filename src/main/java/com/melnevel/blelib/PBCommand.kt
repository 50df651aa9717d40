/*
 * Binds BaseCommand's type parameter to a protobuf-lite message class T and adds nothing else:
 * every constructor argument is passed to BaseCommand unchanged.
 */
package com.melnevel.blelib

import com.google.protobuf.GeneratedMessageLite
import java.util.concurrent.ConcurrentLinkedQueue

class PBCommand<T : GeneratedMessageLite<T, *>>(
    manager: IGPDeviceManager,
    queue: ConcurrentLinkedQueue<BaseCommand<*>>,
    sendCharacteristicNumber: Int,
    sendData: ByteArray,
    confirmData: ByteArray
) : BaseCommand<T>(manager, queue, sendCharacteristicNumber, sendData, confirmData)
