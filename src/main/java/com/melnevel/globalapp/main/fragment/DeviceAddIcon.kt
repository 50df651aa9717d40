/*
 * Draws the device_add mipmap as an image, exposed through the object's invoke operator so the
 * object itself can be called like a composable.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object DeviceAddIcon{

    /**
     * The 24 dp size is fixed here; callers cannot pass their own modifier.
     */
    @Composable
    operator fun invoke() = Image(
        painter = painterResource(id = R.mipmap.device_add),
        contentDescription = "A icon to add a new device",
        modifier = Modifier.size(24.dp),
    )

}
