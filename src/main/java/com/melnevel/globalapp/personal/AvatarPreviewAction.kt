/*
 * Opens the picture preview screen on the member's avatar, passed as a one-element array and
 * started at index 0.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.MemberMaterial

class AvatarPreviewAction(
    private val personalInfo: MemberMaterial?,
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    override fun invoke() {
        // Nothing happens when either the member or its avatar is null.
        personalInfo?.let {
            it.avatar?.let { it1 ->
                PreviewPictureActivity.start(
                    activity,
                    arrayOf(it1),
                    0
                )
            }
        }
    }
}
