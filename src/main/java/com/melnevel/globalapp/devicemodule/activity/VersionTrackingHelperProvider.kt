/*
 * Singleton factory function that builds a new FirmwareUpgradeVersionTrackingHelper on every call,
 * so callers never get a shared instance from it.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.common.helper.FirmwareUpgradeVersionTrackingHelper

internal object VersionTrackingHelperProvider : () -> FirmwareUpgradeVersionTrackingHelper {
    override fun invoke(): FirmwareUpgradeVersionTrackingHelper {
        return FirmwareUpgradeVersionTrackingHelper()

    }

}
