package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Empty `catch` handler for the workout flow collected in `onCreateView`:
 * upstream exceptions are dropped.
 */
internal class WorkoutListErrorLambda :
    suspend (FlowCollector<Result<CustomWorkoutInfo>>, Throwable) -> Unit {
    /**
     * The exception ends collection in onCreateView quietly; no failure Result reaches the
     * collector from here.
     */
    override suspend fun invoke(
        collector: FlowCollector<Result<CustomWorkoutInfo>>,
        exception: Throwable,
    ) {
    }
}
