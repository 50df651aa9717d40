/*
 * Shows a success toast only when the save succeeded; a failed save shows nothing.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import com.melnevel.globalapp.R

inline fun colorItemSuccessToast(isSucceeded: Boolean, activity: ThemeSettingActivity) {
    if (isSucceeded) {
        activity.toast(activity.getString(R.string.set_success))
    }
}
