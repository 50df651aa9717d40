/*
 * Splits a numeric map id into area and version codes, and checks or parses FIT bytes.
 */
package com.melnevel.blelib.utils

import com.garmin.fit.Decode
import com.melnevel.fitwrapper.FitDecoder
import java.io.ByteArrayInputStream

object IgsSdkUtil {

    fun getMapAreaCode(mapId: Int): String {
        return try {
            // Keeps the last four decimal digits, zero-padded: 2201234 gives "1234" and 5 gives
            // "0005".
            String.format("%04d", mapId % 10000)
        } catch (e: Exception) {
            "0000"
        }
    }

    fun getMapVersionCode(mapId: Int): Int {
        // Drops those four digits and adds an offset: 350012 gives 35 + 220000 = 220035.
        return mapId / 10000 + 220000
    }


    fun isCorrectFit(byteArray: ByteArray): Boolean {
        return try {
            // Each check reads its own stream, and both must pass. Any exception counts as
            // invalid.
            val isFitFile = Decode().isFileFit(ByteArrayInputStream(byteArray))
            val checkFileIntegrity = Decode().checkFileIntegrity(ByteArrayInputStream(byteArray))
            isFitFile && checkFileIntegrity
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 解析骑行活动FIT 文件
     *
     * 此方法用于将 FIT 文件的字节数组转换为一个骑行活动对象。
     *
     * @param fitByteArray 存储 FIT 文件内容的字节数组
     * @return 如果解析成功，返回包含骑行活动对象的 Result；如果解析失败，返回失败的 Result
     */
    fun parseActivityFitFile(fitByteArray: ByteArray) =
        runCatching {
            val decoder = FitDecoder(fitByteArray)
            decoder.startDecode()
            decoder.decodeResult.rideActivity.apply {
                this.totalMovingTime
                this.totalDistance
            }
        }

}
