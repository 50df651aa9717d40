/*
 * Adds Cycling Speed and Cadence support on top of the FourthUARTManager connection. During
 * service discovery it finds the CSC service, keeps its measurement characteristic, and queues a
 * read of the feature characteristic to set cscType. Packets passed to onCSCDataReceived are
 * checked against the length their flags demand and then split into wheel and crank parts. Each
 * part is compared with the previous sample held in the private mLast* fields, so results reach
 * singleCSCManagerCallback only from the second distinct sample onward. Wheel samples give
 * distance, speed and a wheel cadence, which crank samples then reuse to compute the gear ratio.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import java.util.UUID
import no.nordicsemi.android.ble.data.Data

abstract class CSCManager<T : CSCManager.CSCManagerCallback>(context: Context) : FourthUARTManager<T>(context) {
    companion object{
        //速度与踏频服务
        internal val CYCLING_SPEED_AND_CADENCE_SERVICE_UUID: UUID = UUID.fromString("00001816-0000-1000-8000-00805f9b34fb")

        //CSC 测量特征uuid
        internal val CSC_MEASUREMENT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A5B-0000-1000-8000-00805f9b34fb")

        //CSC 功能特征uuid
        internal val CSC_FEATURE_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A5C-0000-1000-8000-00805f9b34fb")

        //默认轮子大小
        val WHEEL_CIRCUMFERENCE_DEFAULT = 2340f
    }

    /**
     * Each value matches a combination of the two feature bits. Unknown is also the value before
     * the feature read completes, or when the service has no feature characteristic.
     */
    enum class CSCType{
        Unknown,Speed,Cadence,SpeedAndCadence
    }

    /**
     * In this class, the distance and crank results go only to this listener, while malformed
     * packets go to mReceivedCallback. When it is null the values are still computed and stored
     * but not reported.
     */
    var singleCSCManagerCallback: SingleCSCManagerCallback? = null

    /**
     * 轮子大小
     *
     */
    var wheelSize: Float = 0.0f

    protected var mCSCMeasurementCharacteristic: BluetoothGattCharacteristic? = null
    protected var mCSCFeatureCharacteristic: BluetoothGattCharacteristic? = null
    //初始行驶圈数
    private var mInitialWheelRevolutions: Long = -1

    //上一次行驶圈数
    private var mLastWheelRevolutions: Long = -1

    //上一次车轮旋转时间

    private var mLastWheelEventTime = -1

    //上一次踏板转数
    private var mLastCrankRevolutions: Int = -1

    //上一次踏板记录时间
    private var mLastCrankEventTime = -1

    //车轮转速
    private var mWheelCadence: Float = -1.0f

    /**
     * This is written from the queued feature-read callback, so it can still be Unknown right
     * after isOptionalServiceSupported returns.
     */
    var cscType:CSCType = CSCType.Unknown

    interface CSCManagerCallback : FourthUARTManagerCallback {
        /**
         * 曲柄转速变化回调
         * @param device
         * @param crankCadence 曲柄转速
         * @param gearRatio 齿比
         */
        fun onCrankDataChanged(device: BluetoothDevice, crankCadence: Float, gearRatio: Float)

        /**
         * 行驶距离变化回调
         * @param device
         * @param totalDistance 总共距离
         * @param distance 单次距离
         * @param speed 速度 m/s
         */
        fun onDistanceChanged(device: BluetoothDevice, totalDistance: Float, distance: Float, speed: Float)
    }

    protected abstract inner class CSCManagerGattCallback : FourthUARTManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(CYCLING_SPEED_AND_CADENCE_SERVICE_UUID)
            service?.let {
                mCSCMeasurementCharacteristic = it.getCharacteristic(CSC_MEASUREMENT_CHARACTERISTIC_UUID)
                mCSCFeatureCharacteristic = it.getCharacteristic(CSC_FEATURE_CHARACTERISTIC_UUID)

                if (mCSCFeatureCharacteristic != null) {
                    // The read is queued rather than run inline. Bit 0 of the feature flags means
                    // wheel data and bit 1 means crank data. For example, 0x03 gives
                    // SpeedAndCadence, 0x02 gives Cadence and 0x01 gives Speed.
                    readCharacteristic(mCSCFeatureCharacteristic).with { _, data ->

                        val flags = data.getIntValue(Data.FORMAT_UINT8, 0)!!
                        val supportWheel = (flags and 1) == 1
                        val supportCrank = flags shr 1 and 1 == 1

                        cscType = when {
                            supportCrank && supportWheel -> {
                                CSCType.SpeedAndCadence
                            }
                            supportCrank -> {
                                CSCType.Cadence
                            }
                            supportWheel -> {
                                CSCType.Speed
                            }
                            else -> {
                                CSCType.Unknown
                            }
                        }
                    }.enqueue()


                }

            }
            log("sdk初始化 ", "获取特征 mCSCMeasurementCharacteristic ${mCSCMeasurementCharacteristic != null}")

            // Support is reported when either the parent's optional service or the CSC measurement
            // characteristic was found, so a device with only the CSC service still counts.
            return super.isOptionalServiceSupported(gatt) || mCSCMeasurementCharacteristic != null
        }

        override fun onServicesInvalidated() {
            // Clearing this makes the next discovery decide again whether CSC measurement is
            // available.
            mCSCMeasurementCharacteristic = null
            log("sdk初始化 ", "服务失效 mCSCMeasurementCharacteristic")
            super.onServicesInvalidated()
        }
    }


    protected fun onCSCDataReceived(device: BluetoothDevice, data: Data) {
        // An empty packet has no flags byte to read.
        if (data.size() < 1) {
            (mReceivedCallback as? CSCManagerCallback)?.onInvalidDataReceived(device, data)
            return
        }
        val flags: Byte = data.getByte(0)!!
        val wheelRevolutionDataPresent = (flags.toInt() and 1) != 0
        val crankRevolutionDataPresent = (flags.toInt() and 2) != 0
        // Bit 0 adds a 4-byte wheel count and a 2-byte event time, and bit 1 adds two 2-byte crank
        // fields. For example, flags 0x03 need 1+6+4 = 11 bytes and 0x01 need 7. Extra trailing
        // bytes are accepted.
        val expectedLength: Int = 1 + (if (wheelRevolutionDataPresent) 6 else 0) + (if (crankRevolutionDataPresent) 4 else 0)

        // The size must be at least the expected length
        if (data.size() < expectedLength) {
            (mReceivedCallback as? CSCManagerCallback)?.onInvalidDataReceived(device, data)
            return
        }

        var offset = 1
        if (wheelRevolutionDataPresent) {
            val wheelRevolutions: Int = data.getIntValue(Data.FORMAT_UINT32, offset)!! and 0xFFFFFFFF.toInt()
            offset += 4
            val lastWheelEventTime: Int = data.getIntValue(Data.FORMAT_UINT16, offset)!!
            offset += 2
            // The first wheel count seen becomes the baseline for the per-session distance, and
            // nothing in this class resets it.
            if (mInitialWheelRevolutions < 0) mInitialWheelRevolutions = wheelRevolutions.toLong()
            onWheelMeasurementReceived(device, wheelRevolutions.toLong(), lastWheelEventTime)
        }
        if (crankRevolutionDataPresent) {
            val crankRevolutions = data.getIntValue(Data.FORMAT_UINT16, offset)!!
            offset += 2
            val lastCrankEventTime = data.getIntValue(Data.FORMAT_UINT16, offset)!!
            onCrankMeasurementReceived(device, crankRevolutions, lastCrankEventTime)
        }

    }


    /**
     * 获取轮子样本数据,转换为行驶距离、速度值回调
     * @param device
     * @param wheelRevolutions
     * @param lastWheelEventTime
     */
    private fun onWheelMeasurementReceived(device: BluetoothDevice, wheelRevolutions: Long, lastWheelEventTime: Int) {

        // An unchanged event time means the sensor logged no new revolution. Skipping it also
        // keeps timeSecond below from being zero.
        if (mLastWheelEventTime == lastWheelEventTime) {
            return
        }

        // The first sample only stores a baseline, because mLastWheelRevolutions starts at -1.
        if (mLastWheelRevolutions >= 0) {

            // wheelSize is a circumference in millimetres, which the /1000 below turns into
            // metres, and 0 falls back to 2340. Event times count 1/1024 s in 16 bits, so a
            // smaller new time means the counter wrapped: 65000 then 500 gives
            // (65536+500-65000)/1024 ≈ 1.01 s.
            val wheelSize = wheelSize.takeIf { it!=0.0f }?:WHEEL_CIRCUMFERENCE_DEFAULT//轮子大小

            // 两次车轮事件的时间间隔（秒），处理计时器回绕
            val timeSecond = if (lastWheelEventTime < mLastWheelEventTime) {
                (0x10000 + lastWheelEventTime - mLastWheelEventTime) / 1024.0f
            } else {
                (lastWheelEventTime - mLastWheelEventTime) / 1024.0f
            }


            // With 2340 mm, 3 new revolutions over 1024 ticks give 7.02 m, a speed of 7.02 m/s and
            // a wheel cadence of 180 rpm. totalDistance uses the sensor's cumulative count, while
            // distance counts only from mInitialWheelRevolutions.
            val singleDistance = (wheelRevolutions - mLastWheelRevolutions) * wheelSize / 1000 //行驶距离
            val totalDistance = wheelRevolutions * wheelSize / 1000 //行驶总距离
            val distance = (wheelRevolutions - mInitialWheelRevolutions) * wheelSize / 1000//单次行驶距离

            val speed = singleDistance / timeSecond //m/s

            // This is kept for the crank path, which divides it by the crank cadence to get the
            // gear ratio.
            mWheelCadence = (wheelRevolutions - mLastWheelRevolutions) * 60 / timeSecond

            singleCSCManagerCallback?.onDistanceChanged(device, totalDistance, distance, speed)
        }
        // These are stored even on the first sample, so the next sample has a reference.
        mLastWheelRevolutions = wheelRevolutions
        mLastWheelEventTime = lastWheelEventTime

    }

    private fun onCrankMeasurementReceived(device: BluetoothDevice, crankRevolutions: Int, lastCrankEventTime: Int) {

        if (mLastCrankEventTime == lastCrankEventTime) {
            return
        }

        // As on the wheel path, the first crank sample only sets the baseline, and a repeated
        // event time is dropped above.
        if (mLastCrankRevolutions >= 0) {
            //踏板转速
            val timeSecond = if (lastCrankEventTime < mLastCrankEventTime) {
                (0x10000 + lastCrankEventTime - mLastCrankEventTime) / 1024.0f
            } else {
                (lastCrankEventTime - mLastCrankEventTime) / 1024.0f
            }

            // This uses the same 1/1024 s time base and wrap handling as the wheel path. For
            // example, 2 revolutions over 1365 ticks (about 1.333 s) give about 90 rpm.
            val crankCadence = (crankRevolutions - mLastCrankRevolutions) * 60 / timeSecond

            var gear = 0.0f
            if (crankCadence > 0) {
                // mWheelCadence stays -1 until two wheel samples have arrived, which leaves gear
                // at 0. After that it holds the latest wheel cadence, so 180 / 90 gives 2.0.
                if (mWheelCadence >= 0) {
                    gear = mWheelCadence / crankCadence //齿比
                }

                // Nothing is reported when the crank count did not advance, because the cadence is
                // then 0.
                singleCSCManagerCallback?.onCrankDataChanged(device, crankCadence, gear)
            }

        }

        mLastCrankRevolutions = crankRevolutions
        mLastCrankEventTime = lastCrankEventTime

    }


    /**
     * This has the same methods as CSCManagerCallback but stands alone, so it can be set through
     * singleCSCManagerCallback without the full manager callback.
     */
    interface SingleCSCManagerCallback {
        fun onCrankDataChanged(device: BluetoothDevice, crankCadence: Float, gearRatio: Float)

        fun onDistanceChanged(device: BluetoothDevice, totalDistance: Float, distance: Float, speed: Float)
    }
}
