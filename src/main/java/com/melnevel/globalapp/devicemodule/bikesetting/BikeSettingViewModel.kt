/*
 * Wraps four device commands on the bike list: read, write, add and delete, each sent through
 * currBleManagerHandler's manager. Every call sets isRequesting to true and enqueues its command,
 * and the callback reports through setRequestStatus keyed by a WriteCommand. The read also
 * converts the records into BikeFromPBBean and posts them to bikeList. If there is no handler or
 * manager, nothing is enqueued and no status is reported, though isRequesting is still set.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config.bike_msg
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class BikeSettingViewModel : BaseViewModel() {
    /**
     * Holds the last successful read. Weight is divided by 10.0, so 725 becomes 72.5, and autoDia
     * and bikeStatus map to true only when they equal 1.
     */
    val bikeList = MutableLiveData<MutableList<BikeFromPBBean>>()

    fun requestBikeList() {
        // Because value is assigned directly, this must run on the main thread, while the callback
        // uses postValue to reach observers.
        isRequesting.value = true
        currBleManagerHandler?.let { handler ->
            handler.manager?.readBikeInformation()?.enqueue() { device, msg, error ->
                if (error?.errorType == CommandErrorType.OK) {
                    // msg!! throws if the device reports OK without records.
                    msg!!.map {
                        BikeFromPBBean(
                            it.bikeIndex, it.bikeName, it.bikeWeigth / 10.0, it.wheelDia,
                            it.odometer, it.autoDia == 1, it.bikeStatus == 1
                        )
                    }.toMutableList().also {
                        bikeList.postValue(it)
                    }
                    setRequestStatus(WriteCommand.ReadBikeInformation, true)
                } else {
                    setRequestStatus(WriteCommand.ReadBikeInformation, false)
                }
            }
        }
    }

    fun requestWriteBikeList(msg: List<bike_msg>) {
        isRequesting.value = true
        currBleManagerHandler?.let { handler ->
            handler.manager?.writeBikeInformation(*msg.toTypedArray())?.enqueue() { device, success, error ->
                if (error?.errorType == CommandErrorType.OK) {
                    // If the error is OK but success is null, no status is reported at all.
                    success?.let {
                        setRequestStatus(WriteCommand.WriteBikeInformation, it)
                    }
                } else {
                    setRequestStatus(WriteCommand.WriteBikeInformation, false)
                }
            }
        }
    }

    fun addBike(msg: bike_msg) {
        isRequesting.value = true
        currBleManagerHandler?.let { handler ->
            handler.manager?.addBikeInformation(msg)?.enqueue() { device, success, error ->
                if (error?.errorType == CommandErrorType.OK) {
                    success?.let {
                        setRequestStatus(WriteCommand.AddBikeInformation, it)
                    }
                } else {
                    setRequestStatus(WriteCommand.AddBikeInformation, false)
                }
            }
        }
    }

    fun deleteBike(msg: bike_msg) {
        isRequesting.value = true
        currBleManagerHandler?.let { handler ->
            handler.manager?.deleteBikeInformation(msg)?.enqueue() { device: BluetoothDevice?, success: Boolean?, error: CommandError? ->
                if (error?.errorType == CommandErrorType.OK) {
                    success?.let {
                        setRequestStatus(WriteCommand.DeleteBikeInformation, it)
                    }
                } else {
                    setRequestStatus(WriteCommand.DeleteBikeInformation, false)
                }
            }
        }
    }
}
