package com.melnevel.globalapp.devicemodule.sportsdetail.activity

/**
 * Forwards the callback to the activity's showShareHighlight, keeping a reference to that activity.
 */
internal class ShowShareHighlightAction(private val activity: SportsDetailActivity) : () -> Unit {

    override fun invoke() {
        invokeShowShareHighlight()
    }

    private fun invokeShowShareHighlight() {
        activity.showShareHighlight()
    }
}
