/*
 * Closes the screen by delegating to the activity's finishActivity method.
 */
package com.melnevel.globalapp.personal

class FinishActivityAction(
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finishActivity()
    }
}
