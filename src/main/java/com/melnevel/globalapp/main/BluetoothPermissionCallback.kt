/*
 * Handles the result of the Bluetooth permission request. On a full grant it runs the granted
 * callback. On a denial it builds a numbered, partly bold guide from string resources for the
 * denied permissions and shows it in a dialog whose positive button opens the permission settings.
 * It then runs the optional denied callback. Bold ranges come from the curly-quote pairs found in
 * each appended line.
 */
package com.melnevel.globalapp.main

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

class BluetoothPermissionCallback(
    private val grantedCallback: () -> Unit,
    private val activity: MainActivity,
    private val deniedCallback: (() -> Unit)?
) : OnPermissionCallback {

    public override fun onGranted(permissions: List<String>?, all: Boolean) {
        if (permissions != null) {
            for (permission in permissions) {
                LogUtils.d("检查蓝牙权限 已同意的权限 $permission")
            }
        }

        // Partial grants do nothing here; the granted callback runs only when all requested
        // permissions were granted.
        if (all) {
            grantedCallback()
        }
    }

    public override fun onDenied(permissions: List<String>?, never: Boolean) {
        if (permissions != null) {
            for (permission in permissions) {
                LogUtils.d("检查蓝牙权限 onDenied----- $permission  never = $never")
            }
        }

        // index counts only the lines actually appended, so the steps stay consecutively numbered
        // whatever subset of permissions was denied.
        var index = 1
        val itemRanges = ArrayList<Pair<Int, Int>>()
        val sb = StringBuilder()

        sb.append("${index++}." + activity.getString(R.string.click_the_open_button_enter_permissions_page) + "\n")
        // The range covers the quoted phrase including both quote marks; for example, in "1.Tap
        // “Open”\n" the pair is (6, 12).
        itemRanges.add(Pair(sb.indexOf("“"), sb.lastIndexOf("”") + 1))

        var lastLength = sb.length
        if (permissions?.contains(Permission.BLUETOOTH_SCAN) == true || permissions?.contains(Permission.BLUETOOTH_CONNECT) == true) {
            runCatching {
                sb.append("${index++}." + activity.getString(R.string.find_nearby_devices_click_allow) + "\n")
                // Each line gets two ranges: the first quoted phrase after lastLength and the last
                // quoted phrase in the buffer. With a single phrase, both ranges are the same.
                itemRanges.add(Pair(sb.indexOf("“", lastLength), sb.indexOf("”", lastLength) + 1))
                itemRanges.add(Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1))
                lastLength = sb.length
            }
        }

        if (permissions?.contains(Permission.ACCESS_COARSE_LOCATION) == true) {
            runCatching {
                sb.append("${index++}." + activity.getString(R.string.find_location_information_click_allow) + "\n")
                itemRanges.add(Pair(sb.indexOf("“", lastLength), sb.indexOf("”", lastLength) + 1))
                itemRanges.add(Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1))
                lastLength = sb.length
            }
        }

        if (permissions?.contains(Permission.ACCESS_FINE_LOCATION) == true) {
            runCatching {
                sb.append("${index++}." + activity.getString(R.string.select_urn_on_exact_location) + "\n")
                itemRanges.add(Pair(sb.indexOf("“", lastLength), sb.indexOf("”", lastLength) + 1))
                itemRanges.add(Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1))
            }
        }


        val s = SpannableString(sb)
        // A line without quotes yields the range (-1, 0), so setSpan throws and runCatching skips
        // just that span.
        itemRanges.forEach {
            runCatching {
                LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                s.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        LogUtils.d("检查蓝牙权限 提示--： $sb")

        MaterialDialog(activity).show {
            title(R.string.connecting_device_needs_open_permissions)
            message(null, s, null)
            cornerRadius(5f)
            positiveButton(R.string.to_turn_on, click = OpenPermissionSettingsFromBluetoothAction(activity, permissions))
        }

        // This runs right after the dialog is shown, not after the user responds to it.
        deniedCallback?.invoke()
    }
}
