package com.melnevel.globalapp.devicemodule.sportsdetail.activity

/**
 * Forwards the callback to the activity's showHighlight2, keeping a reference to that activity.
 */
internal class ShowHighlight2Action(private val activity: SportsDetailActivity) : () -> Unit {

    override fun invoke() {
        invokeShowHighlight2()
    }

    private fun invokeShowHighlight2() {
        activity.showHighlight2()
    }
}
