/*
 * Holds the tapped member as Compose state, so a tap recomposes the card; null means nothing is
 * selected.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.core.GroupTrackResponseBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class GroupTrackViewModel: BaseViewModel() {
    var mLastSelectedMarker by mutableStateOf<GroupTrackResponseBean?>(null)
}
