/*
 * Loads interaction info for an id and holds it as Compose state. Composables that read data
 * recompose when it is replaced.
 */
package com.melnevel.globalapp.message

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class InteractionViewModel : BaseViewModel() {
    var data by mutableStateOf<InteractionData?>(null)

    suspend fun loadData(id: String) {
        // runCatching drops any request or cast failure, so data keeps its previous value, null at
        // first.
        runCatching {
            val responseData = NewApiService.getInstance().getInteractionInfo(id)
            data = responseData.data as InteractionData?
        }
    }
}
