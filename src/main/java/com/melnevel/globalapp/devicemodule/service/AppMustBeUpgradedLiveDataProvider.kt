/*
 * Each call returns a new LiveData starting at false.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

object AppMustBeUpgradedLiveDataProvider : Function0<MutableLiveData<Boolean>> by { MutableLiveData<Boolean>(false) }
