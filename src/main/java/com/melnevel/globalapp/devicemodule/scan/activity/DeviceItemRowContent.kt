/*
 * Renders one clickable device row, 64dp high and white. It shows a 48dp picture, then the
 * category name with an optional description under it, and a right arrow at the far end. The
 * picture is loaded from imageUrl with Coil when a URL is given; otherwise it comes from a local
 * resource id. The whole row is a single click target that calls the supplied onClick.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R

/**
 * All inputs are fixed constructor fields that invoke reads on each composition, so showing
 * different data needs a new instance.
 */
internal class DeviceItemRowContent (
    private val onClick: () -> Unit,
    private val imageUrl: String?,
    private val imageResourceID: Int,
    private val categoryName: String,
    private val description: String?,
) {

    // 加载设备界面中的一个条目，这个条目由图片，以及类别名称和依赖于类型的描述构成的一列组成，右侧是一个箭头
    @Composable
    operator fun invoke() {
        // clickable comes before padding, so the tap area covers the full row including its 16dp
        // and 8dp padding; SpaceBetween pushes the arrow to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(Color.White)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this inner row only the width left after the 24dp arrow and its
            // 10dp gap, so long text cannot push the arrow out.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(end = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 处理图片
                val imageRequest = if (imageUrl != null) {
                    // A non-null URL always wins, even if a resource id was passed;
                    // rememberImagePainter keeps the painter across recompositions while Coil
                    // loads the image.
                    rememberImagePainter(
                        data = imageUrl,
                    )
                } else {
                    // imageResourceID is read only when imageUrl is null, so it must then name a
                    // valid drawable.
                    painterResource(id = imageResourceID)
                }
                // Both branches give a Painter, drawn in a fixed 48dp square whatever the source
                // size.
                Image(
                    painter = imageRequest, contentDescription = "device picture",
                    modifier = Modifier.size(48.dp),
                )

                // 显示类别名称和依赖类型的描述
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // 显示类别名称
                    Text(text = categoryName, fontSize = 15.sp)

                    // 显示依赖类型的描述
                    description?.let {
                        // With a null description the column holds only the name, which
                        // Arrangement.Center then centers vertically.
                        Text(

                            text = it,
                            style =  MaterialTheme.typography.caption,
                        )
                    }
                }
            }
            // The arrow has no handler of its own, so taps on it reach the row's onClick.
            Image(
                painter = painterResource(id = R.mipmap.another_right_arrow),
                contentDescription = "a right arrow",
                Modifier.size(24.dp),
            )
        }
    }
}
