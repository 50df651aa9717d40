package com.melnevel.globalapp.lineplan

import androidx.compose.runtime.MutableState

/**
 * Title text-field change callback.
 */
internal class RoutePlanTitleChangeHandler(private val titleState: MutableState<String>) :
    Function1<String, Unit> {
    override operator fun invoke(changedText: String) {
        // The title is kept to at most 200 characters
        titleState.value = changedText.take(200)
    }
}
