package com.melnevel.globalapp.personal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melnevel.globalapp.R

// TextButton content: bold "yes" label in the primary color
internal val yesButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.yes),
        fontWeight = FontWeight(700),
        color = colorResource(
            id = R.color.colorPrimary,
        ),
        style = MaterialTheme.typography.button,
    )
}

// TextButton content: bold "no" label in the primary color
internal val noButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.no),
        fontWeight = FontWeight(700),
        color = colorResource(
            id = R.color.colorPrimary,
        ),
        style = MaterialTheme.typography.button,
    )
}
