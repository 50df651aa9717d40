package com.melnevel.globalapp.personal

import android.app.Activity
import android.content.Intent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.dinFamily

class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    companion object {
        /**
         * Lets Java callers call jump directly on the class, without Companion.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            otherMemberID: Int,
        ) {
            val intent = Intent(yourActivity, PersonalCenterActivity::class.java)
            // The extra key must match the one used in getIntent, so both entry points pass the
            // member ID the same way.
            intent.putExtra("FRIEND_MEMBER_ID", otherMemberID)
            yourActivity.startActivity(intent)
        }

        /**
         * Unlike jump, this returns the intent unstarted, so the caller can start it for a result.
         */
        fun getIntent(activity: Activity, otherMemberID: Int): Intent {
            val intent =
                Intent(activity, PersonalCenterActivity::class.java)
                    .apply {
                        putExtra("FRIEND_MEMBER_ID", otherMemberID)
                    }
            return intent
        }
    }

    @Composable
    fun ActivityItem(info: FriendActivityInfo? = null, isFollowed: Boolean) {
        val styleData = MaterialTheme.typography.h3.copy(
            color = colorResource(id = R.color.color_242328),
            fontSize = 22.sp,
            fontFamily = dinFamily
        )
        // Activities are shown by default when there is no info, when they are open,
        // or when they are limited to followers and the user follows
        val defShowType =
            info == null || info.openStatus == 1 || (info.openStatus == 2 && isFollowed)

        MaterialTheme {
            ActivityItemContent(defShowType, info, this, styleData)
        }
    }

    internal fun finishActivity() {
        val intent = Intent()
        // The caller reads this key from the result, so it must stay "back_data_is_click_follow";
        // the result is set before finish() so that it is delivered.
        intent.putExtra("back_data_is_click_follow", haveYouOperatedTheFollowButton)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
