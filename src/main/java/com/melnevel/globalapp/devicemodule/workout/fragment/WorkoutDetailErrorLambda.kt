package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Empty `catch` handler for the workout detail flow in `getWorkoutDetail`:
 * upstream exceptions are dropped.
 */
internal class WorkoutDetailErrorLambda :
    suspend (FlowCollector<Result<CustomWorkoutInfo>>, Throwable) -> Unit {
    /**
     * The caught exception ends the flow without emitting anything, so the collector gets no
     * failure Result and shows no retry screen for it.
     */
    override suspend fun invoke(
        collector: FlowCollector<Result<CustomWorkoutInfo>>,
        exception: Throwable,
    ) {
    }
}
