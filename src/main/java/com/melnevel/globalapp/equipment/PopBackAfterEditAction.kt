/*
 * Returns to the previous screen by popping the navigator's back stack.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

private class PopBackAfterEditAction(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
