/*
 * Handles the result of a runtime permission request for the home page. When permissions are
 * granted, it logs each one. It opens BtSearchActivity only if the granted list holds both
 * Bluetooth permissions and both location permissions. In every other case, including denial, it
 * shows a short warning toast.
 */
package com.melnevel.globalapp.main.fragment

import android.Manifest
import android.content.Intent
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.activity.BtSearchActivity

class HomePageFragmentPermissionCallback(private val fragment: HomePageFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        if (null != permissions) {
            for (permission in permissions) {
                LogUtils.e("onGranted:$permission")
            }
        }
        val permissionsBtConnect = arrayListOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The decision uses containsAll on the granted list rather than the all flag. A partial
        // grant, such as location only, falls through to the toast.
        if (null != permissions && permissions.containsAll(permissionsBtConnect)) {
            val intent = Intent(fragment.activity, BtSearchActivity::class.java)
            fragment.startActivity(intent)
        } else {
            Toast.makeText(fragment.activity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
        super.onDenied(permissions, never)
        Toast.makeText(fragment.activity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
    }
}
