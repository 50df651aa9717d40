/*
 * Renders a white panel with rounded top corners as one Compose column with three parts: a header
 * row that switches between a drag prompt and a confirm button on the isDragged flag, the point
 * name with a delete icon, and a location line with the address. The caller owns all state. Every
 * action is an optional callback invoked with a null-safe call, so an omitted handler leaves its
 * control inert. The address also acts as a loading flag: null shows a placeholder instead of
 * text.
 */
package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.material.placeholder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CommonRedButton

// Bottom sheet shown while dragging a route point: hint or confirm row,
// point name with delete action, and the address line.
@Composable
fun ShowDragHintBottomView(
    pointName: String, isDragged: Boolean,
    onSureClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    getAddress: String? = null,
) {
    // No height modifier is set, so the column wraps its content. Padding comes after background
    // and clickable, so the white area and the click-absorbing target span the full width while
    // the content is inset 16dp on each side.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                Color(0xFFFFFFFF),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            // Swallows clicks so they don't reach the map below
            .clickable {

            }
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        // Both branches keep the close icon at the far right through SpaceBetween, so the panel
        // can be dismissed whether or not a drag has happened.
        if (isDragged) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the height is fixed at 32dp, so the button's width follows the length of
                // the localized text.
                CommonRedButton(
                    onClick = {
                        onSureClick?.invoke()
                    },
                    text = stringResource(id = R.string.sure),
                    textStyle = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 13.sp, fontWeight = FontWeight.Medium
                    ),
                    modifier = Modifier.height(32.dp)
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_close_gray),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        // When onCloseClick is null, tapping the icon still shows the click ripple
                        // but does nothing else.
                        onCloseClick?.invoke()
                    }
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.please_drag_the_map),
                    color = Color(0xFF7C7C7E),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_close_gray),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onCloseClick?.invoke()
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = pointName,
                color = Color(0xFF000000),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )
            // The delete icon sits outside the isDragged branch, so it can be tapped in both
            // header states.
            Image(
                painter = painterResource(id = R.mipmap.ic_delete),
                contentDescription = "",
                modifier = Modifier.clickable {
                    onDeleteClick?.invoke()
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        Row {
            Image(
                painter = painterResource(id = R.mipmap.icon_location),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(5.dp))
            // Only null turns the placeholder on. Any non-null address, even blank text, counts as
            // loaded and is drawn as given.
            Text(
                text = getAddress ?: "",
                modifier = Modifier.placeholder(getAddress == null),
                color = Color(0xFF000000),
                fontSize = 10.sp,
            )
        }
        // The fixed vertical gaps add up to 28 + 16 + 16 + 36 = 96dp, so the sheet's height is
        // 96dp plus the heights of its three rows.
        Spacer(modifier = Modifier.height(36.dp))

    }

}
