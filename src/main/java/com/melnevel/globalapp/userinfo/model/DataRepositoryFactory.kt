/*
 * Zero-argument factory object; each invocation constructs and returns a new DataRepository.
 */
package com.melnevel.globalapp.userinfo.model

import com.melnevel.globalapp.core.repo.DataRepository

internal object DataRepositoryFactory : () -> DataRepository {
    override fun invoke(): DataRepository {
        return DataRepository()
    }
}
