/*
 * Error callback that shows the given message as a toast. requireContext throws if the fragment is
 * not attached.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.util.ToastUtil

internal class UnbindErrorToast(private val fragment: SportsSummaryFragment) : Function1<String, Unit?> {

    override fun invoke(errorMsg: String) {
        ToastUtil.show(fragment.requireContext(), errorMsg)
    }
}
