/*
 * Pairs an upgrade-dialog flag with version info that may be null.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.api.v2.AppVerInfo

data class AppUpgradeData(val isAppUpgradeDialog: Boolean, val appVerInfo: AppVerInfo?)
