package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

// Requests the ride model only when the handler has none cached yet
internal suspend fun loadRideModelIfMissing(handler: DeviceBleManagerHandler) {
    // Null is the only trigger; a model that is already cached is never refreshed here.
    if (handler.rideModel == null) {
        handler.getRideModel()
    }
}
