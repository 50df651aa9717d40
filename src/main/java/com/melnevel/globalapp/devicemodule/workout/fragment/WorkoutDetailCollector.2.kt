package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View

import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo

import kotlinx.coroutines.flow.FlowCollector

class WorkoutDetailCollector(
    private val fragment: WorkoutDetailPreviewFragment,
    private val view: View
) : FlowCollector<Result<CustomWorkoutInfo>> {

    /**
     * Only successful results refresh the view; a failure result is ignored without any message.
     */
    override suspend fun emit(value: Result<CustomWorkoutInfo>) {
        value.onSuccess {
            fragment.refreshView(it, view)
        }
    }

}
