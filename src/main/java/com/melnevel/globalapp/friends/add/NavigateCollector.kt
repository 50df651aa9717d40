/*
 * Turns each emitted Boolean into one navigation call: true navigates to the "SearchUsers" route,
 * false to "AddUsers".
 */
package com.melnevel.globalapp.friends.add

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class NavigateCollector(private val navController: NavHostController) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		with(navController) { navigate(if (value) "SearchUsers" else "AddUsers") }
	}
}
