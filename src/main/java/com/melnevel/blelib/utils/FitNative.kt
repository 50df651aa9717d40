/*
 * Calls the native fit-lib library to repair FIT data, either from a byte array through a
 * temporary file or from memory. The file route reads back the "-fix" copy written next to the
 * input. The memory route checks outputData after the native call. Each result pairs the repair
 * code with the repaired bytes, or with null.
 */
package com.melnevel.blelib.utils

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.melnevel.blelib.bean.InputUserInfo
import java.io.File
import java.io.IOException

class FitNative {
    companion object {
        /**
         * Filled from outside through setOutputDataValue and cleared before each data repair call,
         * so it holds only the value stored during the latest call.
         */
        var outputData: ByteArray? = null

        //使用时加载的
        init {
            // Loading happens the first time the companion is used, and a missing library makes it
            // throw.
            System.loadLibrary("fit-lib")
        }

        external fun rebuildFitByData(inputData: ByteArray, inputUserInfo: InputUserInfo): Int

        fun setOutputDataValue(data: ByteArray) {
            this.outputData = data
        }


        private external fun rebuildFit(path: String): Int

        //将path路径文件 进行修复  生成新的路径下的fit文件 这个next会根据软件内部的不同修复标准返回不同
        fun rebuildFitFile(path: String): Pair<Int, String> {
            val rebuild = rebuildFit(path)
            // The path is cut at the first ".fit" and "-fix.fit" is appended: /x/rebuild.fit
            // becomes /x/rebuild-fix.fit.
            return Pair(rebuild, "${path.substringBefore(".fit")}-fix.fit")
        }

        //将数据写入临时文件后进行修复  生成新的路径下的fit文件 这个next会根据软件内部的不同修复标准返回不同
        @Throws(IOException::class)
        fun rebuildFitByteArray(
            context: Context,
            data: ByteArray,
        ): Pair<Int, ByteArray?> {
            if (data.isEmpty()) {
                return Pair(FitResultCode.FileIsEmpty.code, null)
            }
            val path = "${ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath}/rebuild.fit"
            val pathFix = "${ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath}/rebuild-fix.fit"
            val tempFile = File(path)
            val tempFileFix = File(pathFix)
            // Old files are deleted first, so the existence check below sees only output from this
            // call.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            if (tempFileFix.exists()) {
                tempFileFix.delete()
            }
            tempFile.createNewFile()
            tempFile.writeBytes(data)
            val rebuild = rebuildFitFile(path)
            Log.e("fit 修复结果", rebuild.first.toString())
            if (File(rebuild.second).exists().not()) {
                return Pair(FitResultCode.CLibraryParsingFailed.code, null)
            }
            // Bytes are returned only for codes 2 and 3; any other code comes back with null.
            return Pair(rebuild.first, if (rebuild.first == 2 || rebuild.first == 3) File(rebuild.second).readBytes() else null)
        }

        //将fit数据进行修复 这个next会根据软件内部的不同修复标准返回不同
        fun rebuildFitByteArray(
            data: ByteArray,
            inputUserInfo: InputUserInfo
        ): Pair<Int, ByteArray?> {
            if (data.isEmpty()) {
                return Pair(FitResultCode.FileIsEmpty.code, null)
            }
            // Clearing this first means a null value afterwards shows the native call stored
            // nothing.
            outputData = null
            val rebuild = rebuildFitByData(data, inputUserInfo)
            Log.e("fit 修复结果", rebuild.toString())
            if (outputData == null) {
                return Pair(FitResultCode.CLibraryParsingFailed.code, null)
            }
            return Pair(rebuild, outputData)
        }

    }
}
