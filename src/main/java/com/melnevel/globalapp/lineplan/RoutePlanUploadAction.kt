/*
 * Callback that uploads a route file on the given coroutine scope. It clears the selected file
 * URI, shows the loading dialog, then hands the stream, name, title and description to the view
 * model's uploadRouteFile with three callbacks. Every callback hides the dialog: the first shows a
 * success toast and the other two a network error toast.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RoutePlanUploadAction(
    private val scope: CoroutineScope,
    private val activity: RoutePlanListActivity,
    private val file: InputStream?,
    private val fileName: String?,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch {
            activity.viewModel.gpxFileUri = null
            activity.viewModel.isShowLoadingDialog = true
            // The stream must be non-null or the !! throws inside the coroutine. A null name
            // becomes empty, and the title is cut to 200 characters, the same limit
            // RoutePlanTitleChangeHandler keeps.
            activity.viewModel.uploadRouteFile(
                file!!,
                fileName ?: "",
                titleState.value?.take(200) ?: "",
                descriptionState.value,
                {
                    activity.viewModel.isShowLoadingDialog = false
                    with(activity) { activity.getString(R.string.upload_success).toast() }
                },
                {
                    activity.viewModel.isShowLoadingDialog = false
                    with(activity) { activity.getString(R.string.netwo_err).toast() }
                },
                {
                    activity.viewModel.isShowLoadingDialog = false
                    with(activity) { activity.getString(R.string.netwo_err).toast() }
                }
            )
        }
    }
}
