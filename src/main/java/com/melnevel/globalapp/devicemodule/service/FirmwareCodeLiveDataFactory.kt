/*
 * Creates firmware-code LiveData preset to 100, so observers get a value at once.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

internal fun createFirmwareCodeLiveData(): MutableLiveData<Int> {
    return MutableLiveData(100)
}
