/*
 * Opens the commit-road-map dialog in preview mode from a no-argument function object, so the
 * action can be passed wherever a ()->Unit callback is expected.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.devicemodule.fragment.CommitRoadMapDialogFragment

class PreviewCommitAction(val activity:CreateRoadActivityGlobal):()->Unit {
    override fun invoke() {
        showPreview()
    }
    private fun showPreview() {
        val dialog = CommitRoadMapDialogFragment.newInstance("Line", "", CommitRoadMapDialogFragment.CreateType.Preview)
        if (!dialog.isAdded) {
            dialog.show(activity.supportFragmentManager, "dialog")
        }
    }
}
