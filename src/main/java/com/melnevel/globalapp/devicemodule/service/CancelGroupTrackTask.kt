package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.QuitGroupTrackBean

// Failures of the quit request are swallowed.
internal suspend fun cancelGroupTrackRequest(id: String) {
    // runCatching catches every exception here, CancellationException included; the Result is
    // dropped.
    NewApiService.create().runCatching {
        quitGroupTrack(QuitGroupTrackBean(id))
    }
}
