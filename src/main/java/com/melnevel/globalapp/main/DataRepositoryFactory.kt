/*
 * Singleton function object whose every call returns a newly constructed DataRepository.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.repo.DataRepository

internal object DataRepositoryFactory : () -> DataRepository {
    override fun invoke(): DataRepository {
        return DataRepository()
    }
}
