/*
 * A span for the privacy-policy link. It is drawn in a fixed colour with no underline, and a tap
 * opens Constants.PRIVACY_POLICY_URL with the policy string as title.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants

class PolicyClickableSpan(
    private val view: View,
    private val activity: LoginActivity
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link colour and underline first, and the next two lines
        // override both.
        super.updateDrawState(ds)
        ds.color = view.resources.getColor(R.drawable.bg_common_red_textview)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        activity.openWebPage(
            activity.getString(R.string.policy), Constants.PRIVACY_POLICY_URL
        )
    }
}
