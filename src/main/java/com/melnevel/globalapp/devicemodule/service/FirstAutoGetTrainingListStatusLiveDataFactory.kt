/*
 * Creates the first automatic training list fetch status, preset to NotStarted.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

internal fun createFirstAutoGetTrainingListStatusLiveData() = MutableLiveData(TransmissionStatus.NotStarted)
