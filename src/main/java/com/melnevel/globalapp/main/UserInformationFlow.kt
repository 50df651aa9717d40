package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.NewApiService

import kotlinx.coroutines.flow.FlowCollector

// Emits the stored user information first, then the network result, which is stored on success.
internal suspend fun FlowCollector<Result<UserInformation?>>.getUserInformation() {
    val identity = UserIdentity()
    // Nothing is emitted first when no information is stored.
    identity.userInformation?.let { emit(Result.success(it)) }

    val result = runCatching {
        // An error status is a failure; otherwise a missing body or data gives a successful null.
        val response = NewApiService.instance.getUserInformation()
        check(response.isSuccessful) { "HTTP ${response.code()}" }
        response.body()?.data
    }
    emit(result)
    if (result.isSuccess) {
        // A successful null is written back too.
        UserIdentity().userInformation = result.getOrThrow()
    }
}
