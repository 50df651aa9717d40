package com.melnevel.globalapp.devicemodule.route_planning.compose

/**
 * 空回调
 */
internal val LineDetailsMapActionMenuAction = {}
