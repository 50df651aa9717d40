/*
 * Closes the given friends screen when invoked as a no-argument callback.
 */
package com.melnevel.globalapp.friends.list

class FinishActivityAction(val activity: FriendsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
