/*
 * Each call returns a new LiveData starting at false, not a shared one.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

object FirmwareMustBeUpgradedLiveDataProvider : Function0<MutableLiveData<Boolean>> by { MutableLiveData<Boolean>(false) }
