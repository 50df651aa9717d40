/*
 * Supplies one shared callback that does nothing when invoked.
 */
package com.melnevel.globalapp.lineplan

private object RoutePlanListEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
