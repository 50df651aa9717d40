/*
 * Draws a flat, white, square-cornered OK button aligned to the end of its enclosing column.
 * Pressing it sets the view model's networkError flag to false.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class SearchUsersButtonContent(private val columnScope: ColumnScope,private val activity: AddFriendsActivity): @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Modifier.align is defined only inside ColumnScope, so the captured scope is needed to
		// build the end-aligned modifier.
		val modifier = with(columnScope) { Modifier.align(Alignment.End) }
		// All five elevation values are zero, so the button draws no shadow in any state.
		Button(
			onClick = { activity.viewModel.networkError = false }, modifier = modifier,
			elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
			shape = RectangleShape,
			colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFFFFF)),
		) { Text(text = activity.getString(R.string.ok), color = Color(0xFFFF3C1F), fontSize = 14.sp) }
	}
}
