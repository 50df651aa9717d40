/*
 * When invoked, moves the given navigation controller to the route named wheelSize.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

internal class NavigateToWheelSizeAction(val navigator: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate("wheelSize")
    }
}
