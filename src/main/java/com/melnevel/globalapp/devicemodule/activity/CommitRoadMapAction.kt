/*
 * Opens a commit dialog filled with the detail screen's title and description, then closes the
 * menu that launched it.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.fragment.CommitRoadMapDialogFragment

class CommitRoadMapAction(
    private val activity: LinePlanningDetailActivityCn,
    private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val title = activity.mViewModel.titleString
        // A null description becomes the text "null" through Kotlin's nullable toString.
        val description = activity.mViewModel.description.value.toString()
        val dialog = CommitRoadMapDialogFragment.newInstance(title, description)
        dialog.show(activity.supportFragmentManager, "dialog")
        expanded.value = false
    }
}
