/*
 * Logs the message of a failed monthly cycling goals flow.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils

internal fun monthlyCyclingGoalsError(e: Throwable) {
    LogUtils.d("------HOME---  首页月骑行目标catch ${e.message} ")
}
