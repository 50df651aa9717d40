/*
 * Callbacks the third-party fragments use to reach their host activity, which must implement them.
 */
package com.melnevel.globalapp.devicemodule.thirdpart

import com.melnevel.globalapp.core.ThirdPartBean

interface OnListFragmentInteractionListener {
    fun onThirdPartItemClick(bean: ThirdPartBean)
    fun onAuthorizeResult(isSuccess: Boolean)
    fun onBackToTPWorkoutFragment()
}
