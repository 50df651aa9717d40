/*
 * Collects the view model's custom workout info flow for this workout id into a
 * WorkoutDetailCollector for the fragment and view, and drops any upstream error without a result.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View

import kotlinx.coroutines.flow.catch

class WorkoutDetailPreviewLoader(
    private val fragment: WorkoutDetailPreviewFragment,
    private val workoutId: Long,
    private val view: View
) {

    suspend fun load() {
        fragment.workoutDetailViewModel.getCustomWorkoutInfo(workoutId)
            .catch { }
            .collect(WorkoutDetailCollector(fragment, view))
    }

}
