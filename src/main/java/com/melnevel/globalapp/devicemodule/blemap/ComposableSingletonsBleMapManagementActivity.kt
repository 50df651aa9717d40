/*
 * Holds composable lambdas that each either draw one drawable resource with a content description
 * or draw nothing. Being stored in a Kotlin object, each lambda is built once on first access, and
 * every later read returns that same instance. None of them takes parameters or reads state, so a
 * lambda renders the same way each time it runs. Several of them draw identical content: lambda_6,
 * lambda_8 and lambda_9 share a trash image, lambda_7 and lambda_10 a download image, lambda_11
 * and lambda_13 a waiting image, and lambda_12 and lambda_14 a cancel image.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// Reusable icon contents for the BLE map management screen.
object ComposableSingletonsBleMapManagementActivity {
    /**
     * The size modifier forces a 24 dp square whatever the resource's own dimensions, so this icon
     * and menuIcon take up the same space.
     */
    internal val clearSelectionIcon: @Composable (() -> Unit) = {

            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.white_close),
                contentDescription = "back",
                modifier = Modifier.size(24.dp)

            )

    }

    /**
     * No size modifier, so this icon draws at the painter's intrinsic size. clearSelectionIcon and
     * menuIcon are fixed at 24 dp instead.
     */
    internal val backIcon: @Composable (() -> Unit) = {

        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = R.mipmap.icon_back_common),
            contentDescription = "back"
        )

    }

    /**
     * The content description is an empty string, not null, so Compose still attaches a content
     * description entry to this Image's semantics.
     */
    internal val menuIcon: @Composable (() -> Unit) = {

            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.menu_dot),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )

    }

    /**
     * Composes nothing, so any slot given this lambda stays empty. emptyMyMapTitleContent behaves the
     * same way.
     */
    internal val emptyDownloadingTitleContent: @Composable (() -> Unit) = {

    }

    internal val emptyMyMapTitleContent: @Composable (() -> Unit) = {

    }

    /**
     * Has no size modifier, so the image takes the painter's intrinsic size; the same holds for
     * each lambda_ entry below.
     */
    internal val lambda_6: @Composable (() -> Unit) = {
        Image(
            painter = painterResource(id = R.mipmap.white_red_trash),
            contentDescription = "delete map item"
        )
    }

    /**
     * Draws the same resource and description as lambda_10.
     */
    internal val lambda_7: @Composable (() -> Unit) = {

            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.icon_download_map),
                contentDescription = "download map"
            )

    }

    /**
     * Draws the same content as lambda_6, so choosing either gives the same result.
     */
    internal val lambda_8: @Composable (() -> Unit) = {

        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = R.mipmap.white_red_trash),
            contentDescription = "delete map item"
        )

    }

    /**
     * Draws the same content as lambda_6 and lambda_8.
     */
    internal val lambda_9: @Composable (() -> Unit) = {

        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = R.mipmap.white_red_trash),
            contentDescription = "delete map item"
        )

    }

    internal val lambda_10: @Composable (() -> Unit) = {

            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.icon_download_map),
                contentDescription = "download map"
            )

    }

    /**
     * Draws the same resource and description as lambda_13.
     */
    internal val lambda_11: @Composable (() -> Unit) = {

            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.icon_waiting),
                contentDescription = "waiting download"
            )

    }

    /**
     * Draws the same resource and description as lambda_14.
     */
    internal val lambda_12: @Composable (() -> Unit) = {

            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.icon_cancel_download),
                contentDescription = "cancel download"
            )

    }

    internal val lambda_13: @Composable (() -> Unit) = {
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = R.mipmap.icon_waiting),
            contentDescription = "waiting download"
        )
    }

    internal val lambda_14: @Composable (() -> Unit) = {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.icon_cancel_download),
                contentDescription = "cancel download"
            )

    }
}
