/*
 * Builds device commands in two formats and parses one reply. Fixed-frame commands are 20 bytes
 * long: 0xAA, then a command-type byte, then in most frames a parameter byte and a factory-info
 * byte, then a payload padded with 0xFF up to index 18, and a CRC8 of bytes 0..18 in byte 19. The
 * control bytes are assembled as bit strings and converted with bitToByte. FIT commands come from
 * getEncoderByEventType, which writes a file ID, an event typed by the command code and one
 * activity per ID; callers may add messages before close() returns the bytes.
 */
package com.melnevel.blelib.utils

import android.util.Log
import com.garmin.fit.ActivityMesg
import com.garmin.fit.BikeProfileMesg
import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.DeviceSettingsMesg
import com.garmin.fit.Event
import com.garmin.fit.EventMesg
import com.garmin.fit.EventType
import com.garmin.fit.File
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Fit
import com.garmin.fit.Gender
import com.garmin.fit.UserProfileMesg
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.utils.StringUtils.*

class Command {

    companion object {
        val TAG: String = "command class"
        /**
         * 读取厂家ID指令
         */
        val readFactoryIdCommand = {
            val bytes = ByteArray(20)
            val crc8 = ByteArray(19)
            bytes[0] = 0xaa.toByte()
            //读厂家ID指令类型
            val commandType = getCommandType(0, 0, "100")
            bytes[1] = commandType
            bytes[2] = getParameterCommand(2, 0)
            bytes[3] = getFactoryInfoCmd(0, 0)
            for (i in 4..18) {
                bytes[i] = 0xFF.toByte()
            }
            System.arraycopy(bytes, 0, crc8, 0, 19)
            bytes[19] = CRC8.calcCrc8(crc8)
            bytes

        }

        /**
         * 修改厂家名称 命令生产
         */
        fun modifyFactoryName(factoryName: String): ByteArray {
            val dataBytes = factoryName.toByteArray()
            val dataLength = dataBytes.size//名称字节长度
            // The length is counted in encoded bytes, not characters, and capped at the 15 payload
            // slots 4..18. With UTF-8, five 3-byte characters (15 bytes) pass, but six (18 bytes)
            // are rejected and an empty array is returned.
            if (dataLength > 15) {
                print("厂家名称格式错误"); return ByteArray(0) }
            val bytes = ByteArray(20)
            val crc8 = ByteArray(19)
            bytes[0] = 0xaa.toByte()
            //厂家信息指令类型
            val commandType = getCommandType(0, 0, "100")
            bytes[1] = commandType
            bytes[2] = getParameterCommand(2, 1)
            // msgType is 1 here, versus 0 in modifyFactoryId, and the name's byte count goes in
            // the length part of the same byte.
            bytes[3] = getFactoryInfoCmd(dataLength, 1)
            System.arraycopy(dataBytes, 0, bytes, 4, dataLength)
            // For a 15-byte name this range is 19..18, so nothing is padded.
            for (i in (4 + dataLength)..18) {
                bytes[i] = 0xFF.toByte()
            }
            // The checksum covers bytes 0..18 only, so all content must be written before this
            // copy.
            System.arraycopy(bytes, 0, crc8, 0, 19)
            bytes[19] = CRC8.calcCrc8(crc8)
            Log.i(TAG, "modifyFactoryName: "+factoryName+ bytesToHexString(bytes))
            return bytes
        }

        /**
         * 根据原始数据 解析 厂家ID
         */
        fun convertFactoryId(data: ByteArray): String {
            val commandTypeBits = byteToBit(data[1])
            Log.i(TAG, "refreshFactoryId: bit = $commandTypeBits")
            val parameterByte = data[2]
            val factoryInfoBits = byteToBit(data[3])
            Log.i(TAG, "refreshFactoryId: bit1 = $factoryInfoBits")
            // The length is the last four bit digits of byte 3 and is only logged. The ID itself
            // is read from byte 4, so data must hold at least five bytes.
            val dataLengthBit = factoryInfoBits.substring(4, 8)
            val dataLength = binaryToDecimal(dataLengthBit)
            Log.i(TAG, "refreshFactoryId: dataLength = $dataLength")
            // Masking with 0xFF reads the byte as unsigned, so 0xFF gives "255" instead of "-1".
            val factoryId = (data[4].toInt() and 0xFF).toString()
            Log.i(TAG, "refreshFactoryId: factoryId = $factoryId")
            return factoryId
        }

        /**
         * 修改厂家 ID
         */
        fun modifyFactoryId(etFactoryId: String): ByteArray {
            // toInt() throws NumberFormatException for non-numeric input.
            val factoryId = etFactoryId.toInt()
            //int = 32位
            val factoryIdBytes: ByteArray = intToByte4(factoryId)
            Log.i(TAG, "modifyFactoryId: factoryId = "+ bytesToHexString(factoryIdBytes))
            val dataLength = 1//厂家ID字节长度
            val bytes = ByteArray(20)
            val crc8 = ByteArray(19)
            bytes[0] = 0xaa.toByte()
            //厂家信息指令类型
            val commandType = getCommandType(0, 0, "100")
            bytes[1] = commandType
            bytes[2] = getParameterCommand(2, 1)
            bytes[3] = getFactoryInfoCmd(dataLength, 0)
            // Only the first of the four bytes from intToByte4 is copied, because dataLength is 1.
            System.arraycopy(factoryIdBytes, 0, bytes, 4, dataLength)
            for (i in (4 + dataLength)..18) {
                bytes[i] = 0xFF.toByte()
            }
            System.arraycopy(bytes, 0, crc8, 0, 19)
            bytes[19] = CRC8.calcCrc8(crc8)
            Log.i(TAG, "modifyFactoryId: "+ bytesToHexString(bytes))
            return bytes
        }

        //开始OTA的指令
        val sendDfuCommand = {
            val bytes = ByteArray(20)
            val crc8 = ByteArray(19)
            bytes[0] = 0xaa.toByte()
            bytes[1] = getCommandType(0, 0, "011")
            bytes[2] = 0
            for (i in 3..18) {
                // This frame and the reset frame have no factory-info byte, and padding starts at
                // index 3. The two frames differ only in byte 2: 0 for DFU and 1 for reset.
                bytes[i] = 0xFF.toByte()
            }
            System.arraycopy(bytes, 0, crc8, 0, 19)
            bytes[19] = CRC8.calcCrc8(crc8)
            Log.i(TAG, "sendDfuCommand: "+ bytesToHexString(bytes))
            bytes
        }


        //重启
        val sendResetCommand = {
            val bytes = ByteArray(20)
            val crc8 = ByteArray(19)
            bytes[0] = 0xaa.toByte()
            bytes[1] = getCommandType(0, 0, "011")
            bytes[2] = 1
            for (i in 3..18) {
                bytes[i] = 0xFF.toByte()
            }
            System.arraycopy(bytes, 0, crc8, 0, 19)
            bytes[19] = CRC8.calcCrc8(crc8)
            Log.i(TAG, "sendResetCommand: "+ bytesToHexString(bytes))
            bytes
        }

        //读活动指令
        fun sendReadActivityCommand(): ByteArray {
                // Code 0x01 with no IDs, so only the file ID and event messages are encoded.
                return getEncoderByEventType(0x01).close()
        }

        /**
         * 根据 活动ID 读取 fit 数据
         */
        fun sendReadActivityFitFile(id: Long): ByteArray {
               return getEncoderByEventType(0x02,id).close()
        }

        /**
         * 删除活动FIT文件命令
         */
        fun sendDeleteActivityFitFile(vararg  ids: Long): ByteArray{
                // Each ID becomes one ActivityMesg; with no IDs, only the file ID and event
                // messages are encoded.
                return getEncoderByEventType(0x04,*ids).close()
        }
        /**
         * 读取设备信息
         */
        fun sendReadDeviceInformation(): ByteArray{
            return getEncoderByEventType(0x05).close()
        }

        /**
         * 写入设备信息到码表
         */
        fun sendWriteDeviceInformation(settings: DeviceSettings): ByteArray{
                // Device, bike and user profile messages are written in that order, after the
                // header messages that the helper has already written.
                val encoder =getEncoderByEventType(0x06)
                val deviceSettings = DeviceSettingsMesg()
                deviceSettings.utcOffset = settings.timezone.toLong()
                encoder.write(deviceSettings)
                val bikeProfile = BikeProfileMesg()
                // Wheel size is divided by 1000 for both fields, so 2100 becomes 2.1.
                bikeProfile.autoWheelsize = (settings.wheelSize / 1000.0f).toFloat()
                bikeProfile.customWheelsize = (settings.wheelSize / 1000.0f).toFloat()
                bikeProfile.bikeWeight = settings.bikeWeight.toFloat()
                encoder.write(bikeProfile)
                val userProfileMesg = UserProfileMesg()
                // gendar true maps to MALE, and false maps to FEMALE.
                userProfileMesg.gender = if(settings.gendar) Gender.MALE else Gender.FEMALE
                userProfileMesg.age = settings.age.toShort()
                // Height is divided by 100, so 175 becomes 1.75.
                userProfileMesg.height = (settings.height / 100.0f).toFloat()
                userProfileMesg.weight = settings.weight.toFloat()
                encoder.write(userProfileMesg)
                return encoder.close()
        }



        /**
         * 发送 fit 数据
         */
        private fun getEncoderByEventType(commandType: Short
                                          ,vararg activityIDs: Long): BufferEncoder{
            // The file ID is typed ACTIVITY_SUMMARY. The event message carries the command: its
            // event is fixed, its event type is the commandType code and its timestamp is zero.
            val fileIdMesg = FileIdMesg()
            fileIdMesg.type = File.ACTIVITY_SUMMARY
            val eventMesg = EventMesg()
            eventMesg.timestamp = DateTime(0L)
            eventMesg.event = Event.getByValue(0x20)
            eventMesg.eventType = EventType.getByValue(commandType)
            val activityMesgs = activityIDs.map { id ->
                val activityMesg = ActivityMesg()
                // The ID fills both the timestamp and the local timestamp of its activity message.
                activityMesg.timestamp = DateTime(id)
                activityMesg.localTimestamp = id

                activityMesg
            }


            val encoder = BufferEncoder(Fit.ProtocolVersion.V1_0)
            encoder.write(fileIdMesg)
            encoder.write(eventMesg)
            for(mesg in activityMesgs){
                encoder.write(mesg)
            }
            // The encoder is returned unclosed so callers can write more messages; close() yields
            // the encoded bytes.
            return encoder
        }

        /**
         * 获取指令类型字节 命令
         */
        internal fun getCommandType(d: Int, op: Int, t: String): Byte {
            val commandType = StringBuffer()
            // The string is d, op, t and then 000, so (0, 0, "100") gives 00100000 and (0, 0,
            // "011") gives 00011000. Multi-digit d or op values lengthen the string past eight
            // digits.
            commandType.append(d).append(op).append(t).append("000")
            return bitToByte(commandType.toString())
        }

        /**
         * 获取参数命令 byte
         */
        internal fun getParameterCommand(msgType: Int, operationMode: Int): Byte {
            val parameterCmb = StringBuffer()
            // One mode digit is followed by seven type digits, so (2, 1) gives 10000010. A mode
            // other than 0 or 1, or a type other than 1 or 2, appends nothing and leaves the
            // string short.
            when (operationMode) {
                0 -> parameterCmb.append("0")
                1 -> parameterCmb.append("1")
            }
            when (msgType) {
                1 -> parameterCmb.append("0000001")
                2 -> parameterCmb.append("0000010")
            }
            return bitToByte(parameterCmb.toString())
        }

        /**
         * 获取预设手工码值
         */
        internal fun getFactoryInfoCmd(dataLength: Int, msgType: Int): Byte {
            val factoryCmd = StringBuffer()
            // msgType is written before dataLength, each through toBinaryString with a width of 4,
            // so both values share one byte in that order.
            factoryCmd.append(toBinaryString(msgType, 4))
            factoryCmd.append(toBinaryString(dataLength, 4))
            return bitToByte(factoryCmd.toString())
        }


    }

}
