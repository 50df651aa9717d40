/*
 * Renders a group member's nickname as Text on a purple rounded background with a white border,
 * written as a raw composable body that takes a Composer and change flags.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.core.GroupTrackResponseBean

class TitleBitmapContent(private val groupTrackResponseBean: GroupTrackResponseBean) :
    Function2<Composer?, Int, Unit> {


    override fun invoke(p1: Composer?, p2: Int) {
        // The Text is skipped only when the masked flags equal 0b0010 and the composer allows
        // skipping; for example, p2 = 0b0110 masks to 0b0010, which leaves the decision to
        // skipping.
        if (p2 and 0b1011 xor 0b0010 != 0 || !p1!!.skipping) {
            Text(
                groupTrackResponseBean.nickName,
                Modifier
                    .background(
                        Color(0xff901aeb),
                        RoundedCornerShape(4.dp)
                    )
                    .border(1.dp, Color.White),
            )

        } else {
            p1.skipToGroupEnd()
        }
    }

}
