/*
 * Holds composable lambdas as fixed values, grouped by the view that uses them, so each piece of
 * content is one shared lambda instance. IGSComposeView holds clear-icon content. ComposePicker
 * wraps BasePickerView as a number column inside a row. MultipleDevicesView holds the cancel and
 * confirm button labels.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletons {

    object IGSComposeView {
        /**
         * Both lambdas draw the same 24 dp clear icon with a null content description, so
         * accessibility services do not announce it.
         */
        internal val clearIconContent: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.mipmap.icon_input_clear),
                null,
                modifier = Modifier.size(24.dp, 24.dp)
            )
        }

        internal val clearIconContent2: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.mipmap.icon_input_clear),
                null,
                modifier = Modifier.size(24.dp, 24.dp)
            )
        }

    }

    object ComposePicker {
        /**
         * Called with the current value and a change callback. It passes the range 1..200, the
         * number 1 and that value to BasePickerView, sized 50 dp wide at full row height.
         */
        internal val composePickerContent: @Composable() (RowScope.(Int, (Int) -> Unit) -> Unit) =
            { text, onValueChange ->
                var data = text
                BasePickerView(
                    Modifier
                        .fillMaxHeight()
                        .width(50.dp),
                    1..200,
                    1,
                    data
                ) {
                    // data is a plain local, not Compose state, so this assignment does not cause
                    // recomposition. The caller learns of the new value only through
                    // onValueChange.
                    data = it
                    onValueChange.invoke(data)
                }
            }
    }

    object MultipleDevicesView {
        /**
         * The cancel label uses a fixed grey, while the sure label below keeps the default text
         * colour.
         */
        internal val cancelTextContent: @Composable() (RowScope.() -> Unit) =
            {
                Text(
                    text = stringResource(id = R.string.cancel),
                    color = Color(0xFF7C7C7E)
                )
            }

        internal val sureTextContent: @Composable() (RowScope.() -> Unit) =
            {
                Text(
                    text = stringResource(id = R.string.sure),
                )
            }
    }
}
