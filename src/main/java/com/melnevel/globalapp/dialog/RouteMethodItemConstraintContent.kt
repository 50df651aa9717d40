/*
 * Draws one routing-mode row inside a ConstraintLayout: a 40dp image pinned to the start, a name
 * and description column just after it, and a radio button pinned to the end, each centered
 * vertically. RouteMethodItem builds the full-width, 56dp-high layout and passes its own scope to
 * RouteMethodItemConstraintContent, then calls it at once. That class only stores the row data, so
 * nothing is drawn until invoke runs inside that layout's content.
 */
package com.melnevel.globalapp.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout

import androidx.constraintlayout.compose.ConstraintLayoutScope

class RouteMethodItemConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val avatar: Painter,
    private val isChecked: Boolean,
    private val onClick: () -> Unit,
    private val name: String,
    private val description: String
) {
    /**
     * Must run inside the content lambda of the ConstraintLayout that owns scope, because the refs
     * below are created from it and only resolve there.
     */
    @Composable
    operator fun invoke() {
        val scope = scope
        with(scope) {
            val (avatarRef, methodInfoRef, checkboxRef) = scope.createRefs()
            val contentScale = ContentScale.Fit
            Image(
                avatar, "avatar",
                modifier = Modifier
                    .constrainAs(avatarRef) {
                        // Linking both top and bottom centers the 40dp image vertically in the
                        // parent, so in a 56dp row it sits 8dp from each edge.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .size(40.dp),
                contentScale = contentScale
            )
            // Keyed on avatarRef, so recompositions reuse the same constraint lambda while the ref
            // stays the same, and a new ref builds a new lambda.
            val textConstraintSet = remember<ConstrainScope.() -> Unit>(avatarRef) {
                {
                    // The text starts right at the image's end with no margin between them.
                    start.linkTo(avatarRef.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.constrainAs(methodInfoRef, textConstraintSet)
            ) {
                Text(name, fontSize = 12.sp, color = Color(0xFF242328))
                Text(description, fontSize = 10.sp, color = Color(0xFF7C7C7E))
            }
            // Shows isChecked but never changes it; a tap only calls onClick, so the caller must
            // change the selection and recompose.
            RadioButton(
                selected = isChecked,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = Color(0xFFD9D9D9)
                ),
                modifier = Modifier.constrainAs(checkboxRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

/**
 * One routing-mode row of the route method dialog: icon, name and description, and a radio button
 * showing whether it is the chosen mode.
 */
@Composable
fun RouteMethodItem(icon: Painter, title: String, subtitle: String, isSelect: Boolean, onClick: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
    ) {
        // Passes a no-op for onHelpersChanged, and the trailing parentheses call invoke right away
        // with this layout's scope.
        RouteMethodItemConstraintContent(this, {}, icon, isSelect, onClick, title, subtitle)()
    }
}
