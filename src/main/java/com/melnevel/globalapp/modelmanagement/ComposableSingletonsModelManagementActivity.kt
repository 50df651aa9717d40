/*
 * Holds three composable lambdas that each draw one mipmap icon with ContentScale.Fit. Because
 * they are values on an object, each lambda is created once and can be passed as a slot wherever
 * the model management UI needs a back, add or edit icon.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Composable lambdas shared by the model management screen.
 */
object ComposableSingletonsModelManagementActivity {

    /**
     * Has no size modifier, so the image sizes from the drawable and the caller's constraints.
     */
    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_back_common),
            contentDescription = "back",
            modifier = Modifier,
            contentScale = androidx.compose.ui.layout.ContentScale.Fit
        )
    }

    /**
     * Fixed at 24dp whatever the drawable's own size, with an empty content description.
     */
    internal val addIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_add),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = androidx.compose.ui.layout.ContentScale.Fit
        )
    }

    /**
     * Like backIcon, it takes its size from the drawable.
     */
    internal val editIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.black_edit),
            contentDescription = "edit a model",
            modifier = Modifier,
            contentScale = androidx.compose.ui.layout.ContentScale.Fit
        )
    }
}
