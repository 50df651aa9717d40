/*
 * Deprecated progress callback: current command (nullable), remaining commands, clear, and error.
 */
package com.melnevel.blelib

@Deprecated("废弃")
interface IGPDeviceProgressListener {

    fun onProgressChange(currentCommand: WriteCommand?, leftCommandList: List<WriteCommand>)

    fun onProgressClear()

    fun onProgressError()

}
