/*
 * Acts as a zero-argument function, and each call constructs a new DataRepository rather than
 * reusing one.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.core.repo.DataRepository

/**
 * Creates the [DataRepository] for RoadBookAndSegmentViewModel.
 */
internal object DataRepositoryProvider : () -> DataRepository {
    override fun invoke(): DataRepository = DataRepository()
}
