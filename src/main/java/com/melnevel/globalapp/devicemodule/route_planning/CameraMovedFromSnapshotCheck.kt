/*
 * Compares the activity's current camera location with its snapshot location and yields true if
 * they differ.
 */
package com.melnevel.globalapp.devicemodule.route_planning

class CameraMovedFromSnapshotCheck(private val activity: PlanningRouteActivity) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return activity.currentCameraLocation != activity.snapshotLocation
    }
}
