/*
 * Turns each Result of a workout detail fetch into updates to the preview fragment's view. A
 * success hands the workout to refreshView. A failure is logged and, if the spinner is still
 * visible, replaced by a compose error item. That item's button clears the error, shows the
 * spinner again and calls getWorkoutDetail to fetch again.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the workout detail result in `getWorkoutDetail`.
 */
internal class WorkoutDetailCollector(
    private val fragment: WorkoutDetailPreviewFragment,
    private val view: View,
) :
    FlowCollector<Result<CustomWorkoutInfo>> {
    override suspend fun emit(value: Result<CustomWorkoutInfo>) {
        if (value.isSuccess) {
            // A successful Result always holds a value, so getOrNull is non-null here.
            fragment.refreshView(value.getOrNull()!!, view)
        }

        if (value.exceptionOrNull() != null) {
            LogUtils.e("network error")
            // The retry screen replaces the loading indicator only while it is still shown.
            if (view.findViewById<ProgressBar>(R.id.loadingView).visibility == View.VISIBLE) {
                view.findViewById<ProgressBar>(R.id.loadingView)
                    .setVisibility(View.GONE)
                view.findViewById<ComposeView>(R.id.fl_no_data).setContent {
                    ErrorWithButtonItem(
                        fragment.getString(R.string.poor_network),
                        fragment.getString(R.string.reload_content),
                        R.mipmap.ic_no_network,
                    ) {
                        // Retry puts the screen back into its loading state before fetching again,
                        // so a further failure finds the spinner visible and shows the error item
                        // again.
                        view.findViewById<ComposeView>(R.id.fl_no_data)
                            .setContent { }
                        view.findViewById<ProgressBar>(R.id.loadingView)
                            .setVisibility(View.VISIBLE)
                        fragment.getWorkoutDetail(view)
                    }
                }
            }
        }
    }
}
