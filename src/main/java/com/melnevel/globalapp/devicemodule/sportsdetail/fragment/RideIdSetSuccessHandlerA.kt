/*
 * Success callback for setting a ride id. It always shows a toast, then compares the returned
 * string, parsed as an Int, with the view model's ride id.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class RideIdSetSuccessHandlerA(private val fragment: SportsSummaryFragment, private val layout: LinearLayout) : Function1<String, Unit?> {

    override fun invoke(s: String) {
        ToastUtils.showShort(R.string.set_success)
        // s.toInt() throws NumberFormatException for a non-numeric string. It is first evaluated
        // here while building the log message, before the comparison is reached.
        LogUtils.d("success---- ${fragment.sportsDetailViewModel.getRideId()} ==  ${s.toInt()}")
        // Hide only when the returned id belongs to this ride
        if (fragment.sportsDetailViewModel.getRideId() == s.toInt()) {
            layout.visibility = View.GONE
        }
    }
}
