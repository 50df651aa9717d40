/*
 * When invoked, moves the given navigation controller to the route named crankLength.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

internal class NavigateToCrankLengthAction(val navigator: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate("crankLength")
    }
}
