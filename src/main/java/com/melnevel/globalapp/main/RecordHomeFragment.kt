/*
 * Shows a sports-type picker whose three options open the recording screen once location and
 * Bluetooth permissions are granted. A tap stores the chosen type, then asks PermissionGen for the
 * permissions under request code 100. The system's result is forwarded to PermissionGen, which
 * calls whichever method is annotated for success or failure with that code. The type has to be
 * stored before the request because the success callback reads the field rather than receiving it.
 */
package com.melnevel.globalapp.main

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.record.activity.RecordActivity
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class RecordHomeFragment : Fragment() {
    /**
     * Stays -1 until a card is tapped; the taps set 0 for cycling, 1 for running and 2 for
     * walking.
     */
    private var selectedSportsType: Int =-1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_choose_sports_type, container, false)
        inflate.findViewById<RelativeLayout>(R.id.rl_cycling).setOnClickListener {
            requestPermission(0)
        }
        inflate.findViewById<RelativeLayout>(R.id.rl_running).setOnClickListener {
            requestPermission(1)
        }
        inflate.findViewById<RelativeLayout>(R.id.rl_walking).setOnClickListener {
            requestPermission(2)
        }

        return inflate
    }

    private fun requestPermission(sportsType: Int) {
        selectedSportsType = sportsType
        // Request code 100 has to match the @PermissionSuccess and @PermissionFail codes below, or
        // neither callback fires.
        PermissionGen.needPermission(
            this,
            100,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,  //定位
                Manifest.permission.ACCESS_FINE_LOCATION,  //定位
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is what lets PermissionGen route the result to the annotated methods; without
        // it the recording screen never opens.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @PermissionSuccess(requestCode = 100)
    fun requestPermissionsSuccess() {
        // context!! throws if the fragment is no longer attached when the callback runs.
        context!!.let {
            RecordActivity.jump(it, selectedSportsType)
        }
    }

    @PermissionFail(requestCode = 100)
    fun requestPermissionsFail() {
          }


    companion object{
        fun newInstance(): RecordHomeFragment {
            return RecordHomeFragment()
        }
    }
}
