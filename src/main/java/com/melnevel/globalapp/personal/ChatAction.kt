/*
 * Starts the chat screen with the member's nickname and the view model's user id as extras.
 */
package com.melnevel.globalapp.personal

import android.content.Intent
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.core.MemberMaterial

class ChatAction(
    private val activity: PersonalCenterActivity,
    private val personalInfo: MemberMaterial?
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, ChatActivity::class.java)
        // A missing member or nickname sends an empty string, so the extra is always present.
        intent.putExtra("userName", personalInfo?.nickName ?: "")
        intent.putExtra("userId", activity.viewModel.userId)
        activity.startActivity(intent)
    }
}
