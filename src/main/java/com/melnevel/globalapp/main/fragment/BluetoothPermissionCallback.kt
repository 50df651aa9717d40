/*
 * Handles the result of a Bluetooth and location permission request for a
 * DeviceManagementFragment. A full grant runs the onGranted lambda. Any denial builds a numbered
 * guide whose steps depend on which permissions were refused, and bolds the quoted part of each
 * step. The guide is shown in a MaterialDialog whose positive button opens the system permission
 * page, and the optional onDenied lambda runs right after the dialog is shown.
 */
package com.melnevel.globalapp.main.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

class BluetoothPermissionCallback constructor(
    val onGranted: () -> Unit,
    private val fragment: DeviceManagementFragment,
    private val onDenied: (() -> Unit)? = null
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        permissions?.forEach {
            LogUtils.d("检查蓝牙权限 已同意的权限 $it")
        }
        // A partial grant only logs and does not run the lambda.
        if (all) {
            // Without call parentheses on the name, onGranted here resolves to the constructor
            // lambda, not this override.
            onGranted.invoke()
        }
    }

    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
        permissions?.forEach { permission ->
            LogUtils.d("检查蓝牙权限 onDenied----- $permission  never = $never")
        }
        val builder = StringBuilder()
        // Holds [start, end) ranges to bold, each from an opening “ to one past the matching ”.
        val positons = mutableListOf<Pair<Int, Int>>()

        //检查蓝牙权限 提示： 1. 点击开启按钮前往权限界面 2. 找到附近设备 - 点击允许 3. 找到位置信息 - 点击允许 4. 选择精确位置信息 - 点击开启
        //检查蓝牙权限 提示： 1. 点击开启按钮前往权限界面 2. 找到位置信息 - 点击允许 3. 选择精确位置信息 - 点击开启
        var index = 1
        // For a text such as Tap “Open”, the builder holds 1.Tap “Open” plus a newline, and the
        // pair is (6, 12), so the bold covers both quote marks.
        builder.appendLine("${index++}.${fragment.getString(R.string.click_the_open_button_enter_permissions_page)}")

        // If a string has no quote marks, the pair becomes (-1, 0) and setSpan throws for it
        // later.
        var positionFirst = builder.indexOf("“")
        var positionSecond = builder.lastIndexOf("”") + 1
        positons.add(Pair(positionFirst, positionSecond))

        // Marks where the next step starts, so the forward indexOf searches skip quotes in earlier
        // steps.
        var position = builder.length
        // Denying either Bluetooth permission adds the nearby-devices step, and index++ keeps the
        // step numbers consecutive when a section is skipped.
        if (permissions?.contains(Permission.BLUETOOTH_SCAN) == true || permissions?.contains(Permission.BLUETOOTH_CONNECT) == true) {
            runCatching {
                builder.appendLine("${index++}.${fragment.getString(R.string.find_nearby_devices_click_allow)}")
                positionFirst = builder.indexOf("“", position)
                positionSecond = builder.indexOf("”", position) + 1
                positons.add(Pair(positionFirst, positionSecond))


                positionFirst = builder.lastIndexOf("“")
                positionSecond = builder.lastIndexOf("”") + 1

                positons.add(Pair(positionFirst, positionSecond))
                position = builder.length
            }
        }

        if (permissions?.contains(Permission.ACCESS_COARSE_LOCATION) == true) {
            runCatching {
                builder.appendLine("${index++}.${fragment.getString(R.string.find_location_information_click_allow)}")
                positionFirst = builder.indexOf("“", position)
                positionSecond = builder.indexOf("”", position) + 1
                positons.add(Pair(positionFirst, positionSecond))


                positionFirst = builder.lastIndexOf("“")
                positionSecond = builder.lastIndexOf("”") + 1

                positons.add(Pair(positionFirst, positionSecond))
                position = builder.length
            }
        }


        if (permissions?.contains(Permission.ACCESS_FINE_LOCATION) == true) {
            runCatching {
                builder.appendLine("${index++}.${fragment.getString(R.string.select_urn_on_exact_location)}")
                positionFirst = builder.indexOf("“", position)
                positionSecond = builder.indexOf("”", position) + 1
                positons.add(Pair(positionFirst, positionSecond))

                positionFirst = builder.lastIndexOf("“")
                positionSecond = builder.lastIndexOf("”") + 1

                positons.add(Pair(positionFirst, positionSecond))
            }
        }
        //将提示中引号括起的部分加粗
        val spannable: Spannable = SpannableString(builder)
        // Each span sits in its own runCatching, so one invalid range leaves only that text plain
        // and the dialog still shows.
        positons.forEach {
            runCatching {
                val span = StyleSpan(Typeface.BOLD)
                LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                spannable.setSpan(span, it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        LogUtils.d("检查蓝牙权限 提示--： $builder")
        MaterialDialog(fragment.requireContext())
            .title(R.string.connecting_device_needs_open_permissions)
            .message(text = spannable)
            .positiveButton(R.string.to_turn_on) {
                XXPermissions.startPermissionActivity(fragment.activity, permissions)
            }
            .show()
        // Runs as soon as the dialog appears, without waiting for the user's choice.
        onDenied?.invoke()
    }
}
