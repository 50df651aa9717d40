package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * `catch` handler for the workout detail flow in `getWorkoutDetail`:
 * upstream exceptions are emitted as a failure Result.
 */
internal class WorkoutDetailErrorLambda :
    suspend (FlowCollector<Result<CustomWorkoutInfo>>, Throwable) -> Unit {
    /**
     * The caught exception is emitted as a failure Result, so the collector can show an error
     * or retry screen for it.
     */
    override suspend fun invoke(
        collector: FlowCollector<Result<CustomWorkoutInfo>>,
        exception: Throwable,
    ) {
        collector.emit(Result.failure(exception))
    }
}
