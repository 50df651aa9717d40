/*
 * One route state from the undo history, with flags for whether undo and redo are allowed.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

class RouteStep(
    val routeStructure: RouteStructure,
    val canUndo: Boolean,
    val canRedo: Boolean
)
