/*
 * When invoked, hides the activity's dialogComposeView by setting it to GONE, so it takes no
 * layout space. The view is looked up again on each call.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R

internal class HideComposeViewAction(private val activity: RoadBookSearchActivity) : Function0<Unit> {
    override fun invoke() {
        val composeView = activity.findViewById<ComposeView>(R.id.dialogComposeView)
        composeView.setVisibility(View.GONE)
    }
}
