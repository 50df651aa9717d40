/*
 * Suspends while collecting the upgrade-state flow, passing each value to a collector bound to
 * this activity; must run in a coroutine.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

/**
 * @Description 观察请升级状态
 */
internal suspend fun DeviceScanActivity.observePleaseUpgrade() {
    viewModel.pleaseUpgradeTheAppState.collect(PleaseUpgradeCollector(this@observePleaseUpgrade))
}
