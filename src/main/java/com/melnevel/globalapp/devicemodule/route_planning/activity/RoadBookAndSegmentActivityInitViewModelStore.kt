/*
 * Deferred supplier of the activity's ViewModelStore, read from the activity each time invoke
 * runs.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RoadBookAndSegmentActivityInitViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
