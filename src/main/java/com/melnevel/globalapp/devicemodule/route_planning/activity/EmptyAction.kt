/*
 * Supplies a callback that does nothing, for places that need one.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

private object EmptyAction : Function0<Unit> {
    /**
     * Returns Unit with no side effects.
     */
    override fun invoke() {}
}
